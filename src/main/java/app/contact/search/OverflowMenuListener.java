/*
 * Handles item clicks in the by-name screen's overflow menu. The hide-my-data item opens a fixed
 * web page through ApiHelper.openUrl. The search-settings item shows a fixed snackbar notice on
 * the fragment's root view. Returning false for every item, matched or not, reports the click as
 * not consumed.
 */
package app.contact.search;

import app.ui.dialog.ThemeDefaults;

import app.api.ApiHelper;

import common.AppHelper;

import android.view.MenuItem;
import android.view.View;
import android.widget.PopupMenu;

import com.talnodex.yemenphonebook.R;
import com.talnodex.yemenphonebook.ui.byname.ByNameFragment;

import checks.ArgChecks;

import base.SearchFragment;

public final class OverflowMenuListener implements PopupMenu.OnMenuItemClickListener {
    public final ByNameFragment fragment;

    public OverflowMenuListener(ByNameFragment byNameFragment) {
        this.fragment = byNameFragment;
    }

    @Override // android.widget.PopupMenu.OnMenuItemClickListener
    public final boolean onMenuItemClick(MenuItem menuItem) {
        View view;
        final SearchFragment byNameFragment = this.fragment;
        int i = ByNameFragment.defaultValue;
        ArgChecks.checkNotNullParam("this$0", byNameFragment);
        int itemId = menuItem.getItemId();
        if (itemId == R.id.hide_my_data) {
            ApiHelper.openUrl(byNameFragment.requireContext(), "https://company.example/hide-my-data");
        } else if (itemId == R.id.action_search_settings && (view = byNameFragment.rootView) != null) {
            int i2 = ThemeDefaults.defaultValue;
            AppHelper.showSnackbar("البحث المتقدم لا يزال قيد التطوير", view);
        }
        return false;
    }
}
