/*
 * Handles three kinds of click on the by-name search screen, choosing the branch by mode. Mode 0
 * opens an overflow PopupMenu on the fragment's menu button and passes its item clicks to
 * OverflowMenuListener. Mode 1 shows the progress indicator, moves results that are not yet shown
 * from the fragment's searchResults into its contact adapter, then hides the indicator. Any other
 * mode calls the fragment's performSearch. Modes 0 and 1 read the fragment's binding and fail its
 * checkNotNull if the binding is null, so those clicks need the fragment's view to exist.
 */
package app.contact.search;

import common.AppHelper;
import common.AppConstants;

import app.contacts.ContactListAdapter;

import android.view.View;
import android.widget.ImageButton;
import android.widget.PopupMenu;

import com.talnodex.yemenphonebook.R;
import com.talnodex.yemenphonebook.ui.byname.ByNameFragment;

import databinding.ByNameBinding;

import checks.ArgChecks;

import java.util.ArrayList;

public final class ByNameClickListener implements View.OnClickListener {
    // 0: show the overflow menu, 1: append pending results, 2: run the search
    public final int mode;
    public final ByNameFragment fragment;

    /**
     * The mode is not validated, so any value other than 0 or 1 leads to the search branch.
     */
    public ByNameClickListener(ByNameFragment byNameFragment, int i) {
        this.mode = i;
        this.fragment = byNameFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                ByNameFragment byNameFragment = this.fragment;
                int i = ByNameFragment.defaultValue;
                ArgChecks.checkNotNullParam("this$0", byNameFragment);
                ByNameBinding byNumberBinding = byNameFragment.binding;
                ArgChecks.checkNotNull(byNumberBinding);
                // requireActivity throws if the fragment is not attached to an activity, so the
                // menu can only open while the fragment is attached.
                PopupMenu popupMenu = new PopupMenu(byNameFragment.requireActivity(), (ImageButton) byNumberBinding.menuButton);
                popupMenu.getMenuInflater().inflate(R.menu.search_overflow_menu, popupMenu.getMenu());
                popupMenu.getMenu().findItem(R.id.hide_my_data).setIcon(2131231233);
                popupMenu.getMenu().findItem(R.id.action_search_settings).setIcon(2131231213);
                popupMenu.show();
                // The item listener is attached after show, which works because item clicks can
                // only arrive later, on the main thread.
                popupMenu.setOnMenuItemClickListener(new OverflowMenuListener(byNameFragment));
                return;
            case 1:
                ByNameFragment byNameFragment2 = this.fragment;
                int i2 = ByNameFragment.defaultValue;
                ArgChecks.checkNotNullParam("this$0", byNameFragment2);
                ByNameBinding byNumberBinding2 = byNameFragment2.binding;
                ArgChecks.checkNotNull(byNumberBinding2);
                // 0 is View.VISIBLE; the success path below sets it to 8, View.GONE.
                byNumberBinding2.progressIndicator.setVisibility(0);
                ArrayList arrayList = byNameFragment2.searchResults;
                try {
                    // Appends only when searchResults is larger than the adapter count, and then
                    // adds the results past those shown: with 30 results and 20 shown, the last 10.
                    if (arrayList.size() > byNameFragment2.getContactsAdapter().getItemCount()) {
                        arrayList.size();
                        byNameFragment2.getContactsAdapter().getItemCount();
                        ContactListAdapter contactsAdapter = byNameFragment2.getContactsAdapter();
                        ArrayList list = contactsAdapter.contacts;
                        // With a null adapter list, nothing is appended, but the adapter is still
                        // notified and handleResults still runs.
                        if (list != null) {
                            // subList starts at the adapter list's own size, so the append range
                            // assumes that list holds the leading entries of searchResults; a list
                            // longer than searchResults makes subList throw, and the catch below
                            // logs it.
                            list.addAll(arrayList.subList(list.size(), arrayList.size()));
                        }
                        contactsAdapter.notifyDataSetChanged();
                        byNameFragment2.handleResults();
                    }
                    ByNameBinding byNumberBinding3 = byNameFragment2.binding;
                    ArgChecks.checkNotNull(byNumberBinding3);
                    byNumberBinding3.progressIndicator.setVisibility(8);
                    return;
                } catch (Exception e) {
                    // Exceptions are passed to AppHelper.logException and not rethrown, so the click never crashes
                    // here.
                    int i4 = AppConstants.errorCode;
                    AppHelper.logException(e);
                    return;
                }
            default:
                ByNameFragment byNameFragment3 = this.fragment;
                int i3 = ByNameFragment.defaultValue;
                ArgChecks.checkNotNullParam("this$0", byNameFragment3);
                // Mode 2, or any unmatched mode, starts the search itself rather than appending
                // results.
                byNameFragment3.performSearch();
                return;
        }
    }
}
