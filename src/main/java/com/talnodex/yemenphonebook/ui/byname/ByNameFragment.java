/*
 * Searches for phone contacts by name: performSearch runs a chain of gates, and only after all
 * pass does sendSearchRequest post a JSON body encrypted with AesCipher through Retrofit. The
 * gates are a daily count, restriction flags, a local or remote check, a busy flag, connectivity
 * and input validation. onCreateView must run first, since it creates the binding, the adapter and
 * the view fields that the other methods use. addResultsToList copies searchResults into the
 * adapter and hands over to handleResults, which reports the count, inserts an ad and may expand
 * the list. setLoading and showMessage switch the busy state, which isSearching, the search button
 * and the progress bar share.
 */
package com.talnodex.yemenphonebook.ui.byname;

import common.AppHelper;


import okhttp3.RequestBody;

import app.crypto.AesCipher;

import app.api.ApiHelper;

import app.handlers.SearchEditorActionListener;
import app.handlers.SearchTextWatcher;

import app.contacts.ContactListAdapter;

import databinding.ByNameBinding;

import app.settings.AppConfig;
import app.settings.PhoneEntry;
import app.settings.PrefsCounter;

import prefs.Preferences;

import app.device.DeviceInfoCollector;

import app.data.catalog.ValueType;

import app.net.callback.RetrofitClients;

import app.contact.search.ByNameClickListener;
import app.contact.search.ContactSearchCallback;

import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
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
import com.hbb20.CountryCodePicker;
import com.talnodex.yemenphonebook.activity.MainActivity;

import app.activity.TaskRunnable;

import androidx.fragment.app.FragmentActivity;

import base.SearchFragment;

import java.util.ArrayList;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;


public final class ByNameFragment extends SearchFragment {
    public static final int defaultValue = 0;
    /**
     * Final and set to true by the only constructor, so addResultsToList copies every result
     * rather than stopping after index 10.
     */
    public final boolean defaultMode;
    public ByNameBinding binding;
    public int counter;
    /**
     * Country calling code sent with each request; it starts as 967 and is replaced by the
     * picker's selection in performSearch before any request is sent.
     */
    public String countryCode;
    public String countryName;
    public CountryCodePicker countryPicker;
    public ContactListAdapter contactsAdapter;
    /**
     * True between setLoading(true) and setLoading(false); while it is true, performSearch posts a
     * task on the button instead of starting a second request.
     */
    public boolean isSearching;
    public MainActivity activity;
    /**
     * Formatted query of the latest search that got past the early gates; it is set before
     * validation, so a rejected input still replaces it.
     */
    public String lastQuery;
    public TextInputEditText nameInput;
    public ProgressBar progressBar;
    public MaterialButton searchButton;
    public TextView statusView;
    /**
     * Result list read as PhoneEntry items; setLoading(true) clears it, and when it holds more
     * entries than the adapter, handleResults shows the more-results bar.
     */
    public final ArrayList searchResults;

    public ByNameFragment() {
        this.lastQuery = "";
        this.countryName = "YEMEN";
        this.countryCode = "967";
        this.defaultMode = true;
        this.searchResults = new ArrayList();
    }

    /**
     * Clears the status text and, through showMessage, always leaves the loading state.
     */
    public static void resetStatus(ByNameFragment fragment) {
        fragment.showMessage("");
    }

    /**
     * Copies each entry of searchResults into the adapter as a new PhoneEntry built from the same
     * fields, then calls handleResults. With three results lastIndex is 2, so indices 0, 1 and 2
     * are copied and the loop breaks after index 2. With none, lastIndex is -1, the loop is
     * skipped and only handleResults runs. An exception inside the loop skips handleResults, since
     * both sit in the same try.
     */
    public static final void addResultsToList(ByNameFragment fragment) {
        int lastIndex = fragment.searchResults.size();

        try {
            lastIndex = lastIndex - 1;
            if(lastIndex >= 0) {
                boolean addAll;
                int index;
                ContactListAdapter adapter;
                PhoneEntry entry;
                index = 0;

                // Without defaultMode only the first eleven results are copied into the adapter
                while(true) {
                    addAll = fragment.defaultMode;
                    if(index > 10 || addAll) {
                        if(addAll) {
                            adapter = fragment.getContactsAdapter();
                            // Each adapter item is a new PhoneEntry object, so the adapter and
                            // searchResults do not share entry instances.
                            entry = new PhoneEntry(((PhoneEntry)fragment.searchResults.get(index)).entryId, ((PhoneEntry)fragment.searchResults.get(index)).name, String.valueOf(((PhoneEntry)fragment.searchResults.get(index)).number), String.valueOf(((PhoneEntry)fragment.searchResults.get(index)).numberWithKey), String.valueOf(((PhoneEntry)fragment.searchResults.get(index)).country), String.valueOf(((PhoneEntry)fragment.searchResults.get(index)).keyNumber), ((PhoneEntry)fragment.searchResults.get(index)).sortIndex, ((PhoneEntry)fragment.searchResults.get(index)).isFavorite, ((PhoneEntry)fragment.searchResults.get(index)).isVisible);
                            adapter.addContact(entry);
                        }
                    } else {
                        adapter = fragment.getContactsAdapter();
                        entry = new PhoneEntry(((PhoneEntry)fragment.searchResults.get(index)).entryId, ((PhoneEntry)fragment.searchResults.get(index)).name, String.valueOf(((PhoneEntry)fragment.searchResults.get(index)).number), String.valueOf(((PhoneEntry)fragment.searchResults.get(index)).numberWithKey), String.valueOf(((PhoneEntry)fragment.searchResults.get(index)).country), String.valueOf(((PhoneEntry)fragment.searchResults.get(index)).keyNumber), ((PhoneEntry)fragment.searchResults.get(index)).sortIndex, ((PhoneEntry)fragment.searchResults.get(index)).isFavorite, ((PhoneEntry)fragment.searchResults.get(index)).isVisible);
                        adapter.addContact(entry);
                    }

                    // Comparing with lastIndex rather than size ends the loop right after the last
                    // valid index.
                    if(index == lastIndex) {
                        break;
                    }

                    ++index;
                }
            }

            fragment.handleResults();
        } catch (Exception e) {
            AppHelper.logException(e);
        }
    }

    // Called when the view is destroyed; drops the view binding
    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Once binding is null, handleResults and setResultsVisible would throw, so they must only
        // run while the view exists.
        this.binding = null;
    }

    // Called on resume; fills in a pasted name and searches it when auto search is on
    @Override
    public final void onResume() {
        super.onResume();
        // The pasted name is read through Preferences while the auto-search flag comes from the
        // default shared preferences; performSearch clears both.
        String pastedName = Preferences.getString("Auto_Paste_Search_Name", "");
        boolean autoSearch = PreferenceManager.getDefaultSharedPreferences(AppHelper.getContext()).getBoolean("Auto_Search_For_Name", false);
        if (!"".equals(pastedName)) {
            TextView input = this.nameInput;
            if (input != null) {
                input.setText(String.valueOf(pastedName));
            }
        }
        // A search only starts when a name was actually pasted, so the flag alone with an empty
        // name does nothing.
        if (autoSearch && !"".equals(pastedName)) {
            this.performSearch();
        }
    }

    /**
     * Chooses one of three outcomes from the adapter's item count compared with searchResults.
     * Zero items shows the empty message. Otherwise it increments the per-day counter under the
     * key that performSearch compares with its limit, and shows the count. When searchResults
     * holds more than the adapter, for example 40 results against 25 items, it also shows the
     * more-results bar.
     */
    public final void handleResults() {
        if (this.getContactsAdapter().getItemCount() == 0 || this.getContactsAdapter().getItemCount() == -1) {
            String string = getResources().getString(2132017592);
            this.showMessage(string);
        } else if (this.getContactsAdapter().getItemCount() <= 0 || this.searchResults.size() <= this.getContactsAdapter().getItemCount()) {
            PrefsCounter.incrementCounter("Count_Search_For_Contact_By_Name_In_Day-" + DeviceInfoCollector.dateString);
            this.showMessage(getResources().getString(2132017276) + ' ' + this.getContactsAdapter().getItemCount());
            MainActivity mainActivity = this.activity;
            // The status text was built before this call, so the count it shows does not include
            // the inserted ad.
            mainActivity.insertAdIntoList(this.getContactsAdapter());
            // The list is only expanded above five items; performSearch collapsed it at the start,
            // so smaller lists stay collapsed here.
            if (this.getContactsAdapter().getItemCount() > 5) {
                this.setResultsVisible(true);
            }
        } else {
            PrefsCounter.incrementCounter("Count_Search_For_Contact_By_Name_In_Day-" + DeviceInfoCollector.dateString);
            this.showMessage(getResources().getString(2132017276) + ' ' + this.getContactsAdapter().getItemCount());
            // The bar's text carries the full size of searchResults, not the adapter count shown
            // in the status line.
            this.binding.moreResultsView.setVisibility(0);
            ((TextView) this.binding.moreResultsText).setText("يوجد اكثر من " + this.searchResults.size() + " انقر هنا لعرضها ");
            MainActivity mainActivity = this.activity;
            mainActivity.insertAdIntoList(this.getContactsAdapter());
            if (this.getContactsAdapter().getItemCount() > 5) {
                this.setResultsVisible(true);
            }
        }
    }

    /**
     * Both branches pass the same text on, so an empty message hides the status view and any other
     * shows it; the call always ends the loading state, which is why failure paths call
     * showMessage("") to bring the search button back.
     */
    public final void showMessage(String message) {
        if ("".equals(message)) {
            this.setStatusText("");
        } else {
            this.setStatusText(message);
        }

        this.setLoading(false);
    }

    /**
     * INVISIBLE (4) keeps the button's layout space while the progress bar takes its place.
     * Exceptions are caught, which covers calls made before onCreateView() has assigned the view fields.
     */
    public final void setLoading(boolean isLoading) {
        try {
            if (isLoading) {
                this.isSearching = true;
                this.searchButton.setEnabled(false);
                this.searchButton.setText("X");
                this.searchButton.setVisibility(4);
                this.progressBar.setVisibility(0);
                String message = getResources().getString(2132017256);
                this.setStatusText(message);
                ContactListAdapter adapter = this.getContactsAdapter();
                // The adapter's list is replaced and notified before the request, so the previous
                // search's results vanish as soon as a new one starts.
                adapter.contacts = new ArrayList<>();
                adapter.notifyDataSetChanged();
                this.searchResults.clear();
            } else {
                this.isSearching = false;
                this.searchButton.setEnabled(true);
                this.searchButton.setText(getResources().getString(2132017277));
                this.progressBar.setVisibility(4);
                this.searchButton.setVisibility(0);
                // Focus returns to the name field so the user can edit and search again.
                this.nameInput.requestFocus();
            }
        } catch (Exception e) {
            AppHelper.logException(e);
        }
    }

    /**
     * Builds the request from the common fields added by ApiHelper.fillRequestParams plus the name
     * and country code. It encrypts the JSON text with AesCipher keyed by the Api_Enc_SecretKey
     * preference and enqueues an asynchronous searchByName call. The ContactSearchCallback
     * receives this fragment, the code and the query. A JSONException from put is not caught here;
     * it reaches performSearch's handler, which ends the loading state.
     */
    public final void sendSearchRequest(String countryCode, String query) throws JSONException {
        JSONObject request = new JSONObject();
        ApiHelper.fillRequestParams(request);
        request.put("Contact_Name", query);
        request.put("Contact_KeyNumber", countryCode);

        try {
            String json = request.toString();
            String encrypted = new AesCipher(String.valueOf(Preferences.getString("Api_Enc_SecretKey", "000"))).encrypt(json);
            // Line breaks are removed from the cipher text so the body is a single line.
            encrypted = encrypted.replace("\n", "");
            RequestBody body = RequestBody.create(encrypted, RetrofitClients.jsonMediaType);
            // enqueue returns at once; the fragment stays in its loading state until something
            // calls showMessage or setLoading(false).
            RetrofitClients.secondaryApi.searchByName("searchbyname", body).enqueue(new ContactSearchCallback(this, countryCode, query, 0));
        } catch (Exception e) {
            // A failure before the call is queued ends the loading state so the button works
            // again.
            this.showMessage("");
            Log.d("ConnectFailed", String.valueOf(e.getMessage()));
            AppHelper.logException(e);
        }

    }

    public final void moveCursorToEnd() {
        try {
            // Placing the selection at the text length puts the cursor after the last character;
            // an empty field is left alone.
            if (String.valueOf(this.nameInput.getText()).length() > 0) {
                this.nameInput.setSelection(this.nameInput.length());
            }
        } catch (Exception e) {
            AppHelper.logException(e);
        }

    }

    /**
     * Rejects, in order, empty input, input that is only a number and input shorter than eight
     * characters, showing a message for each. The pattern accepts an optional minus, digits and an
     * optional decimal part, so "123" and "-4.5" are refused while "Ali 123" is not. Length counts
     * every character including spaces: "Ali Said" (8) passes, "Ali Ali" (7) does not.
     */
    public final boolean validateInput() {
        try {
            String text = String.valueOf(this.nameInput.getText());
            Pattern pattern = Pattern.compile("-?\\d+(\\.\\d+)?");
            boolean isNumber = pattern.matcher(text).matches();
            if (text.length() == 0 || text.length() == 0 || "".equals(text)) {
                this.moveCursorToEnd();
                AppHelper.showMessage("أدخل الاسم المراد البحث عنه أولاً\"");
                return false;
            }
            if (isNumber) {
                this.moveCursorToEnd();
                AppHelper.showMessage("يجب ادخال اسم وليس رقم");
                return false;
            }
            if (text.length() < 8) {
                AppHelper.showMessage("هذا النص صغير احرص على ان يكون الاسم الاول والثاني واللقب");
                return false;
            }
            return true;
        } catch (Exception e) {
            AppHelper.logException(e);
            return true;
        }
    }

    /**
     * Runs its gates in a fixed order and stops at the first that refuses: daily limit,
     * restriction flags, the local or remote check, a search already in progress, connectivity and
     * input validation. Only then does it hide the keyboard and enter the loading state. It then
     * either shows the premium prompt or saves the history entry and sends the request. Any
     * exception is logged and ends the loading state.
     */
    public final void performSearch() {
        try {
            // Both auto-search preferences are cleared before any check. An auto search started
            // from onResume() therefore runs at most once per pasted name, even when the search is then
            // refused.
            Preferences.putString("Auto_Paste_Search_Name", "");
            Preferences.putBoolean("Auto_Search_For_Name", false);
            // The results area is collapsed first, so a refused search also hides the previous
            // results.
            this.setResultsVisible(false);
            String date = DeviceInfoCollector.dateString;
            // Reads the per-day key that handleResults increments; once the stored count reaches
            // AppConfig.requestTimeoutSeconds, a dialog is shown and nothing else runs.
            if (Preferences.getInt(0, "Count_Search_For_Contact_By_Name_In_Day-" + date) >= AppConfig.requestTimeoutSeconds) {
                AppHelper.showDialog(requireContext(), "لا يمكنك البحث ", "لقد تجاوزت عدد المرات المسموح بها للبحث في اليوم الواحد");
            } else if (DeviceInfoCollector.defaultSetting.equals("SearchForContactByName") && "False".equals(DeviceInfoCollector.enabledFlag)) {
                AppHelper.showInfoDialog(requireContext(), "تم تقييدك من البحث بالاسم", "تم تقييدك حتى تاريخ " + DeviceInfoCollector.pendingTitle + "  وذلك " + DeviceInfoCollector.pendingMessage);
            } else {
                String query = AppHelper.formatInput(String.valueOf(this.nameInput.getText()), ValueType.String);
                boolean blocked;
                // Matches the setup in onCreateView, which loads local data only when
                // AppConfig.isUpdateRequired is false; a true result from either check ends the
                // search here.
                if (AppConfig.isUpdateRequired) {
                    blocked = AppHelper.searchRemote(requireContext(), query);
                } else {
                    blocked = AppHelper.searchLocal(requireContext(), query);
                }

                if (!blocked) {
                    MainActivity mainActivity = this.activity;
                    mainActivity.loadNativeAd();
                    // Country name and code are read from the picker before validation, so
                    // sendSearchRequest receives the current selection.
                    this.countryName = this.countryPicker.getSelectedCountryName().toString();
                    this.countryCode = this.countryPicker.getSelectedCountryCode().toString();
                    this.lastQuery = query;
                    if (this.isSearching) {
                        // While a request is busy no new one is sent; a TaskRunnable is posted to
                        // run on the button's UI thread instead.
                        this.searchButton.post(new TaskRunnable(17, this));
                    } else {
                        this.setStatusText("");
                        boolean connected = AppHelper.checkConnection(requireActivity(), false);
                        try {
                            if (!connected) {
                                if ("ConnectOnline".equals("ConnectOnline")) {
                                    AppHelper.showConnectDialog(requireContext());
                                }

                                // Returning here happens before setLoading(true), so the button
                                // stays enabled.
                                return;
                            }
                            if (!this.validateInput()) {
                                return;
                            }
                        } catch (Exception e) {
                            AppHelper.logMessage(String.valueOf(e.getMessage()));
                            return;
                        }

                        FragmentActivity hostActivity = getActivity();
                        if (hostActivity != null) {
                            AppHelper.hideKeyboard(hostActivity);
                        }

                        // setLoading(true) also clears the old results and the adapter before the
                        // new request goes out.
                        this.setLoading(true);
                        if (Boolean.TRUE.equals(AppConfig.isRated) && Boolean.TRUE.equals(AppConfig.isPremium)) {
                            AppHelper.showPremiumPrompt(requireActivity());
                            // With both flags set no request is sent; showMessage("") ends the
                            // loading state that was just entered.
                            this.showMessage("");
                        } else {
                            if (Boolean.TRUE.equals(AppConfig.isRated) && Boolean.TRUE.equals(AppConfig.isAdFree) && Boolean.TRUE.equals(AppConfig.isDebugMode)) {
                                AppHelper.showRatePrompt(requireActivity());
                            }

                            // The history entry is saved before the request is sent, so it is
                            // recorded even if sending then fails.
                            AppHelper.saveSearchHistory("2", this.countryCode, this.lastQuery, date, date);
                            this.sendSearchRequest(this.countryCode, this.lastQuery);
                        }
                    }
                }
            }
        } catch (Exception e) {
            AppHelper.logMessage(String.valueOf(e.getMessage()));
            this.showMessage("");
        }
    }

    /**
     * Shown means VISIBLE with width MATCH_PARENT (-1) and height WRAP_CONTENT (-2); hidden means
     * height 0 and GONE (8), so the hidden container takes no space.
     */
    public final void setResultsVisible(boolean isVisible) {
        if (isVisible) {
            this.binding.resultsContainer.setVisibility(0);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-1, -2);
            this.binding.resultsContainer.setLayoutParams(params);
        } else {
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-1, 0);
            this.binding.resultsContainer.setLayoutParams(params);
            this.binding.resultsContainer.setVisibility(8);
        }

    }

    public final ContactListAdapter getContactsAdapter() {
        return this.contactsAdapter;
    }

    /**
     * GONE (8) removes an empty status line from the layout instead of leaving blank space;
     * statusView is assigned only in onCreateView, so this must not run before it.
     */
    public final void setStatusText(String s) {
        TextView view = this.statusView;
        view.setText(s);
        if ("".equals(s)) {
            view.setVisibility(8);
        } else {
            view.setVisibility(0);
        }
    }

    // Inflates the layout, binds the required views and wires up the listeners
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(2131558460, group, false);
        CoordinatorLayout root = (CoordinatorLayout) view;
        int id;
        // Each required child view is looked up in turn; the first missing one is reported below
        missingView: {
            // id is set before each check so that, after a break, the exception below names the
            // view that was missing.
            id = 2131361841;
            CardView cardView = (CardView) c_2.i(view, 2131361841);
            if (cardView == null) {
                break missingView;
            }
            id = 2131361842;
            TextView firstLabel = (TextView) c_2.i(view, 2131361842);
            if (firstLabel == null) {
                break missingView;
            }
            id = 2131361843;
            TextView secondLabel = (TextView) c_2.i(view, 2131361843);
            if (secondLabel == null) {
                break missingView;
            }
            id = 2131361844;
            LinearLayout firstLayout = (LinearLayout) c_2.i(view, 2131361844);
            if (firstLayout == null) {
                break missingView;
            }
            id = 2131361876;
            AppBarLayout appBar = (AppBarLayout) c_2.i(view, 2131361876);
            if (appBar == null) {
                break missingView;
            }
            id = 2131361932;
            LinearLayout secondLayout = (LinearLayout) c_2.i(view, 2131361932);
            if (secondLayout == null) {
                break missingView;
            }
            id = 2131361985;
            // Some views are only checked for presence and are not passed to the binding.
            if ((LinearLayout) c_2.i(view, 2131361985) == null) {
                break missingView;
            }
            id = 2131361996;
            TextView thirdLabel = (TextView) c_2.i(view, 2131361996);
            if (thirdLabel == null) {
                break missingView;
            }
            id = 2131361997;
            if ((LinearLayout) c_2.i(view, 2131361997) == null) {
                break missingView;
            }
            id = 2131361998;
            TextView fourthLabel = (TextView) c_2.i(view, 2131361998);
            if (fourthLabel == null) {
                break missingView;
            }
            id = 2131362155;
            MaterialButton button = (MaterialButton) c_2.i(view, 2131362155);
            if (button == null) {
                break missingView;
            }
            id = 2131362266;
            CountryCodePicker picker = (CountryCodePicker) c_2.i(view, 2131362266);
            if (picker == null) {
                break missingView;
            }
            id = 2131362264;
            TextInputEditText input = (TextInputEditText) c_2.i(view, 2131362264);
            if (input == null) {
                break missingView;
            }
            id = 2131362354;
            TextView statusLabel = (TextView) c_2.i(view, 2131362354);
            if (statusLabel == null) {
                break missingView;
            }
            id = 2131362438;
            ImageButton clearButton = (ImageButton) c_2.i(view, 2131362438);
            if (clearButton == null) {
                break missingView;
            }
            id = 2131362507;
            ProgressBar bar = (ProgressBar) c_2.i(view, 2131362507);
            if (bar == null) {
                break missingView;
            }
            id = 2131362520;
            RecyclerView list = (RecyclerView) c_2.i(view, 2131362520);
            if (list == null) {
                break missingView;
            }
            id = 2131362543;
            if ((NestedScrollView) c_2.i(view, 2131362543) == null) {
                break missingView;
            }
            id = 2131362546;
            if ((ConstraintLayout) c_2.i(view, 2131362546) == null) {
                break missingView;
            }

            this.binding = new ByNameBinding(root, cardView, firstLabel, secondLabel, firstLayout, appBar, secondLayout, thirdLabel, fourthLabel, button, picker, input, statusLabel, clearButton, bar, list);
            // The cast requires the host to be MainActivity; activity is later used to load and
            // insert ads.
            this.activity = (MainActivity) getActivity();
            CharSequence inputText = ((TextInputEditText) this.binding.nameInput).getText();
            // The preset applies only while the name field is empty, and AppConfig.countryCode
            // must then be numeric, since Integer.parseInt throws here outside the try below.
            if (inputText.length() == 0 && !"".equals(AppConfig.countryCode)) {
                ((CountryCodePicker) this.binding.countryPicker).setCountryForPhoneCode(Integer.parseInt(AppConfig.countryCode));
            }
            try {
                // Each view creation gets a new, empty adapter; getContactsAdapter returns this
                // field, so it must be set before the RecyclerView is given its adapter.
                this.contactsAdapter = new ContactListAdapter(new ArrayList<>(), getActivity());
                getActivity();
                LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity()) {
                    // Scrolling is left to the enclosing NestedScrollView
                    @Override
                    public final boolean canScrollVertically() {
                        return false;
                    }
                };
                if (Build.VERSION.SDK_INT >= 26) {
                    ((TextInputEditText) this.binding.nameInput).setFocusable(true);
                }
                RecyclerView contactsList = (RecyclerView) this.binding.contactsList;
                contactsList.setLayoutManager(layoutManager);
                contactsList.setAdapter(this.getContactsAdapter());
                contactsList.setNestedScrollingEnabled(false);
                ((ImageButton) this.binding.menuButton).setOnClickListener(new ByNameClickListener(this, 0));
                // The view fields used by the other methods are set only here, after the list
                // setup; an exception earlier in this try leaves them null and is only logged.
                this.nameInput = (TextInputEditText) this.binding.nameInput;
                this.countryPicker = (CountryCodePicker) this.binding.countryPicker;
                this.statusView = this.binding.statusText;
                this.searchButton = this.binding.searchButton;
                this.progressBar = (ProgressBar) this.binding.progressIndicator;
                // Local data is loaded only when performSearch will call AppHelper.searchLocal,
                // under the same isUpdateRequired check.
                if (!AppConfig.isUpdateRequired) {
                    AppHelper.loadLocalData();
                }
                ((TextInputEditText) this.binding.nameInput).setOnEditorActionListener(new SearchEditorActionListener(1, this));
                ((TextInputEditText) this.binding.nameInput).addTextChangedListener(new SearchTextWatcher(5, this));
                ((TextView) this.binding.moreResultsText).setOnClickListener(new ByNameClickListener(this, 1));
                // ByNameClickListener is attached to three views with the integers 0, 1 and 2,
                // which tell the handlers apart; the editor-action and text-change listeners also
                // receive this fragment.
                this.searchButton.setOnClickListener(new ByNameClickListener(this, 2));
            } catch (Exception e) {
                AppHelper.logException(e);
            }
            return root;
        }
        // Reached only through a break above; the message carries the resource name of the last id
        // tried.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
