/*
 * Drives a screen that looks up a contact by phone number. onCreateView inflates the layout, binds
 * its views into ByNumberBinding and wires the input, the count text and the search button to
 * listeners. On start, processInput may prefill the number and country from AppHelper.cleanNumber,
 * and validateNumber sets the input's icon and color. search() applies the daily limit and the
 * restriction checks, then performSearch sends an encrypted request through searchByNumber, while
 * setLoading and showMessage switch the button and progress state. showResults copies the
 * collected results into the list adapter, and showResultsCount reports the count and bumps the
 * per-day counter that search() reads.
 */
package com.talnodex.yemenphonebook.ui.bynumber;

import app.api.ApiHelper;
import app.activity.TaskRunnable;
import app.contact.search.ContactSearchCallback;
import app.contacts.ContactListAdapter;
import app.crypto.AesCipher;
import app.data.catalog.Country;
import app.data.catalog.ValueType;
import app.db.DbConstants;
import app.device.DeviceInfoCollector;
import app.handlers.SearchEditorActionListener;
import app.handlers.SearchTextWatcher;
import common.AppConstants;
import common.AppHelper;
import app.util.UiConstants;
import app.net.callback.Constants;
import app.net.callback.RetrofitClients;
import app.network.NetworkState;
import app.settings.AppConfig;
import app.settings.PhoneEntry;
import app.settings.PrefsCounter;
import prefs.Preferences;
import app.ui.dialog.DialogHelper;
import app.ui.listeners.FragmentClickListener;
import app.validation.NumberValidationResult;
import app.validation.ParsedNumber;

import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.c_2;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.hbb20.CountryCodePicker;
import com.talnodex.yemenphonebook.MainApplication;
import com.talnodex.yemenphonebook.activity.MainActivity;
import databinding.ByNumberBinding;

import androidx.fragment.app.FragmentActivity;

import base.SearchFragment;

import java.util.ArrayList;
import java.util.Objects;
import java.util.regex.Pattern;

import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public final class ByNumberFragment extends SearchFragment {

    public static final int stable = 0;

    public int currentIndex;
    public ContactListAdapter contactsAdapter;
    public boolean isCompleteNumber;
    public ProgressBar progressBar;
    public MaterialButton searchButton;
    public MainActivity mainActivity;
    public TextView statusText;
    public TextInputEditText numberInput;
    public CountryCodePicker countryPicker;
    public ByNumberBinding binding;
    public final boolean showAllResults = true;
    public final int maxResults = 200;
    /**
     * Cleared at the start of each search and read by showResults and showResultsCount. The list
     * is raw, so showResults casts each entry to PhoneEntry.
     */
    public final ArrayList allResults = new ArrayList<>();
    /**
     * search() sets this from the formatted input text, and fullNumber joins it after countryCode,
     * e.g. "967" + "771234567" gives "967771234567".
     */
    public String searchNumber = "";
    public String fullNumber = "";
    public String countryName = "YEMEN";
    public String countryCode = "967";
    /**
     * Runs the delayed task posted in onResume. onDestroyView clears it so nothing queued runs
     * after the view is gone.
     */
    public final Handler handler = new Handler();

    /**
     * Static entry point that clears the status text and, through showMessage, also ends the
     * loading state.
     */
    public static void resetMessage(ByNumberFragment fragment) {
        fragment.showMessage("");
    }

    // Moves the collected results into the list adapter, then shows the count.
    public static final void showResults(ByNumberFragment fragment) {
        ArrayList allResults = fragment.allResults;
        try {
            int last = allResults.size() - 1;
            for (int index = 0; index <= last; index++) {
                // showAllResults is the constant true, so every entry is copied. The maxResults
                // bound only matters when showAllResults is false.
                if ((index <= fragment.maxResults && !fragment.showAllResults) || fragment.showAllResults) {
                    PhoneEntry entry = (PhoneEntry) allResults.get(index);
                    // Builds a new PhoneEntry from the stored one's fields rather than adding the
                    // same object, so the adapter's list and allResults hold separate instances.
                    fragment.getContactsAdapter().addContact(new PhoneEntry(entry.entryId, entry.name,
                            String.valueOf(entry.number), String.valueOf(entry.numberWithKey),
                            String.valueOf(entry.country), String.valueOf(entry.keyNumber), entry.sortIndex,
                            entry.isFavorite, entry.isVisible));
                }
            }
            // Runs only after the loop finishes, so the count reflects every entry just added.
            fragment.showResultsCount();
        } catch (Exception e) {
            int errorInit = AppConstants.stable;
            AppHelper.logException(e);
        }
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Passing null removes every pending callback and message, including the delayed
        // TaskRunnable from onResume.
        this.handler.removeCallbacksAndMessages(null);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Posts a TaskRunnable with code 18 to run 100 ms later on this fragment's handler.
        this.handler.postDelayed(new TaskRunnable(18, this), 100L);
    }

    @Override
    public final void onStart() {
        super.onStart();
        // Looks up the Country enum entry whose dialCode equals the picker's numeric code. The
        // loop leaves country null when no entry matches.
        String selectedCountryCode = this.countryPicker.getSelectedCountryCode();
        int parseInt = Integer.parseInt(selectedCountryCode);
        Country[] values = Country.values();
        int length = values.length;
        int index = 0;
        Country country;
        while (true) {
            if (index >= length) {
                country = null;
                break;
            }
            country = values[index];
            Integer dialCode = country.dialCode;
            if (dialCode.intValue() == parseInt) {
                break;
            }
            index++;
        }
        if (country != null) {
            // The input hint is replaced only when the selected code belongs to a known Country.
            // Otherwise the hint already in the layout stays.
            this.numberInput.setHint(getResources().getString(2132017420));
        }
        // Runs after the hint update so that a number taken from AppHelper.cleanNumber can fill
        // the field and switch the picker.
        processInput();
    }

    public final void setInputIcon(int iconRes, int color) {
        ((TextInputEditText) this.binding.numberInput).setCompoundDrawablesRelativeWithIntrinsicBounds(iconRes, 0, 0, 0);
        // A color resource of 0 keeps the current text color and changes only the icon.
        if (color != 0) {
            ((TextInputEditText) this.binding.numberInput).setTextColor(requireContext().getColor(color));
        }
    }

    /**
     * Chooses the input's icon and text color in three cases. An empty string gets one fixed pair,
     * a number that NumberValidationResult accepts gets the result's own icon and color, and any
     * other number gets a second fixed pair. Exceptions are logged and leave the field unchanged.
     */
    public final void validateNumber(String number) {
        try {
            if (Objects.equals(number, "")) {
                setInputIcon(2131231204, 2131099808);
            } else {
                NumberValidationResult numberValidationResult = new NumberValidationResult();
                // Validation uses the picker's current country code, so switching the country
                // before calling this changes the outcome for the same digits.
                numberValidationResult.validate(this.countryPicker.getSelectedCountryCode().toString(), number);
                if (numberValidationResult.isValid) {
                    setInputIcon(numberValidationResult.iconRes, numberValidationResult.colorRes);
                } else {
                    setInputIcon(2131231210, 2131099680);
                }
            }
        } catch (Exception e) {
            int errorInit = AppConstants.stable;
            AppHelper.logException(e);
        }
    }

    public final void showResultsCount() {
        // Results are shown and counted only when the value from getContactsAdapter().getItemCount() is
        // neither 0 nor -1. Any other value falls through to the "no results" message below, and
        // the daily counter is left unchanged.
        if (getContactsAdapter().getItemCount() != 0 && getContactsAdapter().getItemCount() != -1) {
            // The extra-results note appears only when more entries were collected than the
            // adapter lists, e.g. 250 collected and 200 listed gives a note with 250.
            if (getContactsAdapter().getItemCount() > 0 && this.allResults.size() > getContactsAdapter().getItemCount()) {
                ((TextView) this.binding.countText).setVisibility(0);
                TextView textView = (TextView) this.binding.countText;
                String valueOf = String.valueOf(this.allResults.size());
                StringBuilder sb = new StringBuilder("يوجد ");
                sb.append(valueOf);
                sb.append(" نتيجة اضافية (انقر هنا لعرضها) ");
                textView.setText(sb.toString());
            }
            int counterInit = PrefsCounter.stable;
            // Increments the same per-day key that search() compares against
            // AppConfig.pageCacheLimit. Only searches that produced a listed count use up the
            // daily allowance.
            PrefsCounter.incrementCounter("Count_Search_For_Contact_By_Number_In_Day-" + DeviceInfoCollector.dateString);
            StringBuilder sb2 = new StringBuilder();
            sb2.append(getResources().getString(2132017276));
            sb2.append(" ");
            sb2.append(getContactsAdapter().getItemCount());
            // showMessage also calls setLoading(false), which re-enables the search button after
            // the request.
            showMessage(sb2.toString());
            this.mainActivity.insertAdIntoList(getContactsAdapter());
            // Example: 6 listed items show the ad container, while 5 leave it as search() left it,
            // hidden.
            if (getContactsAdapter().getItemCount() > 5) {
                showAdContainer(true);
            }
            return;
        }
        // Reached when the adapter count is 0 or -1. The daily counter is not changed on this
        // path.
        String string2 = getResources().getString(2132017592);
        showMessage(string2);
    }

    /**
     * Tries to prefill the input from the string returned by AppHelper.cleanNumber. It sets the
     * number and country only when that string can be placed in one of the cases below. Any
     * exception is logged and the input is left as it was.
     */
    public final void processInput() {
        try {
            // Applies the configured default country first, but only while the input is empty. The
            // code read on the next line is therefore the one a prefilled local number gets paired
            // with.
            applyDefaultCountry();
            String selectedCode = this.countryPicker.getSelectedCountryCode().toString();
            // Reading the static field makes sure the helper class is initialized.
            int uiInit = UiConstants.stable;
            String cleaned = AppHelper.cleanNumber(requireActivity());
            // Only strings of 8 to 19 characters are considered. A 7-character or 20-character
            // string is ignored without changes.
            if (cleaned.length() > 0 && cleaned.length() < 20 && cleaned.length() > 7) {
                String number = AppHelper.trimPrefix(cleaned);
                if (AppHelper.isLocalFormat(number)) {
                    ArrayList cache = ParsedNumber.cache;
                    String trimmed = AppHelper.trimPrefix(number);
                    int phoneCode;
                    // A number already carrying the 967 prefix, as 00967, +967 or 967, has that
                    // prefix removed and keeps the picker's current code.
                    if (trimmed.startsWith("00967") || trimmed.startsWith("+967") || trimmed.startsWith("967")) {
                        number = AppHelper.removeCountryPrefix(number);
                        phoneCode = Integer.parseInt(selectedCode);
                    } else {
                        ParsedNumber parsedNumber = new ParsedNumber();
                        parsedNumber.parse(number);
                        number = String.valueOf(parsedNumber.countryCodeNumber);
                        String parsedCode = String.valueOf(parsedNumber.areaPart);
                        String.valueOf(parsedNumber.remainder);
                        // Gives up without touching the input when the parsed code is empty or
                        // "000", when the remaining number has 10 or more characters, or when it
                        // still counts as local format.
                        if (parsedCode.length() <= 0 || Objects.equals(parsedCode, "000") || number.length() >= 10 || AppHelper.isLocalFormat(number)) {
                            return;
                        }
                        phoneCode = Integer.parseInt(parsedCode);
                    }
                    setNumberAndCountry(phoneCode, number);
                } else if (Pattern.compile("-?\\d+(\\.\\d+)?").matcher(number).matches()) {
                    ArrayList cache = ParsedNumber.cache;
                    if (AppHelper.isMobileNumber(number)) {
                        // A number that AppHelper.isMobileNumber accepts is always paired with
                        // code 967, whatever the picker shows. Other digit strings keep the
                        // selected code.
                        setNumberAndCountry(967, number);
                    } else {
                        setNumberAndCountry(Integer.parseInt(selectedCode), number);
                    }
                } else {
                    // Input that is neither local format nor numeric returns before the log flush.
                    return;
                }
                try {
                    AppHelper.flushLogs();
                } catch (Exception e) {
                    int errorInit = AppConstants.stable;
                    AppHelper.logMessage(String.valueOf(e.getMessage()));
                }
            }
        } catch (Exception e) {
            int errorInit = AppConstants.stable;
            AppHelper.logException(e);
        }
    }

    public final void setNumberAndCountry(int countryPickerCode, String cleanNumber) {
        this.numberInput.setText(cleanNumber);
        // A code of 0 leaves the picker's country as it is and only replaces the text.
        if (countryPickerCode != 0) {
            // Switching the country before validateNumber matters, because validation reads the
            // picker's code.
            this.countryPicker.setCountryForPhoneCode(countryPickerCode);
        }
        validateNumber(cleanNumber);
    }

    /**
     * Both branches pass the message through unchanged. Either way the loading state ends, so
     * every caller that shows a message also restores the search button.
     */
    public final void showMessage(String message) {
        if (Objects.equals(message, "")) {
            setStatusText("");
        } else {
            setStatusText(message);
        }
        setLoading(false);
    }

    /**
     * With true, the button is disabled and made invisible (4 keeps its layout space), the
     * progress bar is shown (0) and the adapter gets a new empty list, so old results disappear
     * before new ones arrive. With false, the button is re-enabled with its normal label, the
     * progress bar is hidden and the input regains focus.
     */
    public final void setLoading(boolean isLoading) {
        try {
            if (isLoading) {
                this.searchButton.setEnabled(false);
                this.searchButton.setText("X");
                this.searchButton.setVisibility(4);
                this.progressBar.setVisibility(0);
                String string = getResources().getString(2132017256);
                setStatusText(string);
                ContactListAdapter contactListAdapter = getContactsAdapter();
                // Assigns a new list instead of clearing the old one, then notifyDataSetChanged
                // redraws the empty list.
                contactListAdapter.contacts = new ArrayList<>();
                contactListAdapter.notifyDataSetChanged();
                return;
            }
            this.searchButton.setEnabled(true);
            this.searchButton.setText(getResources().getString(2132017277));
            this.progressBar.setVisibility(4);
            this.searchButton.setVisibility(0);
            this.numberInput.requestFocus();
        } catch (Exception e) {
            int errorInit = AppConstants.stable;
            AppHelper.logException(e);
        }
    }

    // The connection mode is fixed to "ConnectOnline" in this build.
    public final void performSearch(String keyNumber, String number) throws JSONException {
        this.mainActivity.loadNativeAd();
        MainApplication application = MainApplication.instance;
        // The literal comparisons select the branch at compile time. The "ConnectBoth" branch here
        // and the "ConnectOffline" branch below never run, so only the online branch does.
        if (Objects.equals("ConnectOnline", "ConnectBoth")) {
            setLoading(true);
            searchByNumber(keyNumber, number);
        } else if (Objects.equals("ConnectOnline", "ConnectOnline")) {
            int networkInit = NetworkState.stable;
            // Without a connection, only the connect dialog is shown. setLoading(true) is never
            // called on this path, so the button stays usable.
            if (!AppHelper.checkConnection(requireActivity(), false)) {
                try {
                    if (Objects.equals("ConnectOnline", "ConnectOnline")) {
                        int dialogInit = DialogHelper.stable;
                        AppHelper.showConnectDialog(requireContext());
                    }
                } catch (Exception e) {
                    int errorInit = AppConstants.stable;
                    AppHelper.logException(e);
                }
            } else {
                // Loading starts before the prompt checks. The premium branch undoes it through
                // showMessage(""), which calls setLoading(false).
                setLoading(true);
                // Objects.equals with Boolean.TRUE treats a null flag as false. Both isRated and
                // isPremium must be TRUE for the premium prompt to replace the search.
                if (Objects.equals(AppConfig.isRated, Boolean.TRUE) && Objects.equals(AppConfig.isPremium, Boolean.TRUE)) {
                    int dialogInit = DialogHelper.stable;
                    AppHelper.showPremiumPrompt(requireActivity());
                    showMessage("");
                } else {
                    // The rate prompt appears only when isRated, isAdFree and isDebugMode are all
                    // TRUE. The search still runs afterwards either way.
                    if (Objects.equals(AppConfig.isRated, Boolean.TRUE) && Objects.equals(AppConfig.isAdFree, Boolean.TRUE) && Objects.equals(AppConfig.isDebugMode, Boolean.TRUE)) {
                        int dialogInit = DialogHelper.stable;
                        AppHelper.showRatePrompt(requireActivity());
                    }
                    searchByNumber(keyNumber, number);
                }
            }
        }
        MainApplication currentApplication = MainApplication.instance;
        if (Objects.equals("ConnectOnline", "ConnectOffline")) {
            setLoading(true);
            searchByNumber(keyNumber, number);
        }
    }

    public final void search() {
        try {
            // Both auto-search preferences are reset before any check, so they are cleared even
            // when the search is blocked below.
            Preferences.putBoolean("Auto_Search_For_Number", false);
            Preferences.putString("Auto_Paste_Search_KeyNumber", "967");
            showAdContainer(false);
            String today = DeviceInfoCollector.dateString;
            // Example: with pageCacheLimit 10 and a counter of 10 for today, the search is refused
            // with a dialog and nothing is sent.
            if (Preferences.getInt(0, "Count_Search_For_Contact_By_Number_In_Day-" + today) >= AppConfig.pageCacheLimit) {
                int dialogInit = DialogHelper.stable;
                AppHelper.showDialog(requireContext(), "لا يمكنك البحث ", "لقد تجاوزت عدد المرات المسموح بها للبحث في اليوم الواحد");
                return;
            }
            // The search is blocked only when defaultSetting equals "SearchForContactByNumber" and
            // enabledFlag equals "False". If either differs, execution continues into this block.
            if (!DeviceInfoCollector.defaultSetting.equals("SearchForContactByNumber") || !Objects.equals(DeviceInfoCollector.enabledFlag, "False")) {
                this.allResults.clear();
                setStatusText("");
                String formatForSearch = AppHelper.formatInput(String.valueOf(this.numberInput.getText()), ValueType.Integer);
                this.countryName = this.countryPicker.getSelectedCountryName().toString();
                this.countryCode = this.countryPicker.getSelectedCountryCode().toString();
                this.searchNumber = formatForSearch;
                // Example: country code "967" and formatted input "771234567" give fullNumber
                // "967771234567".
                this.fullNumber = this.countryCode + this.searchNumber;
                // If AppHelper.isValidNumber rejects the pair, the method returns with results and
                // status already cleared, but no message or request.
                if (AppHelper.isValidNumber(this.countryCode, this.searchNumber)) {
                    int dbInit = DbConstants.stable;
                    this.isCompleteNumber = AppHelper.isInBlackList(this.searchNumber);
                    FragmentActivity activity = getActivity();
                    if (activity != null) {
                        MainApplication application = MainApplication.instance;
                        AppHelper.hideKeyboard(activity);
                    }
                    // The history entry is saved before the request is sent, so it is recorded
                    // even if the request fails.
                    AppHelper.saveSearchHistory("1", this.countryCode, this.searchNumber, today, today);
                    this.mainActivity.loadNativeAd();
                    // Any exception from here, including a JSONException from searchByNumber,
                    // reaches the catch below, which restores the button through showMessage("").
                    performSearch(this.countryCode, this.searchNumber);
                }
                return;
            }
            int dialogInit = DialogHelper.stable;
            AppHelper.showInfoDialog(requireContext(), "تم تقييدك من البحث بالرقم", "تم تقييدك حتى تاريخ " + DeviceInfoCollector.pendingTitle + "  وذلك " + DeviceInfoCollector.pendingMessage);
        } catch (Exception e) {
            showMessage("");
            int errorInit = AppConstants.stable;
            AppHelper.logException(e);
        }
    }

    /**
     * Visible uses width MATCH_PARENT (-1) and height WRAP_CONTENT (-2). Hidden sets height 0 and
     * GONE (8), so the container takes no space.
     */
    public final void showAdContainer(boolean visible) {
        if (visible) {
            this.binding.adContainer.setVisibility(0);
            this.binding.adContainer.setLayoutParams(new LinearLayout.LayoutParams(-1, -2));
        } else {
            this.binding.adContainer.setLayoutParams(new LinearLayout.LayoutParams(-1, 0));
            this.binding.adContainer.setVisibility(8);
        }
    }

    /**
     * Builds a JSON body from the common request fields plus the number and its key number. It
     * encrypts the body with AesCipher and the stored key, then enqueues an asynchronous call
     * whose response is handled by ContactSearchCallback.
     */
    public final void searchByNumber(String keyNumber, String number) throws JSONException {
        JSONObject jsonObject = new JSONObject();
        int apiInit = Constants.stable;
        ApiHelper.fillRequestParams(jsonObject);
        // These puts run outside the try, so a JSONException here leaves through the throws clause
        // to performSearch and then to search().
        jsonObject.put("Contact_Number", number);
        jsonObject.put("Contact_KeyNumber", keyNumber);
        try {
            String jsonString = jsonObject.toString();
            String encrypt = new AesCipher(String.valueOf(Preferences.getString("Api_Enc_SecretKey", "000"))).encrypt(jsonString);
            // Newlines are stripped so the encrypted text is sent as a single line.
            // ContactSearchCallback is given the same keyNumber and number that were sent.
            RetrofitClients.api.searchByNumber("searchbynumber", RequestBody.create(encrypt.replace("\n", ""), RetrofitClients.jsonMediaType)).enqueue(new ContactSearchCallback(this, keyNumber, number, 1));
        } catch (Exception e) {
            // On failure the loading state ends, the exception message is shown to the user and it
            // is logged twice.
            showMessage("");
            AppHelper.showMessage(String.valueOf(e.getMessage()));
            int errorInit = AppConstants.stable;
            AppHelper.logMessage(String.valueOf(e.getMessage()));
            Log.d("ConnectFailed", String.valueOf(e.getMessage()));
        }
    }

    public final void applyDefaultCountry() {
        CharSequence text = ((TextInputEditText) this.binding.numberInput).getText();
        // Runs only while the input is empty and a default code is configured, so a number already
        // typed keeps the country the user picked.
        if (text.length() == 0 && !Objects.equals(AppConfig.countryCode, "")) {
            ((CountryCodePicker) this.binding.countryPicker).setCountryForPhoneCode(Integer.parseInt(AppConfig.countryCode));
        }
    }

    public final ContactListAdapter getContactsAdapter() {
        return this.contactsAdapter;
    }

    public final void setStatusText(String message) {
        this.statusText.setText(message);
        // An empty message hides the status view with GONE (8) so it takes no space. Any other
        // text makes it visible.
        if (Objects.equals(message, "")) {
            this.statusText.setVisibility(8);
            return;
        }
        this.statusText.setVisibility(0);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Each lookup below is null-checked before going deeper. viewId is updated just before
        // each lookup, so it always holds the id of the view currently being checked.
        View inflate = inflater.inflate(2131558461, container, false);
        int viewId = 2131361841;
        CardView cardView = (CardView) c_2.i(inflate, 2131361841);
        if (cardView != null) {
            viewId = 2131361842;
            TextView textView = (TextView) c_2.i(inflate, 2131361842);
            if (textView != null) {
                viewId = 2131361843;
                TextView textView2 = (TextView) c_2.i(inflate, 2131361843);
                if (textView2 != null) {
                    viewId = 2131361844;
                    LinearLayout linearLayout = (LinearLayout) c_2.i(inflate, 2131361844);
                    if (linearLayout != null) {
                        viewId = 2131361876;
                        AppBarLayout appBarLayout = (AppBarLayout) c_2.i(inflate, 2131361876);
                        if (appBarLayout != null) {
                            viewId = 2131361933;
                            LinearLayout linearLayout2 = (LinearLayout) c_2.i(inflate, 2131361933);
                            if (linearLayout2 != null) {
                                viewId = 2131361985;
                                // Some views, like this one, are only checked for presence and are
                                // not kept in the binding.
                                if ((LinearLayout) c_2.i(inflate, 2131361985) != null) {
                                    viewId = 2131361996;
                                    TextView textView3 = (TextView) c_2.i(inflate, 2131361996);
                                    if (textView3 != null) {
                                        viewId = 2131361997;
                                        if ((LinearLayout) c_2.i(inflate, 2131361997) != null) {
                                            viewId = 2131361998;
                                            TextView textView4 = (TextView) c_2.i(inflate, 2131361998);
                                            if (textView4 != null) {
                                                viewId = 2131362155;
                                                MaterialButton materialButton = (MaterialButton) c_2.i(inflate, 2131362155);
                                                if (materialButton != null) {
                                                    viewId = 2131362266;
                                                    CountryCodePicker countryCodePicker = (CountryCodePicker) c_2.i(inflate, 2131362266);
                                                    if (countryCodePicker != null) {
                                                        viewId = 2131362267;
                                                        TextInputLayout textInputLayout = (TextInputLayout) c_2.i(inflate, 2131362267);
                                                        if (textInputLayout != null) {
                                                            viewId = 2131362268;
                                                            TextInputEditText editText = (TextInputEditText) c_2.i(inflate, 2131362268);
                                                            if (editText != null) {
                                                                viewId = 2131362354;
                                                                TextView textView5 = (TextView) c_2.i(inflate, 2131362354);
                                                                if (textView5 != null) {
                                                                    viewId = 2131362507;
                                                                    ProgressBar progressBar = (ProgressBar) c_2.i(inflate, 2131362507);
                                                                    if (progressBar != null) {
                                                                        viewId = 2131362520;
                                                                        RecyclerView recyclerView = (RecyclerView) c_2.i(inflate, 2131362520);
                                                                        if (recyclerView != null) {
                                                                            viewId = 2131362543;
                                                                            if ((NestedScrollView) c_2.i(inflate, 2131362543) != null) {
                                                                                viewId = 2131362546;
                                                                                if ((ConstraintLayout) c_2.i(inflate, 2131362546) != null) {
                                                                                    CoordinatorLayout root = (CoordinatorLayout) inflate;
                                                                                    // The binding holds the root and every looked-up
                                                                                    // view except those only checked for presence. The
                                                                                    // fields below are read from it.
                                                                                    this.binding = new ByNumberBinding(root, cardView, textView, textView2, linearLayout, appBarLayout, linearLayout2, textView3, textView4, materialButton, countryCodePicker, textInputLayout, editText, textView5, progressBar, recyclerView);
                                                                                    try {
                                                                                        this.numberInput = (TextInputEditText) this.binding.numberInput;
                                                                                        this.countryPicker = (CountryCodePicker) this.binding.countryPicker;
                                                                                        this.statusText = this.binding.statusText;
                                                                                        this.searchButton = this.binding.searchButton;
                                                                                        this.progressBar = (ProgressBar) this.binding.progressBar;
                                                                                        this.mainActivity = (MainActivity) getActivity();
                                                                                        this.contactsAdapter = new ContactListAdapter(new ArrayList<>(), getActivity());
                                                                                        getActivity();
                                                                                        // The list never scrolls by itself, and nested
                                                                                        // scrolling is turned off below, so scrolling is
                                                                                        // left to other views in the layout.
                                                                                        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity()) {
                                                                                            @Override
                                                                                            public final boolean canScrollVertically() {
                                                                                                return false;
                                                                                            }
                                                                                        };
                                                                                        RecyclerView resultsList = (RecyclerView) this.binding.resultsList;
                                                                                        resultsList.setLayoutManager(linearLayoutManager);
                                                                                        resultsList.setAdapter(getContactsAdapter());
                                                                                        resultsList.setNestedScrollingEnabled(false);
                                                                                    } catch (Exception e) {
                                                                                        int errorInit = AppConstants.stable;
                                                                                        AppHelper.logException(e);
                                                                                    }
                                                                                    // Listener wiring has its own try, so a failure here
                                                                                    // is logged without undoing the fields set above or
                                                                                    // stopping applyDefaultCountry and the return.
                                                                                    try {
                                                                                        ((TextInputEditText) this.binding.numberInput).setOnEditorActionListener(new SearchEditorActionListener(2, this));
                                                                                        ((TextInputEditText) this.binding.numberInput).addTextChangedListener(new SearchTextWatcher(6, this));
                                                                                        ((TextView) this.binding.countText).setOnClickListener(new FragmentClickListener(this, 0));
                                                                                        this.searchButton.setOnClickListener(new FragmentClickListener(this, 1));
                                                                                    } catch (Exception e) {
                                                                                        int errorInit = AppConstants.stable;
                                                                                        AppHelper.logException(e);
                                                                                    }
                                                                                    // Called here so an empty input shows the configured
                                                                                    // default country as soon as the view exists.
                                                                                    applyDefaultCountry();
                                                                                    return root;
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
        // Reached when any lookup returns null. viewId holds the id of the first missing view, and
        // getResourceName turns it into a readable name for the exception.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(viewId)));
    }
}
