package app.ui.listeners;

import android.view.View;

import app.contacts.ContactListAdapter;
import app.settings.PhoneEntry;

import com.talnodex.yemenphonebook.ui.bynumber.ByNumberFragment;

/**
 * Clicks on the search-by-number screen: kind 0 is the "more results" label, which adds the
 * collected results the list does not show yet and counts no search; kind 1 is the search button.
 */
public final class FragmentClickListener implements View.OnClickListener {
    public final ByNumberFragment fragment;
    public final int kind;

    public FragmentClickListener(ByNumberFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind == 0) {
            ContactListAdapter adapter = fragment.getContactsAdapter();
            // Ad rows are in the list too, so they are left out of the shown count.
            int shown = adapter.getItemCount() - ContactListAdapter.countNativeAds(adapter.contacts);
            for (int index = shown; index < fragment.allResults.size(); index++) {
                adapter.addContact((PhoneEntry) fragment.allResults.get(index));
            }
            fragment.binding.countText.setVisibility(View.GONE);
            return;
        }
        fragment.search();
    }
}
