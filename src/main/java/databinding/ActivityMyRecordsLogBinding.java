/*
 * Holds the search-log screen's views: its root LinearLayout, a toolbar, a RadioGroup that filters
 * the records and the RecyclerView that lists them.
 */
package databinding;

import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

/**
 * View binding of the search-log screen (MyRecordsLogActivity).
 */
public final class ActivityMyRecordsLogBinding {
    public final LinearLayout root;
    public final RadioGroup recordsFilter;
    public final RecyclerView recordsList;
    public final Toolbar toolbar;

    /**
     * All four views have different types, so a wrong argument order fails to compile.
     */
    public ActivityMyRecordsLogBinding(LinearLayout root, RadioGroup recordsFilter, RecyclerView recordsList, Toolbar toolbar) {
        this.root = root;
        this.recordsFilter = recordsFilter;
        this.recordsList = recordsList;
        this.toolbar = toolbar;
    }
}
