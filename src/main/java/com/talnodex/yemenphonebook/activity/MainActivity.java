/*
 * Builds the main screen by hand, wires each toolbar view and the drawer, shows a first search
 * screen on a fresh start, and requests an interstitial. Screens change through
 * navigateToDestination, which replaces the container's fragment and sets the toolbar title;
 * drawer taps reach it through onDrawerItemSelected, except the IP lookup, which opens its own
 * activity. insertAdIntoList reads the ads held in nativeAds.
 */
package com.talnodex.yemenphonebook.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.material.navigation.NavigationView;
import com.talnodex.yemenphonebook.R;
import com.talnodex.yemenphonebook.ui.More.MoreFragment;
import com.talnodex.yemenphonebook.ui.byname.ByNameFragment;
import com.talnodex.yemenphonebook.ui.bynumber.ByNumberFragment;

import java.util.ArrayList;
import java.util.List;

import adsapi.NativeAdLoader;
import app.contacts.ContactListAdapter;
import app.handlers.AdLoadCallback;
import app.handlers.AdLoadFailureCallback;
import app.handlers.InterstitialLoadCallback;
import app.handlers.NavigationClickListener;
import app.ui.feedback.ClickDispatcher;
import base.BaseActivity;
import databinding.SplashLayoutBinding;
import interstitial.InterstitialHandle;
import prefs.Preferences;

/**
 * Main screen: a toolbar (logo, screen title, icon, additional-menu button), a drawer that leads to
 * the search screens, More and the IP lookup, and the holders of the loaded ads that the result
 * lists show. Settings and the search log open from the additional menu.
 */
public final class MainActivity extends BaseActivity {
    public static int initialValue = 0;
    public SplashLayoutBinding binding;
    public ImageButton Nav_Additional_Menu;
    public View Toolbar_App_Name;
    public View Nav_App_Logo;
    public final List<Object> nativeAds = new ArrayList<>();
    public NativeAdLoader adLoader;
    public InterstitialHandle interstitialAd;
    public boolean adRequested;
    private NavigationView navigationView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated with no parent; the root is then handed to setContentView.
        View root = getLayoutInflater().inflate(R.layout.activity_main, null, false);
        navigationView = root.findViewById(R.id.main_nav_view);
        TextView versionText = navigationView.getHeaderView(0).findViewById(R.id.main_version);
        Nav_App_Logo = root.findViewById(R.id.Nav_App_Logo);
        binding = new SplashLayoutBinding(root, Nav_App_Logo, versionText, null, 0);
        setContentView(root);
        // These lookups run after setContentView, since the activity's findViewById searches only
        // the content that has been set.
        Nav_Additional_Menu = findViewById(R.id.Nav_Additional_Menu);
        Toolbar_App_Name = findViewById(R.id.Toolbar_App_Name);

        // Each toolbar view gets its own kind, 0 to 3, in one shared listener class.
        Nav_Additional_Menu.setOnClickListener(new NavigationClickListener(this, 0));
        Toolbar_App_Name.setOnClickListener(new NavigationClickListener(this, 1));
        getToolbarIcon().setOnClickListener(new NavigationClickListener(this, 2));
        Nav_App_Logo.setOnClickListener(new NavigationClickListener(this, 3));
        versionText.setOnClickListener(new ClickDispatcher(this, 1, versionText));
        navigationView.setNavigationItemSelectedListener(this::onDrawerItemSelected);

        // Only on a fresh start: after recreation the fragment manager restores the shown
        // fragment, and replacing it would discard that state.
        if (savedInstanceState == null) {
            // A search log row asks for a name search through this flag; ByNameFragment clears it.
            if (Preferences.getBoolean("Auto_Search_For_Name", false)) {
                navigateToDestination(R.id.nav_search2, getString(R.string.nav_by_name), true);
            } else {
                navigateToDestination(R.id.nav_search, getString(R.string.nav_by_number), true);
            }
        }
        // Runs on every create, recreation included, so each one sends a new interstitial request.
        loadInterstitialAd();
    }

    public View getToolbarIcon() {
        return findViewById(R.id.Toolbar_Icon);
    }

    /** Shows the screen of a drawer destination and its title; select also marks it in the drawer. */
    public void navigateToDestination(int destinationId, String title, boolean select) {
        // Any id other than the name search or More, nav_search included, gets the number search
        // screen.
        Fragment fragment;
        if (destinationId == R.id.nav_search2) {
            fragment = new ByNameFragment();
        } else if (destinationId == R.id.nav_more) {
            fragment = new MoreFragment();
        } else {
            fragment = new ByNumberFragment();
        }
        // Replace removes the container's current fragment; with no back stack entry, back does
        // not return to the previous screen.
        getSupportFragmentManager().beginTransaction().replace(R.id.main_container, fragment).commit();
        ((TextView) Toolbar_App_Name).setText(title);
        // Drawer taps pass false because returning true from the drawer listener already checks
        // the tapped item.
        if (select) {
            navigationView.setCheckedItem(destinationId);
        }
    }

    private boolean onDrawerItemSelected(MenuItem item) {
        int id = item.getItemId();
        ((DrawerLayout) binding.drawerLayout).closeDrawer(GravityCompat.START);
        if (id == R.id.nav_ip_lookup) {
            startActivity(new Intent(this, SearchForIpActivity.class));
        } else {
            navigateToDestination(id, String.valueOf(item.getTitle()), false);
            return true;
        }
        // False leaves the drawer's checked item on the current screen, since the IP lookup is a
        // separate activity.
        return false;
    }

    public void loadNativeAd() {
        // Made once and reused; every later call starts another load on the same loader.
        if (adLoader == null) {
            adLoader = new NativeAdLoader(this, "", new AdLoadCallback(this), new AdLoadFailureCallback());
        }
        adLoader.load();
    }

    public void loadInterstitialAd() {
        // Set before the request, so it marks a request as sent, not as loaded.
        adRequested = true;
        InterstitialHandle.load(this, "", new InterstitialLoadCallback(this));
    }

    /** Puts the newest loaded native ad into a result list, after its first two rows. */
    public void insertAdIntoList(ContactListAdapter adapter) {
        // Reads index 0 only and inserts at position 2; with no ad held, the list is left as it
        // is.
        if (!nativeAds.isEmpty()) {
            adapter.addAd(2, (NativeAd) nativeAds.get(0));
        }
    }
}
