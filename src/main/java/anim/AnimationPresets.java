/*
 * Holds one shared Animation per animation resource, each inflated through AnimationUtils with the
 * context AppHelper.getContext returns. All fields load together when the class is first
 * initialized, so that context must be ready before any field is touched, and every view using a
 * field shares the same Animation object.
 */
package anim;

import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.talnodex.yemenphonebook.R;

import common.AppHelper;

/** The app's view animations, loaded once from res/anim. */
public final class AnimationPresets {

    public static final Animation fade = load(R.anim.fade);
    public static final Animation logoZoom = load(R.anim.logo_zoom);
    public static final Animation titleSlide = load(R.anim.title_slide);
    public static final Animation footerFade = load(R.anim.footer_fade);
    public static final Animation clickAnimation = load(R.anim.click_animation);
    public static final Animation pressAnimation = load(R.anim.press_animation);
    public static final Animation releaseAnimation = load(R.anim.release_animation);
    public static final Animation titleAnimation = load(R.anim.title_animation);
    public static final Animation iconAnimation = load(R.anim.icon_animation);
    public static final Animation logoAnimation = load(R.anim.logo_animation);

    private AnimationPresets() {
    }

    private static Animation load(int id) {
        return AnimationUtils.loadAnimation(AppHelper.getContext(), id);
    }
}
