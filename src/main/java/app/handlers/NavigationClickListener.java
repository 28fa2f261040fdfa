/*
 * One click listener is shared by several views of the main activity, and kind chooses the action.
 * Kind 0 animates the extra-menu button and opens a popup menu, whose item taps go to
 * PopupMenuItemClickListener with kind 0. Kinds 1 and 2 play animations on the toolbar title and
 * the toolbar icon. Any other value hides the keyboard, animates the logo and opens the navigation
 * drawer. Exceptions are caught only in the menu branch, where they are logged.
 */
package app.handlers;

import android.view.View;
import android.widget.ImageButton;
import android.widget.PopupMenu;

import androidx.drawerlayout.widget.DrawerLayout;

import com.talnodex.yemenphonebook.activity.MainActivity;

import anim.AnimationPresets;
import common.AppHelper;
import databinding.SplashLayoutBinding;
import androidx.fragment.app.FragmentManager;

public final class NavigationClickListener implements View.OnClickListener {

    // Selects which view of the activity this listener was attached to.
    public final int kind;
    public final MainActivity owner;

    public NavigationClickListener(MainActivity owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        int kind = this.kind;
        MainActivity owner = this.owner;
        switch (kind) {

            case 0:
                {
                    View menuView = owner.Nav_Additional_Menu;
                    menuView.startAnimation(AnimationPresets.pressAnimation);
                    ImageButton button = owner.Nav_Additional_Menu;
                    try {
                        // The fragment manager is handed to the item listener so it can show About
                        // dialogs picked from the menu.
                        FragmentManager fragmentManager = owner.getSupportFragmentManager();
                        PopupMenu menu = new PopupMenu(owner, button);
                        menu.getMenuInflater().inflate(2131689476, menu.getMenu());
                        menu.show();
                        View shownMenuView = owner.Nav_Additional_Menu;
                        // The release animation starts as soon as the menu is shown, which
                        // completes the press animation started above.
                        shownMenuView.startAnimation(AnimationPresets.releaseAnimation);
                        // Kind 0 of PopupMenuItemClickListener casts its first argument to
                        // FragmentManager and its third to MainActivity, so the argument order
                        // matters.
                        menu.setOnMenuItemClickListener(new PopupMenuItemClickListener(fragmentManager, 0, owner));
                    } catch (Exception e) {
                        AppHelper.logException(e);
                    }
                    return;
                }
            case 1:
                {
                    View appNameView = owner.Toolbar_App_Name;
                    appNameView.startAnimation(AnimationPresets.titleAnimation);
                    return;
                }
            case 2:
                {
                    // The icon view is fetched through a getter on each click rather than read
                    // from a field.
                    owner.getToolbarIcon().startAnimation(AnimationPresets.iconAnimation);
                    return;
                }
            default:
                {
                    // The keyboard is hidden first, so it is not left over the opened drawer.
                    AppHelper.hideKeyboard(owner);
                    View logoView = owner.Nav_App_Logo;
                    logoView.startAnimation(AnimationPresets.logoAnimation);
                    SplashLayoutBinding binding = owner.binding;
                    DrawerLayout drawerLayout = (DrawerLayout) binding.drawerLayout;
                    // Opens the drawer on the start side (Gravity.START).
                    drawerLayout.openDrawer(8388611);
                    return;
                }
        }
    }
}
