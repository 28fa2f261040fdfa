/*
 * Holds the views of the search-by-name layout: the name input with its country picker and search
 * button, a progress bar and status text, the result list, and the count, summary and more-results
 * views. The constructor takes sixteen views but keeps only thirteen; listLayout, appBar and
 * detailText are accepted and not stored.
 */
package databinding;

import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.hbb20.CountryCodePicker;

/**
 * View binding of the search-by-name layout (2131558460).
 */
public final class ByNameBinding {
    public final CoordinatorLayout root;
    public final TextView summaryText;
    public final TextView countText;
    public final CardView moreResultsView;
    public final LinearLayout resultsContainer;
    public final TextView moreResultsText;
    public final MaterialButton searchButton;
    public final CountryCodePicker countryPicker;
    public final TextInputEditText nameInput;
    public final TextView statusText;
    public final ImageButton menuButton;
    /**
     * Shown while a search runs, beside statusText.
     */
    public final ProgressBar progressIndicator;
    public final RecyclerView contactsList;

    /**
     * The parameter order differs from the field order: moreResultsText comes before countText,
     * and summaryText sits next to the unused detailText. These are TextViews side by side, so a
     * swapped call compiles and shows text in the wrong place; match arguments to this list.
     */
    public ByNameBinding(CoordinatorLayout root, CardView moreResultsView, TextView moreResultsText, TextView countText,
            LinearLayout listLayout, AppBarLayout appBar, LinearLayout resultsContainer,
            TextView summaryText, TextView detailText, MaterialButton searchButton,
            CountryCodePicker countryPicker, TextInputEditText nameInput, TextView statusText,
            ImageButton menuButton, ProgressBar progressIndicator, RecyclerView contactsList) {
        this.root = root;
        this.summaryText = summaryText;
        this.countText = countText;
        this.moreResultsView = moreResultsView;
        this.resultsContainer = resultsContainer;
        this.moreResultsText = moreResultsText;
        this.searchButton = searchButton;
        this.countryPicker = countryPicker;
        this.nameInput = nameInput;
        this.statusText = statusText;
        this.menuButton = menuButton;
        this.progressIndicator = progressIndicator;
        this.contactsList = contactsList;
    }
}
