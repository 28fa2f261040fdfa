/*
 * Holds the IP lookup screen's views in final fields set once by the constructor; it finds no
 * views itself, so the code that builds it decides which view lands in each field.
 */
package binding;

import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

/**
 * View binding of the IP lookup layout (2131558431). The twelve result views follow their ids
 * 2131362012-2131362021, 2131362023 and 2131362024; ApiCallback fills them from the lookup reply.
 */
public final class ActivityBinding {
    public final CoordinatorLayout root;
    public final LinearLayout resultsLayout;
    public final TextView ed_Date;
    public final TextView etCity;
    public final TextView etNumber;
    public final TextView tvwCity;
    public final TextView tvwCountry;
    public final TextView tvwNumber;
    public final TextView tvwOperator;
    public final TextView tvwPhone;
    public final TextView tvwQuery;
    public final TextView tvwRegistray;
    public final TextView tvwState;
    public final TextView tvwSubscription;
    public final MaterialButton searchButton;
    public final TextInputEditText ipEditText;
    public final ProgressBar progressBar;
    public final Toolbar toolbar;

    /**
     * Twelve TextView parameters follow one another, so passing two in swapped order still
     * compiles but puts results in the wrong views; the argument order must match the field list.
     */
    public ActivityBinding(CoordinatorLayout root, LinearLayout resultsLayout, TextView ed_Date, TextView etCity,
            TextView etNumber, TextView tvwCity, TextView tvwCountry, TextView tvwNumber, TextView tvwOperator,
            TextView tvwPhone, TextView tvwQuery, TextView tvwRegistray, TextView tvwState, TextView tvwSubscription,
            MaterialButton searchButton, TextInputEditText ipEditText, ProgressBar progressBar, Toolbar toolbar) {
        // Stores references only; nothing here copies or checks the views, so a null argument
        // shows up later, where that field is used.
        this.root = root;
        this.resultsLayout = resultsLayout;
        this.ed_Date = ed_Date;
        this.etCity = etCity;
        this.etNumber = etNumber;
        this.tvwCity = tvwCity;
        this.tvwCountry = tvwCountry;
        this.tvwNumber = tvwNumber;
        this.tvwOperator = tvwOperator;
        this.tvwPhone = tvwPhone;
        this.tvwQuery = tvwQuery;
        this.tvwRegistray = tvwRegistray;
        this.tvwState = tvwState;
        this.tvwSubscription = tvwSubscription;
        this.searchButton = searchButton;
        this.ipEditText = ipEditText;
        this.progressBar = progressBar;
        // All eighteen fields are final, so a binding never changes its views; a new layout needs
        // a new binding.
        this.toolbar = toolbar;
    }
}
