/*
 * Lets a user type an address, checks it and posts it through ApiClient, swapping the search
 * button for a progress spinner while a request is out. onCreate builds the screen in one pass: it
 * checks each required view of the inflated layout, wraps the views in an ActivityBinding,
 * installs the toolbar as the action bar, copies four views into public fields, and attaches a
 * click listener, an editor-action listener and a text watcher. validateIp, setLoading and
 * sendRequest all work on those public fields, so they rely on onCreate having assigned them
 * first. validateIp accepts only numeric addresses of 7 to 15 characters; sendRequest hands the
 * text to ApiClient with an ApiCallback bound to this activity; handleButtonClick passes the text
 * of a tapped TextView to AppHelper.dialNumber. The listener classes receive this activity, and
 * which of these methods they call is set inside them.
 */
package com.talnodex.yemenphonebook.activity;

import androidx.appcompat.app.ActionBar;

import base.BaseActivity;

import binding.ActivityBinding;

import common.AppConstants;
import common.AppHelper;
import app.util.UiConstants;

import app.handlers.ButtonClickListener;
import app.handlers.NullCheckTextWatcher;
import app.handlers.SearchEditorActionListener;

import net.ApiClient;

import app.net.callback.ApiCallback;

import checks.ArgChecks;

import android.content.Context;
import android.net.InetAddresses;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.util.Patterns;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;

import com.bumptech.glide.c_2;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

import java.util.ArrayList;

/**
 * The public view fields are null from construction until onCreate copies them from the binding,
 * and onCreate runs BaseActivity's own setup first through super.
 */
public final class SearchForIpActivity extends BaseActivity {
    public static final int DEFAULT_STATE = 0;
    /**
     * These four fields hold the same view objects as the matching binding fields and are copied
     * once in onCreate; each method here calls ArgChecks.requireNonNull on a field right before
     * using it.
     */
    public ProgressBar progressBar;
    public MaterialButton searchButton;
    public TextInputEditText ipEditText;
    public LinearLayout resultsLayout;
    /**
     * Assigned once in onCreate, after every required view has been found; each later read in
     * onCreate checks it for null and passes "binding" to ArgChecks.throwUninitialized in that
     * case.
     */
    public ActivityBinding binding;

    public SearchForIpActivity() {
        new ArrayList<>();
    }

    /**
     * Swaps the search button and the progress bar. With true, the button is disabled and hidden
     * and the spinner is shown. With false, the button comes back, the results are shown and focus
     * returns to the input. Any exception, including one from a still-null view field, is caught
     * and handed to AppHelper.logException, so callers never see it.
     */
    public final void setLoading(boolean loading) {
        try {
            // Each step rereads its field and checks it before use. A null field makes that step
            // fail, and the catch then runs with the earlier steps already applied. For example,
            // with a null progressBar the button ends up disabled and invisible while no spinner
            // appears.
            if (loading) {
                MaterialButton view = this.searchButton;
                ArgChecks.requireNonNull(view);
                view.setEnabled(false);
                MaterialButton view2 = this.searchButton;
                ArgChecks.requireNonNull(view2);
                view2.setText("X");
                MaterialButton view3 = this.searchButton;
                ArgChecks.requireNonNull(view3);
                // INVISIBLE, unlike GONE, keeps the button's space in the layout, so the views
                // around it do not move while the spinner is shown.
                view3.setVisibility(View.INVISIBLE);
                ProgressBar progressBar = this.progressBar;
                ArgChecks.requireNonNull(progressBar);
                // In this class only setLoading(false) hides the spinner again; sendRequest calls
                // it when building or queuing the request throws.
                progressBar.setVisibility(View.VISIBLE);
            } else {
                MaterialButton view3 = this.searchButton;
                ArgChecks.requireNonNull(view3);
                // On the way back, the button is re-enabled and gets its label back from a string
                // resource before it is made visible again.
                view3.setEnabled(true);
                MaterialButton view4 = this.searchButton;
                ArgChecks.requireNonNull(view4);
                view4.setText(getResources().getString(2132017277));
                ProgressBar progressBar2 = this.progressBar;
                ArgChecks.requireNonNull(progressBar2);
                progressBar2.setVisibility(View.INVISIBLE);
                MaterialButton view5 = this.searchButton;
                ArgChecks.requireNonNull(view5);
                view5.setVisibility(View.VISIBLE);
                LinearLayout resultsLayout = this.resultsLayout;
                ArgChecks.requireNonNull(resultsLayout);
                // onCreate hides the results area with GONE, and it first appears here. No method
                // in this class hides it again, so it stays visible after the first finished
                // search.
                resultsLayout.setVisibility(View.VISIBLE);
                TextInputEditText view6 = this.ipEditText;
                ArgChecks.requireNonNull(view6);
                // Focus returns to the input field, which then takes the next typed text.
                view6.requestFocus();
            }
        } catch (Exception e) {
            int constantValue = AppConstants.CONSTANT_VALUE;
            AppHelper.logException(e);
        }
    }

    /**
     * Builds the screen in a fixed order: inflate, check every required view, create the binding,
     * set it as content, set up the action bar, copy views into fields, hide the results, then
     * register listeners. If a required view is absent, the method ends with a
     * NullPointerException naming that view's resource, and nothing after the check chain runs.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Inflated with no parent and attachToRoot false. The returned root is later cast to
        // CoordinatorLayout, so the layout's root element must be of that class or the cast throws
        // ClassCastException.
        View inflate = getLayoutInflater().inflate(2131558431, null, false);
        // Each view of the layout is looked up in turn; the id of the first missing one is reported.
        int missingId = 2131361905;
        // missingId is set before each c_2.i call, so when a result is null the nesting falls
        // through to the report at the end with the failing id still stored. Results that are only
        // cast and compared, like these first fourteen TextViews, are required to be present but
        // are not passed to the binding.
        if (((TextView) c_2.i(inflate, missingId)) != null) {
            missingId = 2131361906;
            if (((TextView) c_2.i(inflate, missingId)) != null) {
                missingId = 2131361907;
                if (((TextView) c_2.i(inflate, missingId)) != null) {
                    missingId = 2131361908;
                    if (((TextView) c_2.i(inflate, missingId)) != null) {
                        missingId = 2131361904;
                        if (((TextView) c_2.i(inflate, missingId)) != null) {
                            missingId = 2131361909;
                            if (((TextView) c_2.i(inflate, missingId)) != null) {
                                missingId = 2131361910;
                                if (((TextView) c_2.i(inflate, missingId)) != null) {
                                    missingId = 2131361911;
                                    if (((TextView) c_2.i(inflate, missingId)) != null) {
                                        missingId = 2131361912;
                                        if (((TextView) c_2.i(inflate, missingId)) != null) {
                                            missingId = 2131361913;
                                            if (((TextView) c_2.i(inflate, missingId)) != null) {
                                                missingId = 2131361914;
                                                if (((TextView) c_2.i(inflate, missingId)) != null) {
                                                    missingId = 2131361915;
                                                    if (((TextView) c_2.i(inflate, missingId)) != null) {
                                                        missingId = 2131361916;
                                                        if (((TextView) c_2.i(inflate, missingId)) != null) {
                                                            missingId = 2131361917;
                                                            if (((TextView) c_2.i(inflate, missingId)) != null) {
                                                                missingId = 2131361955;
                                                                // From here most results are kept in locals because
                                                                // the binding constructor takes them. The ones only
                                                                // compared, such as those under 2131362011 and
                                                                // 2131362022, are still required but not stored.
                                                                LinearLayout linearLayout = (LinearLayout) c_2.i(inflate, missingId);
                                                                if (linearLayout != null) {
                                                                    missingId = 2131362012;
                                                                    TextView textView = (TextView) c_2.i(inflate, missingId);
                                                                    if (textView != null) {
                                                                        missingId = 2131362013;
                                                                        TextView textView2 = (TextView) c_2.i(inflate, missingId);
                                                                        if (textView2 != null) {
                                                                            missingId = 2131362014;
                                                                            TextView textView3 = (TextView) c_2.i(inflate, missingId);
                                                                            if (textView3 != null) {
                                                                                missingId = 2131362015;
                                                                                TextView textView4 = (TextView) c_2.i(inflate, missingId);
                                                                                if (textView4 != null) {
                                                                                    missingId = 2131362011;
                                                                                    if (((TextView) c_2.i(inflate, missingId)) != null) {
                                                                                        missingId = 2131362016;
                                                                                        TextView textView5 = (TextView) c_2.i(inflate, missingId);
                                                                                        if (textView5 != null) {
                                                                                            missingId = 2131362017;
                                                                                            TextView textView6 = (TextView) c_2.i(inflate, missingId);
                                                                                            if (textView6 != null) {
                                                                                                missingId = 2131362018;
                                                                                                TextView textView7 = (TextView) c_2.i(inflate, missingId);
                                                                                                if (textView7 != null) {
                                                                                                    missingId = 2131362019;
                                                                                                    TextView textView8 = (TextView) c_2.i(inflate, missingId);
                                                                                                    if (textView8 != null) {
                                                                                                        missingId = 2131362020;
                                                                                                        TextView textView9 = (TextView) c_2.i(inflate, missingId);
                                                                                                        if (textView9 != null) {
                                                                                                            missingId = 2131362021;
                                                                                                            TextView textView10 = (TextView) c_2.i(inflate, missingId);
                                                                                                            if (textView10 != null) {
                                                                                                                missingId = 2131362022;
                                                                                                                if (((TextView) c_2.i(inflate, missingId)) != null) {
                                                                                                                    missingId = 2131362023;
                                                                                                                    TextView textView11 = (TextView) c_2.i(inflate, missingId);
                                                                                                                    if (textView11 != null) {
                                                                                                                        missingId = 2131362024;
                                                                                                                        TextView textView12 = (TextView) c_2.i(inflate, missingId);
                                                                                                                        if (textView12 != null) {
                                                                                                                            missingId = 2131362122;
                                                                                                                            if (((AppBarLayout) c_2.i(inflate, missingId)) != null) {
                                                                                                                                missingId = 2131362123;
                                                                                                                                if (((AppBarLayout) c_2.i(inflate, missingId)) != null) {
                                                                                                                                    missingId = 2131362152;
                                                                                                                                    // Worked case: if the result for 2131362152 is null,
                                                                                                                                    // the chain stops here with missingId still equal to
                                                                                                                                    // 2131362152, and the exception message carries that
                                                                                                                                    // resource's name. The input field, progress bar,
                                                                                                                                    // toolbar and later ids are never reached.
                                                                                                                                    MaterialButton materialButton = (MaterialButton) c_2.i(inflate, missingId);
                                                                                                                                    if (materialButton != null) {
                                                                                                                                        missingId = 2131362186;
                                                                                                                                        if (((ImageView) c_2.i(inflate, missingId)) != null) {
                                                                                                                                            missingId = 2131362265;
                                                                                                                                            TextInputEditText textInputEditText = (TextInputEditText) c_2.i(inflate, missingId);
                                                                                                                                            if (textInputEditText != null) {
                                                                                                                                                missingId = 2131362507;
                                                                                                                                                // A non-null result of another class fails its cast
                                                                                                                                                // with ClassCastException instead of reaching the
                                                                                                                                                // missing-view report.
                                                                                                                                                ProgressBar progressBar = (ProgressBar) c_2.i(inflate, missingId);
                                                                                                                                                if (progressBar != null) {
                                                                                                                                                    missingId = 2131362543;
                                                                                                                                                    if (((NestedScrollView) c_2.i(inflate, missingId)) != null) {
                                                                                                                                                        missingId = 2131362546;
                                                                                                                                                        if (((ConstraintLayout) c_2.i(inflate, missingId)) != null) {
                                                                                                                                                            missingId = 2131362556;
                                                                                                                                                            if (((LinearLayout) c_2.i(inflate, missingId)) != null) {
                                                                                                                                                                missingId = 2131362657;
                                                                                                                                                                Toolbar toolbar = (Toolbar) c_2.i(inflate, missingId);
                                                                                                                                                                if (toolbar != null) {
                                                                                                                                                                    missingId = 2131362658;
                                                                                                                                                                    if (((TextView) c_2.i(inflate, missingId)) != null) {
                                                                                                                                                                        // Reached only when all forty c_2.i results were
                                                                                                                                                                        // non-null. The binding gets the root plus seventeen
                                                                                                                                                                        // kept views: the LinearLayout, twelve TextViews in
                                                                                                                                                                        // the order they were checked, then the button,
                                                                                                                                                                        // input field, progress bar and toolbar.
                                                                                                                                                                        ActivityBinding activityBinding = new ActivityBinding((CoordinatorLayout) inflate, linearLayout, textView, textView2, textView3, textView4, textView5, textView6, textView7, textView8, textView9, textView10, textView11, textView12, materialButton, textInputEditText, progressBar, toolbar);
                                                                                                                                                                        this.binding = activityBinding;
                                                                                                                                                                        // The same inflated root is set as the content view,
                                                                                                                                                                        // so the views held by the binding are the ones on
                                                                                                                                                                        // screen.
                                                                                                                                                                        setContentView((CoordinatorLayout) inflate);
                                                                                                                                                                        ActivityBinding activityBinding2 = this.binding;
                                                                                                                                                                        if (activityBinding2 == null) {
                                                                                                                                                                            ArgChecks.throwUninitialized("binding");
                                                                                                                                                                            throw null;
                                                                                                                                                                        } else {
                                                                                                                                                                            // The binding's toolbar becomes the support action
                                                                                                                                                                            // bar. getSupportActionBar may return null, and then
                                                                                                                                                                            // the up arrow and show() are skipped while onCreate
                                                                                                                                                                            // carries on.
                                                                                                                                                                            setSupportActionBar(activityBinding2.toolbar);
                                                                                                                                                                            ActionBar supportActionBar = getSupportActionBar();
                                                                                                                                                                            if (supportActionBar != null) {
                                                                                                                                                                                supportActionBar.setDisplayHomeAsUpEnabled(true);
                                                                                                                                                                                supportActionBar.show();
                                                                                                                                                                            }
                                                                                                                                                                            // Any exception in this block is caught and dropped,
                                                                                                                                                                            // so a failure here leaves the four public fields
                                                                                                                                                                            // null and onCreate moves on to the requireNonNull
                                                                                                                                                                            // call below.
                                                                                                                                                                            try {
                                                                                                                                                                                ActivityBinding activityBinding3 = this.binding;
                                                                                                                                                                                if (activityBinding3 != null) {
                                                                                                                                                                                    this.searchButton = activityBinding3.searchButton;
                                                                                                                                                                                    this.progressBar = activityBinding3.progressBar;
                                                                                                                                                                                    this.resultsLayout = activityBinding3.resultsLayout;
                                                                                                                                                                                    this.ipEditText = activityBinding3.ipEditText;
                                                                                                                                                                                } else {
                                                                                                                                                                                    ArgChecks.throwUninitialized("binding");
                                                                                                                                                                                    throw null;
                                                                                                                                                                                }
                                                                                                                                                                            } catch (Exception unused) {
                                                                                                                                                                            }
                                                                                                                                                                            // GONE takes the results area out of the layout
                                                                                                                                                                            // entirely until setLoading(false) makes it visible.
                                                                                                                                                                            LinearLayout view = this.resultsLayout;
                                                                                                                                                                            ArgChecks.requireNonNull(view);
                                                                                                                                                                            view.setVisibility(View.GONE);
                                                                                                                                                                            ActivityBinding activityBinding4 = this.binding;
                                                                                                                                                                            if (activityBinding4 == null) {
                                                                                                                                                                                ArgChecks.throwUninitialized("binding");
                                                                                                                                                                                throw null;
                                                                                                                                                                            } else {
                                                                                                                                                                                // Listeners are registered last, after the public
                                                                                                                                                                                // fields are assigned. Each listener is built from
                                                                                                                                                                                // an int and this activity, and the int is passed on
                                                                                                                                                                                // unchanged.
                                                                                                                                                                                activityBinding4.searchButton.setOnClickListener(new ButtonClickListener(8, this));
                                                                                                                                                                                ActivityBinding activityBinding5 = this.binding;
                                                                                                                                                                                if (activityBinding5 == null) {
                                                                                                                                                                                    ArgChecks.throwUninitialized("binding");
                                                                                                                                                                                    throw null;
                                                                                                                                                                                } else {
                                                                                                                                                                                    // Editor actions from the input field, such as the
                                                                                                                                                                                    // keyboard's action key, go to
                                                                                                                                                                                    // SearchEditorActionListener rather than to the
                                                                                                                                                                                    // button's listener.
                                                                                                                                                                                    activityBinding5.ipEditText.setOnEditorActionListener(new SearchEditorActionListener(0, this));
                                                                                                                                                                                    ActivityBinding activityBinding6 = this.binding;
                                                                                                                                                                                    if (activityBinding6 != null) {
                                                                                                                                                                                        TextInputEditText textInputEditText2 = activityBinding6.ipEditText;
                                                                                                                                                                                        // The watcher is built with no arguments, so unlike
                                                                                                                                                                                        // the two listeners above it gets no reference to
                                                                                                                                                                                        // this activity.
                                                                                                                                                                                        NullCheckTextWatcher nullCheckTextWatcher = new NullCheckTextWatcher();
                                                                                                                                                                                        textInputEditText2.addTextChangedListener(nullCheckTextWatcher);
                                                                                                                                                                                        // This is the only normal exit from onCreate; every
                                                                                                                                                                                        // other path ends in a throw.
                                                                                                                                                                                        return;
                                                                                                                                                                                    }
                                                                                                                                                                                    ArgChecks.throwUninitialized("binding");
                                                                                                                                                                                    throw null;
                                                                                                                                                                                }
                                                                                                                                                                            }
                                                                                                                                                                        }
                                                                                                                                                                    }
                                                                                                                                                                }
                                                                                                                                                            }
                                                                                                                                                        }
                                                                                                                                                    }
                                                                                                                                                }
                                                                                                                                            }
                                                                                                                                        }
                                                                                                                                    }
                                                                                                                                }
                                                                                                                            }
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only after a null result; getResourceName turns missingId into the resource's
        // package:type/entry name for the message.
        String valueOf = String.valueOf(inflate.getResources().getResourceName(missingId));
        throw new NullPointerException("Missing required view with ID: ".concat(valueOf));
    }

    /**
     * Treats the clicked view as a TextView: a null view fails ArgChecks.checkNotNullParam, and a
     * view of another class fails the cast with ClassCastException.
     */
    public final void handleButtonClick(View view) {

        ArgChecks.checkNotNullParam("view", view);
        TextView textView = (TextView) view;
        int uiValue = UiConstants.VALUE;

        // The context comes from the view, not from the activity, and ArgChecks checks it for
        // non-null before use.
        Context context = textView.getContext();
        ArgChecks.checkNotNullExpression("getContext(...)", context);
        // The displayed text is converted with toString and passed unchanged: it is not trimmed or
        // checked here before AppHelper.dialNumber gets it.
        AppHelper.dialNumber(context, textView.getText().toString());
    }

    /**
     * Posts str with "json" as the first argument. The reply is handled by ApiCallback, which
     * receives this activity. Exceptions while building or queuing the call are caught and sent to
     * AppHelper.logMessage, AppHelper.showMessage and Logcat under the tag "ConnectFailed", and
     * nothing is rethrown. The catch ends the loading state the caller set.
     */
    public final void sendRequest(String str) {
        try {
            // The try covers only building the call and enqueuing it; the outcome of the request
            // reaches ApiCallback, built with 1 and this activity. For example, if
            // ApiClient.service is null, the NullPointerException lands in the catch below.
            ApiClient.service.postJson("json", str).enqueue(new ApiCallback(1, this));
        } catch (Exception e) {
            int constantValue = AppConstants.CONSTANT_VALUE;
            // String.valueOf turns a null exception message into the text "null", so none of the
            // three outputs ever receives null.
            AppHelper.logMessage(String.valueOf(e.getMessage()));
            AppHelper.showMessage(String.valueOf(e.getMessage()));
            Log.d("ConnectFailed", String.valueOf(e.getMessage()));
            setLoading(false);
        }
    }

    /**
     * Returns true only for a string of 7 to 15 characters that parses as a numeric address. Each
     * rejection passes its own message to AppHelper.showMessage and returns false. A null str throws on length(),
     * which the catch turns into false after AppHelper.logException.
     */
    public final boolean validateIp(String str) {
        boolean isValid;
        try {
            // Checks run in a fixed order (empty, too short, too long, then parse), and the first
            // one that fails decides the message and the false result.
            if (str.length() == 0 || ArgChecks.isEqualTo(str, "")) {
                // Only the empty case moves focus to the input field; the other rejections leave
                // focus where it is.
                TextInputEditText view = this.ipEditText;
                ArgChecks.requireNonNull(view);
                view.requestFocus();
                AppHelper.showMessage(" \u0627\u0644\u0645\u0631\u0627\u062f \u0627\u0644\u0628\u062d\u062b \u0639\u0646\u0647 \u0627\u0648\u0644\u0627\u064b \u0639\u0646\u0648\u0627\u0646 \u0627\u064a \u0628\u064a\u0627\u062f\u062e\u0644 ");
                return false;
            } else if (str.length() < 7) {
                AppHelper.showMessage("\u0639\u0646\u0648\u0627\u0646 \u0627\u064a \u0628\u064a \u0627\u0635\u063a\u0631 \u0645\u0645\u0627 \u0647\u0648 \u0645\u062a\u0627\u062d  ");
                return false;
            } else if (str.length() > 15) {
                AppHelper.showMessage(" \u0627\u0643\u0628\u0631 \u0645\u0646 \u0645\u0627\u0647\u0648 \u0645\u062a\u0627\u062d \u0639\u0646\u0648\u0627\u0646 \u0627\u064a \u0628\u064a");
                return false;
            } else {
                // On API 29 and later, InetAddresses.isNumericAddress also accepts IPv6 literals,
                // so a 7-character input such as "fe80::1" passes there. Older devices use the
                // Patterns.IP_ADDRESS regular expression instead.
                if (Build.VERSION.SDK_INT >= 29) {
                    isValid = InetAddresses.isNumericAddress(str);
                } else {
                    isValid = Patterns.IP_ADDRESS.matcher(str).matches();
                }
                if (!isValid) {
                    AppHelper.showMessage(" \u0647\u0630\u0627 \u063a\u064a\u0631 \u0635\u062d\u064a\u062d \u0639\u0646\u0648\u0627\u0646 \u0627\u064a \u0628\u064a");
                    return false;
                }
                return true;
            }
        } catch (Exception e) {
            int constantValue2 = AppConstants.CONSTANT_VALUE;
            AppHelper.logException(e);
        }
        // Only the catch path reaches this return.
        return false;
    }
}
