package databinding;

import android.view.View;

/**
 * View binding that R8 merged for two layouts: the splash screen (kind 15: root ConstraintLayout,
 * logo, version label, footer image) and the main screen (kind 0: root DrawerLayout, the toolbar
 * logo, the version label in the drawer). The views are held untyped, so callers cast them.
 */
public final class SplashLayoutBinding {
    public final View root;
    public final Object logoImage;
    public final Object versionText;
    public final Object footerImage;
    // The main screen's root is its DrawerLayout.
    public final Object drawerLayout;
    public final int kind;

    public SplashLayoutBinding(View root, Object logoImage, Object versionText, Object footerImage, int kind) {
        this.root = root;
        this.logoImage = logoImage;
        this.versionText = versionText;
        this.footerImage = footerImage;
        this.drawerLayout = root;
        this.kind = kind;
    }
}
