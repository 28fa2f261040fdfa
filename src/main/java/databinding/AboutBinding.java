/*
 * Holds the views of the About layout: its CoordinatorLayout root, a dismiss button, three texts,
 * an icon and a row of contact and social ImageButtons. Each field is final and set only by the
 * constructor, so one binding stands for one inflated layout and its views cannot be swapped
 * later.
 */
package databinding;

import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

/** View binding of the About dialog's layout (2131558457). */
public final class AboutBinding {
    /**
     * The layout's top-level view, which contains every other view held here.
     */
    public final CoordinatorLayout root;
    public final ImageButton dismissButton;
    public final TextView titleView;
    public final TextView subtitleView;
    public final TextView footerView;
    public final ImageButton facebookButton;
    public final ImageButton emailButton;
    public final ImageView iconView;
    public final ImageButton instagramButton;
    public final ImageButton telegramButton;
    public final ImageButton threadsButton;
    public final ImageButton twitterButton;
    public final ImageButton phoneButton;
    public final ImageButton whatsappButton;
    public final ImageButton youtubeButton;

    /**
     * Parameters are assigned in the same order as the fields. Ten of them are ImageButtons and
     * three are TextViews, so passing two views in swapped places still compiles and silently
     * wires a button to the wrong action.
     */
    public AboutBinding(CoordinatorLayout root, ImageButton dismissButton, TextView titleView,
            TextView subtitleView, TextView footerView, ImageButton facebookButton, ImageButton emailButton,
            ImageView iconView, ImageButton instagramButton, ImageButton telegramButton,
            ImageButton threadsButton, ImageButton twitterButton, ImageButton phoneButton,
            ImageButton whatsappButton, ImageButton youtubeButton) {
        this.root = root;
        this.dismissButton = dismissButton;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.footerView = footerView;
        this.facebookButton = facebookButton;
        this.emailButton = emailButton;
        this.iconView = iconView;
        this.instagramButton = instagramButton;
        this.telegramButton = telegramButton;
        this.threadsButton = threadsButton;
        this.twitterButton = twitterButton;
        this.phoneButton = phoneButton;
        this.whatsappButton = whatsappButton;
        this.youtubeButton = youtubeButton;
    }
}
