/*
 * Shows a splash screen. It checks the three required views of the inflated layout, wraps them
 * with the root in a SplashLayoutBinding, starts a preset animation on the logo, the version text
 * and the footer image, and writes the version label. It then posts a TaskRunnable, built with 16
 * and this activity, to the main thread to run 2000 ms later; what happens next is defined in that
 * runnable.
 */
package com.talnodex.yemenphonebook.activity;

import base.BaseActivity;

import databinding.SplashLayoutBinding;

import anim.AnimationPresets;

import app.activity.TaskRunnable;

import checks.ArgChecks;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.c_2;

public final class SplachScreenActivity extends BaseActivity {
    public static final int DEFAULT_INDEX = 0;
    /**
     * Set once in onCreate; each later read checks it for null and passes "binding" to
     * ArgChecks.throwUninitialized in that case.
     */
    public SplashLayoutBinding binding;

    @Override // base.BaseActivity
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View inflate = getLayoutInflater().inflate(2131558432, null, false);
        // missingId holds the id being checked, so a null c_2.i result falls through to the
        // exception at the end naming that view.
        int missingId = 2131361802;
        ImageView imageView = (ImageView) c_2.i(inflate, missingId);
        if (imageView != null) {
            missingId = 2131361803;
            TextView textView = (TextView) c_2.i(inflate, missingId);
            if (textView != null) {
                missingId = 2131361850;
                ImageView imageView2 = (ImageView) c_2.i(inflate, missingId);
                if (imageView2 != null) {
                    // The root is cast to ConstraintLayout, so the layout's root element must be
                    // of that class or the cast throws.
                    SplashLayoutBinding splashLayoutBinding = new SplashLayoutBinding((ConstraintLayout) inflate, imageView, textView, imageView2, 15);
                    this.binding = splashLayoutBinding;
                    setContentView((ConstraintLayout) inflate);
                    SplashLayoutBinding splashLayoutBinding2 = this.binding;
                    if (splashLayoutBinding2 == null) {
                        ArgChecks.throwUninitialized("binding");
                        throw null;
                    }
                    ImageView logoImage = (ImageView) splashLayoutBinding2.logoImage;
                    Animation fade = AnimationPresets.fade;
                    logoImage.startAnimation(AnimationPresets.logoZoom);
                    SplashLayoutBinding splashLayoutBinding3 = this.binding;
                    if (splashLayoutBinding3 == null) {
                        ArgChecks.throwUninitialized("binding");
                        throw null;
                    }
                    ((TextView) splashLayoutBinding3.versionText).startAnimation(AnimationPresets.titleSlide);
                    SplashLayoutBinding splashLayoutBinding4 = this.binding;
                    if (splashLayoutBinding4 == null) {
                        ArgChecks.throwUninitialized("binding");
                        throw null;
                    }
                    ((ImageView) splashLayoutBinding4.footerImage).startAnimation(AnimationPresets.footerFade);
                    SplashLayoutBinding splashLayoutBinding5 = this.binding;
                    if (splashLayoutBinding5 == null) {
                        ArgChecks.throwUninitialized("binding");
                        throw null;
                    }
                    ((TextView) splashLayoutBinding5.versionText).setText("1.2.1");
                    // The task runs on the UI thread after at least 2000 ms, while onCreate
                    // returns straight away.
                    new Handler(Looper.getMainLooper()).postDelayed(new TaskRunnable(16, this), 2000L);
                    return;
                }
            }
        }
        String valueOf = String.valueOf(inflate.getResources().getResourceName(missingId));
        throw new NullPointerException("Missing required view with ID: ".concat(valueOf));
    }

}
