/*
 * Holds the views of the search-by-number screen so code can reach them without looking them up
 * again. The constructor receives sixteen views in a fixed order and keeps ten of them in public
 * final fields, each set once.
 */
package databinding;

import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.hbb20.CountryCodePicker;

/**
 * View binding of the search-by-number layout (2131558461).
 */
public final class ByNumberBinding {
    public final CoordinatorLayout root;
    public final TextView summaryText;
    public final TextView countText;
    public final LinearLayout adContainer;
    public final MaterialButton searchButton;
    /**
     * The field is a CountryCodePicker from the com.hbb20 library, not an Android or Material
     * widget.
     */
    public final CountryCodePicker countryPicker;
    public final TextInputEditText numberInput;
    public final TextView statusText;
    public final ProgressBar progressBar;
    public final RecyclerView resultsList;

    /**
     * Arguments are matched by position only, and five are TextViews, so swapping two of them
     * still compiles but binds the wrong views. moreResultsCard, moreResultsText, listLayout,
     * appBar, detailText and numberLayout are accepted but not stored.
     */
    public ByNumberBinding(CoordinatorLayout root, CardView moreResultsCard, TextView moreResultsText, TextView countText,
            LinearLayout listLayout, AppBarLayout appBar, LinearLayout adContainer, TextView summaryText,
            TextView detailText, MaterialButton searchButton, CountryCodePicker countryPicker,
            TextInputLayout numberLayout, TextInputEditText numberInput, TextView statusText,
            ProgressBar progressBar, RecyclerView resultsList) {
        this.root = root;
        this.summaryText = summaryText;
        this.countText = countText;
        this.adContainer = adContainer;
        this.searchButton = searchButton;
        this.countryPicker = countryPicker;
        this.numberInput = numberInput;
        this.statusText = statusText;
        this.progressBar = progressBar;
        this.resultsList = resultsList;
    }
}
