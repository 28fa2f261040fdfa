/*
 * Narrows a ContactAdapter's rows. performFiltering builds a new list of the matching allItems,
 * and publishResults installs that list as filteredItems and redraws.
 */
package app.filter;

import android.widget.Filter;

import app.contacts.ContactAdapter;
import app.settings.ContactInfo;

import java.util.ArrayList;

/**
 * Narrows the search-log rows to those whose searched text or date contains the typed text; empty
 * text shows them all.
 */
public final class ContactFilter extends Filter {
    private final ContactAdapter adapter;

    public ContactFilter(ContactAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    protected FilterResults performFiltering(CharSequence constraint) {
        ArrayList matches = new ArrayList();
        // A null constraint counts as empty and the text is trimmed, so blank input matches every
        // row.
        String text = constraint == null ? "" : constraint.toString().trim();
        // A null allItems gives an empty result with a count of 0.
        if (adapter.allItems != null) {
            for (Object item : adapter.allItems) {
                ContactInfo info = (ContactInfo) item;
                // This is a case-sensitive substring test. A null field becomes "null", so typing
                // "nul" matches it.
                if (text.isEmpty() || String.valueOf(info.countryCode).contains(text)
                        || String.valueOf(info.notes).contains(text)) {
                    matches.add(info);
                }
            }
        }
        FilterResults results = new FilterResults();
        results.values = matches;
        results.count = matches.size();
        return results;
    }

    @Override
    protected void publishResults(CharSequence constraint, FilterResults results) {
        // The adapter gets a new list rather than a changed copy of the old one.
        adapter.filteredItems = (ArrayList) results.values;
        adapter.notifyDataSetChanged();
    }
}
