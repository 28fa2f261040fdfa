/*
 * Handles the reply to a contact search by name (mode 0) or by number (any other mode), and
 * resends the search when the call fails. onResponse first drops failed or flagged replies. It
 * then either shows an alert dialog or handles, in order, the notification, the warning, the
 * summary texts and the contacts list. Each usable contact becomes a PhoneEntry in the fragment's
 * result list before the fragment is told to show the results. The fetched list is also kept in
 * the shared ContactsClsKt.ContactSearchInfoList, and notification details go into static
 * AppConfig fields. onFailure rebuilds the request from query and keyNumber, encrypts it with AES
 * and enqueues it with an ApiCallback, then reports the original failure.
 */
package app.contact.search;

import common.AppConstants;

import common.AppHelper;

import request.CryptoCompanion;

import request.CryptoHelper;

import okhttp3.MediaType;

import okhttp3.RequestBody;

import app.crypto.AesCipher;

import app.api.ApiHelper;

import app.settings.AppConfig;

import app.settings.PhoneEntry;

import app.settings.PrefsCounter;

import app.ui.dialog.LayoutDefaults;

import app.ui.dialog.ThemeDefaults;

import app.net.callback.ApiCallback;

import app.net.callback.Constants;

import app.net.callback.RetrofitClients;

import checks.ArgChecks;

import base.SearchFragment;

import phone.ContactKeys;

import app.util.HashUtils;

import prefs.Preferences;

import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.talnodex.yemenphonebook.MainApplication;
import com.talnodex.yemenphonebook.R;
import com.talnodex.yemenphonebook.model.Contact_Info_Response;
import com.talnodex.yemenphonebook.model.Contact_Search_Response;
import com.talnodex.yemenphonebook.model.Contact_Summary_Response;
import com.talnodex.yemenphonebook.model.ContactsClsKt;
import com.talnodex.yemenphonebook.model.Notification;
import com.talnodex.yemenphonebook.model.Warning_Response;
import com.talnodex.yemenphonebook.ui.byname.ByNameFragment;
import com.talnodex.yemenphonebook.ui.bynumber.ByNumberFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements the raw Retrofit Callback, so both methods take an untyped Call and cast
 * response.body() to Contact_Search_Response themselves.
 */
public final class ContactSearchCallback implements Callback {

    // 0 = search by name, any other value = search by number
    public final int mode;
    /**
     * Both callbacks cast this field to ByNameFragment when mode is 0 and to ByNumberFragment
     * otherwise. If it is the wrong kind, the first callback throws ClassCastException.
     */
    public final SearchFragment fragment;
    /**
     * Read only in onFailure, where it is sent as Contact_KeyNumber in the resent request.
     */
    public final String keyNumber;
    /**
     * Only onFailure reads this, sending it as Contact_Name in mode 0 and as Contact_Number
     * otherwise.
     */
    public final String query;

    /**
     * Stores the arguments as given and checks none of them, so the pairing of mode and fragment
     * type is up to the caller.
     */
    public ContactSearchCallback(SearchFragment fragment, String keyNumber, String query, int mode) {
        this.mode = mode;
        this.fragment = fragment;
        this.keyNumber = keyNumber;
        this.query = query;
    }

    /**
     * Both branches follow the same order: gate on the HTTP result, count the search, then either
     * show the alert or process notification, warning and contacts. A non-null contacts list
     * returns early. Otherwise the no-results snackbar and the final showMessage("") follow.
     */
    @Override
    public void onResponse(Call call, Response response) {
        // Any mode other than 0 goes to the by-number branch, so there is no third case.
        switch (this.mode) {
            case 0: {
                ArgChecks.checkParameter("call", call);
                ArgChecks.checkParameter("response", response);
                ByNameFragment byNameFragment = (ByNameFragment) this.fragment;
                // The body can be null, for example on an error status. In that case
                // String.valueOf below yields "null", and every later read is guarded by a null
                // check.
                Contact_Search_Response searchResponse = (Contact_Search_Response) response.body();
                String responseText = String.valueOf(searchResponse);
                int constantsValue = Constants.defaultValue;
                // When showResponseMessage returns true, or the status is not exactly 200, or
                // Retrofit reports failure, the fragment is reset and nothing is counted or shown.
                boolean hasResponseMessage = ApiHelper.showResponseMessage(responseText, String.valueOf(response.code()));
                if (hasResponseMessage || response.code() != 200 || !response.isSuccessful()) {
                    ByNameFragment.resetStatus(byNameFragment);
                    return;
                }
                // Incremented only after the gate passes, so rejected replies do not raise the
                // stored count.
                PrefsCounter.incrementCounter("NumberOf_Contact_Search_ByName");
                // An alert equal to "Yes" wins over everything else. Notification, warning and
                // contacts are all skipped, and control falls through to showMessage("") at the
                // end.
                if ((searchResponse == null ? null : searchResponse.getAlert()) != null && ArgChecks.areEqual(searchResponse == null ? null : searchResponse.getAlert(), "Yes")) {
                    String alertTitle = String.valueOf(searchResponse.getAlert_Title());
                    String alertBody = String.valueOf(searchResponse.getAlert_Body());
                    int layoutValue = LayoutDefaults.defaultValue;
                    AppHelper.showDialog(byNameFragment.requireContext(), alertTitle, alertBody);
                } else {
                    // A notification's ID, title and body are copied into three static AppConfig
                    // fields. The ID is also saved under Last_Notification_ID, then a system
                    // notification is posted with the title and body.
                    if ((searchResponse == null ? null : searchResponse.getNotification()) != null) {
                        Notification notification = searchResponse.getNotification();
                        ArgChecks.checkNotNull(notification);
                        AppConfig.lastSyncStatus = String.valueOf(notification.getNotification_ID());
                        Notification notification2 = searchResponse.getNotification();
                        ArgChecks.checkNotNull(notification2);
                        AppConfig.appVersion = String.valueOf(notification2.getNotification_Title());
                        Notification notification3 = searchResponse.getNotification();
                        ArgChecks.checkNotNull(notification3);
                        AppConfig.lastSearch = String.valueOf(notification3.getNotification_Body());
                        Preferences.putString("Last_Notification_ID", AppConfig.lastSyncStatus);
                        MainApplication application = MainApplication.instance;
                        HashUtils.showNotification(AppHelper.getContext(), AppConfig.appVersion, AppConfig.lastSearch);
                    }
                    // A warning only adds a dialog. Processing continues, so a single reply can
                    // show a notification, a warning and its contacts together.
                    if ((searchResponse == null ? null : searchResponse.getWarning()) != null) {
                        Warning_Response warning = searchResponse.getWarning();
                        ArgChecks.checkNotNull(warning);
                        String warningTitle = String.valueOf(warning.getWarning_Title());
                        Warning_Response warning2 = searchResponse.getWarning();
                        ArgChecks.checkNotNull(warning2);
                        String warningBody = String.valueOf(warning2.getWarning_Body());
                        int layoutValue = LayoutDefaults.defaultValue;
                        AppHelper.showDialog(byNameFragment.requireContext(), warningTitle, warningBody);
                    }
                    // Only a non-null list enters here. It ends in the return below, even when the
                    // list is empty, so an empty list gets neither the snackbar nor
                    // showMessage("").
                    if ((searchResponse == null ? null : searchResponse.getContactsList()) != null) {
                        // The summary texts are optional. Each view is set only when the binding
                        // and that TextView are both non-null, and a missing summary leaves both
                        // views unchanged.
                        if ((searchResponse == null ? null : searchResponse.getContact_Summary()) != null) {
                            if (byNameFragment.binding != null) {
                                TextView summaryView = byNameFragment.binding.summaryText;
                                if (summaryView != null) {
                                    Contact_Summary_Response contact_Summary_Response = null;
                                    if (searchResponse != null) {
                                        contact_Summary_Response = searchResponse.getContact_Summary();
                                    }
                                    ArgChecks.checkNotNull(contact_Summary_Response);
                                    summaryView.setText(String.valueOf(contact_Summary_Response.getSummary_Common()));
                                }
                            }
                            if (byNameFragment.binding != null) {
                                TextView countView = byNameFragment.binding.countText;
                                if (countView != null) {
                                    Contact_Summary_Response contact_Summary_Response2 = null;
                                    if (searchResponse != null) {
                                        contact_Summary_Response2 = searchResponse.getContact_Summary();
                                    }
                                    ArgChecks.checkNotNull(contact_Summary_Response2);
                                    countView.setText(String.valueOf(contact_Summary_Response2.getSummary_Common_Count()));
                                }
                            }
                        }
                        List<Contact_Info_Response> contactsList = searchResponse.getContactsList();
                        ArgChecks.checkNotNull(contactsList);
                        // Replaces the shared list with this reply's list. The loop below reads it
                        // back through the getter.
                        ContactsClsKt.ContactSearchInfoList = contactsList;
                        if (!ContactsClsKt.getContactSearchInfoList().isEmpty()) {
                            Iterable<Contact_Info_Response> searchInfoList = ContactsClsKt.getContactSearchInfoList();
                            // Null elements are dropped first, so the indexed loop over size never
                            // meets a null entry.
                            ArrayList<Contact_Info_Response> nonNullContacts = new ArrayList<>();

                            for (Contact_Info_Response element : searchInfoList) {
                                if (element != null) {
                                    nonNullContacts.add(element);
                                }
                            }
                            int size = nonNullContacts.size();

                            for (int i = 0; i < size; i++) {
                                if (!nonNullContacts.isEmpty()) {
                                    // Entries whose Contact_ID is -1 are skipped and produce no
                                    // PhoneEntry.
                                    if (nonNullContacts.get(i).getContact_ID() != -1) {
                                        int contactId = nonNullContacts.get(i).getContact_ID();
                                        String name = nonNullContacts.get(i).getContact_Name().toString();
                                        String contactKeyNumber = nonNullContacts.get(i).getContact_KeyNumber();
                                        String contactNumber = nonNullContacts.get(i).getContact_Number();
                                        // The number displayed is built from this contact's key
                                        // number and raw number. The raw number itself is kept as
                                        // a separate field of the entry.
                                        String formattedNumber = ContactKeys.format(contactKeyNumber, contactNumber);
                                        // "555" marks that the daily search limit was reached
                                        if (ArgChecks.areEqual(nonNullContacts.get(i).getContact_Number(), "555")) {
                                            // The break ends the whole loop. For a list [A, B with
                                            // number "555", C], A is added, the dialog appears, C
                                            // is never read, and addResultsToList still runs with
                                            // A.
                                            int layoutValue = LayoutDefaults.defaultValue;
                                            AppHelper.showDialog(byNameFragment.requireContext(), "لقد تجاوزت عدد المرات المسموح بها", "لقد تجاوزت عدد المرات المسموح بها في اليوم الواحد للبحث بواسطة الاسم حاول غداً");
                                            byNameFragment.showMessage("");
                                            break;
                                        }
                                        // This branch passes 1 and false where the by-number
                                        // branch passes 0 and the fragment's isCompleteNumber
                                        // flag.
                                        byNameFragment.searchResults.add(new PhoneEntry(contactId, name, contactNumber, formattedNumber,
                                                byNameFragment.countryName, byNameFragment.countryCode, 1, false, true));
                                    }
                                }
                            }
                            // Runs once, after all entries of this reply have been added,
                            // including when the loop stopped early.
                            ByNameFragment.addResultsToList(byNameFragment);
                            // The counter grows once for each reply with a non-empty list. The
                            // 20th such reply, and every later one, shows the prompt while
                            // PrefsCounter.hasShownHint is false.
                            if (++byNameFragment.counter >= 20 && !PrefsCounter.hasShownHint) {
                                int layoutValue = LayoutDefaults.defaultValue;
                                AppHelper.showPrompt(byNameFragment.requireActivity());
                            }
                        }
                        return;
                    }
                    // Reached only when the reply has no contacts list at all.
                    View rootView = byNameFragment.rootView;
                    if (rootView != null) {
                        int themeValue = ThemeDefaults.defaultValue;
                        AppHelper.showSnackbar("لم يتم العثور على نتائج", rootView);
                    }
                    int fragmentValue = ByNameFragment.defaultValue;
                }
                // Reached after an alert or after the no-results case, and clears the fragment's
                // message.
                byNameFragment.showMessage("");
                return;
            }
            default: {
                ArgChecks.checkParameter("call", call);
                ArgChecks.checkParameter("response", response);
                ByNumberFragment byNumberFragment = (ByNumberFragment) this.fragment;
                Contact_Search_Response searchResponse = (Contact_Search_Response) response.body();
                String responseText = String.valueOf(searchResponse);
                int constantsValue = Constants.defaultValue;
                boolean hasResponseMessage = ApiHelper.showResponseMessage(responseText, String.valueOf(response.code()));
                if (hasResponseMessage || response.code() != 200 || !response.isSuccessful()) {
                    // On a rejected reply the by-number fragment is reset through resetMessage
                    // instead of resetStatus.
                    ByNumberFragment.resetMessage(byNumberFragment);
                    return;
                }
                // Uses its own counter key, so name and number searches are counted apart.
                PrefsCounter.incrementCounter("NumberOf_Contact_Search_ByNumber");
                if ((searchResponse == null ? null : searchResponse.getAlert()) != null && ArgChecks.areEqual(searchResponse == null ? null : searchResponse.getAlert(), "Yes")) {
                    String alertTitle = String.valueOf(searchResponse.getAlert_Title());
                    String alertBody = String.valueOf(searchResponse.getAlert_Body());
                    int layoutValue = LayoutDefaults.defaultValue;
                    AppHelper.showDialog(byNumberFragment.requireContext(), alertTitle, alertBody);
                } else {
                    if ((searchResponse == null ? null : searchResponse.getNotification()) != null) {
                        Notification notification = searchResponse.getNotification();
                        ArgChecks.checkNotNull(notification);
                        AppConfig.lastSyncStatus = String.valueOf(notification.getNotification_ID());
                        Notification notification2 = searchResponse.getNotification();
                        ArgChecks.checkNotNull(notification2);
                        AppConfig.appVersion = String.valueOf(notification2.getNotification_Title());
                        Notification notification3 = searchResponse.getNotification();
                        ArgChecks.checkNotNull(notification3);
                        AppConfig.lastSearch = String.valueOf(notification3.getNotification_Body());
                        Preferences.putString("Last_Notification_ID", AppConfig.lastSyncStatus);
                        MainApplication application = MainApplication.instance;
                        HashUtils.showNotification(AppHelper.getContext(), AppConfig.appVersion, AppConfig.lastSearch);
                    }
                    if ((searchResponse == null ? null : searchResponse.getWarning()) != null) {
                        Warning_Response warning = searchResponse.getWarning();
                        ArgChecks.checkNotNull(warning);
                        String warningTitle = String.valueOf(warning.getWarning_Title());
                        Warning_Response warning2 = searchResponse.getWarning();
                        ArgChecks.checkNotNull(warning2);
                        String warningBody = String.valueOf(warning2.getWarning_Body());
                        int layoutValue = LayoutDefaults.defaultValue;
                        AppHelper.showDialog(byNumberFragment.requireContext(), warningTitle, warningBody);
                    }
                    if ((searchResponse != null ? searchResponse.getContactsList() : null) != null) {
                        if ((searchResponse == null ? null : searchResponse.getContact_Summary()) != null) {
                            if (byNumberFragment.binding != null) {
                                TextView summaryView = byNumberFragment.binding.summaryText;
                                if (summaryView != null) {
                                    Contact_Summary_Response contact_Summary_Response3 = null;
                                    if (searchResponse != null) {
                                        contact_Summary_Response3 = searchResponse.getContact_Summary();
                                    }
                                    ArgChecks.checkNotNull(contact_Summary_Response3);
                                    summaryView.setText(String.valueOf(contact_Summary_Response3.getSummary_Common()));
                                }
                            }
                            if (byNumberFragment.binding != null) {
                                TextView countView = byNumberFragment.binding.countText;
                                if (countView != null) {
                                    Contact_Summary_Response contact_Summary_Response4 = null;
                                    if (searchResponse != null) {
                                        contact_Summary_Response4 = searchResponse.getContact_Summary();
                                    }
                                    ArgChecks.checkNotNull(contact_Summary_Response4);
                                    countView.setText(String.valueOf(contact_Summary_Response4.getSummary_Common_Count()));
                                }
                            }
                        }
                        List<Contact_Info_Response> contact_Info_Response = searchResponse.getContactsList();
                        ArgChecks.checkNotNull(contact_Info_Response);
                        // The same shared field is overwritten here as in the by-name branch, so
                        // it always holds the most recent reply of either kind.
                        ContactsClsKt.ContactSearchInfoList = contact_Info_Response;
                        if (!ContactsClsKt.getContactSearchInfoList().isEmpty()) {
                            Iterable<Contact_Info_Response> contact_search_info_list = ContactsClsKt.getContactSearchInfoList();
                            ArrayList<Contact_Info_Response> arrayList = new ArrayList<>();

                            for (Contact_Info_Response contact_Info_Response4 : contact_search_info_list) {
                                if (contact_Info_Response4 != null) {
                                    arrayList.add(contact_Info_Response4);
                                }
                            }

                            List<Contact_Info_Response> contact_Info_Response5 = arrayList;
                            int size = contact_Info_Response5.size();
                            for (int i = 0; i < size; ++i) {

                                if (!contact_Info_Response5.isEmpty()) {
                                    // As in the by-name branch, entries with Contact_ID -1 are
                                    // skipped.
                                    if (contact_Info_Response5.get(i).getContact_ID() != -1) {
                                        int contactId = contact_Info_Response5.get(i).getContact_ID();
                                        // The name is passed on as returned, null included. The
                                        // key number and number read next are discarded.
                                        String name = contact_Info_Response5.get(i).getContact_Name();
                                        contact_Info_Response5.get(i).getContact_KeyNumber();
                                        contact_Info_Response5.get(i).getContact_Number();

                                        // Every entry carries the fragment's searchNumber and
                                        // fullNumber rather than the contact's own number, so all
                                        // results of one search share the searched number.
                                        byNumberFragment.allResults.add(new PhoneEntry(contactId, name, byNumberFragment.searchNumber, byNumberFragment.fullNumber,
                                                byNumberFragment.countryName, byNumberFragment.countryCode, 0, byNumberFragment.isCompleteNumber, true));
                                    }
                                }
                            }
                            // Called once after the loop, and only when the filtered list was
                            // non-empty.
                            ByNumberFragment.showResults(byNumberFragment);
                            // Same prompt rule as by name, but with a threshold of 30 on
                            // currentIndex. Both return paths end the callback.
                            if (++byNumberFragment.currentIndex >= 30 && !PrefsCounter.hasShownHint) {
                                int layoutValue = LayoutDefaults.defaultValue;
                                AppHelper.showPrompt(byNumberFragment.requireActivity());
                                return;
                            }
                        }
                        return;
                    }
                    // Reached only when the reply's contacts list is null.
                    View rootView = byNumberFragment.rootView;
                    if (rootView != null) {
                        int themeValue = ThemeDefaults.defaultValue;
                        AppHelper.showSnackbar("لم يتم العثور على نتائج", rootView);
                    }
                    int fragmentValue = ByNumberFragment.stable;
                }
                // Runs after an alert or the no-results snackbar.
                byNumberFragment.showMessage("");
                return;
            }
        }
    }

    /**
     * Both branches retry first and then report the original throwable. The resend is enqueued
     * asynchronously, so the reporting and the final showMessage("") run before the retry's reply
     * arrives.
     */
    @Override
    public void onFailure(Call call, Throwable throwable) {
        switch (this.mode) {
            case 0: {
                ArgChecks.checkParameter("call", call);
                ArgChecks.checkParameter("t", throwable);
                ByNameFragment byNameFragment = (ByNameFragment) this.fragment;
                int fragmentValue = ByNameFragment.defaultValue;
                Objects.requireNonNull(byNameFragment);

                // The common request fields are filled in first. The two puts after that replace
                // any same-named keys, because JSONObject.put overwrites.
                JSONObject jSONObject = new JSONObject();
                int constantsValue = Constants.defaultValue;
                ApiHelper.fillRequestParams(jSONObject);
                try {
                    jSONObject.put("Contact_Name", this.query);
                    jSONObject.put("Contact_KeyNumber", this.keyNumber);
                } catch (JSONException e) {
                    // Rethrows the checked JSONException unchanged. The throw keyword lets the
                    // compiler see that this path never continues.
                    throw sneakyThrow(e);
                }
                // Resend the search request with a new callback
                try {
                    String requestJson = jSONObject.toString();
                    ArgChecks.checkExpression("toString(...)", requestJson);
                    // The key is read from preferences on each retry, with a fallback when no key
                    // is stored.
                    AesCipher aesCipher = new AesCipher(String.valueOf(Preferences.getString("Api_Enc_SecretKey", "000")));
                    String encrypted = aesCipher.encrypt(requestJson);
                    ArgChecks.checkNotNull(encrypted);
                    // Strips any line breaks from the cipher output, so the encrypted body goes
                    // out as a single line.
                    String singleLine = encrypted.replace("\n", "");
                    CryptoCompanion companion = CryptoHelper.Companion;
                    MediaType bodyType = RetrofitClients.jsonMediaType;
                    Objects.requireNonNull(companion);
                    RequestBody encryptedBody = CryptoCompanion.create(singleLine, bodyType);
                    // The retry uses a fresh ApiCallback with code 2 for the name search. It is
                    // not routed back through this class.
                    RetrofitClients.tertiaryApi.send("searchbyname", encryptedBody).enqueue(new ApiCallback(2, byNameFragment));
                } catch (Exception exception) {
                    byNameFragment.showMessage("");
                    Log.d("ConnectFailed", String.valueOf(exception.getMessage()));
                    int appConstantsValue = AppConstants.defaultValue;
                    AppHelper.logException(exception);
                }
                String localizedMessage = String.valueOf(throwable.getLocalizedMessage());
                // A failure without a message is logged as "null".
                ArgChecks.checkNotNull(localizedMessage);
                Log.d("FaildUpload", localizedMessage);
                int appConstantsValue = AppConstants.defaultValue;
                AppHelper.logMessage(String.valueOf(throwable.getMessage()));
                // The resource string is passed on only when the failure is the connection to the
                // configured server address. Any other wording skips it.
                if (ArgChecks.areEqual(String.valueOf(throwable.getMessage()), "Failed to connect to /" + AppConfig.serverAddress())) {
                    // As a worked case, if serverAddress() returned "host:80", only a message
                    // equal to "Failed to connect to /host:80" would lead here.
                    String message = byNameFragment.getResources().getString(R.string.All);
                    ArgChecks.checkExpression("getString(...)", message);
                    AppHelper.showMessage(message);
                }
                // Runs whether or not the retry was enqueued, so the fragment's message is cleared
                // on every failure.
                byNameFragment.showMessage("");
                return;
            }
            default: {
                ArgChecks.checkParameter("call", call);
                ArgChecks.checkParameter("t", throwable);
                ByNumberFragment byNumberFragment = (ByNumberFragment) this.fragment;
                int fragmentValue = ByNumberFragment.stable;
                Objects.requireNonNull(byNumberFragment);

                JSONObject jSONObject = new JSONObject();
                int constantsValue = Constants.defaultValue;
                ApiHelper.fillRequestParams(jSONObject);
                try {
                    // Same request shape as the by-name retry, with the query sent as
                    // Contact_Number.
                    jSONObject.put("Contact_Number", this.query);
                    jSONObject.put("Contact_KeyNumber", this.keyNumber);
                } catch (JSONException e) {
                    throw sneakyThrow(e);
                }
                // Resend the search request with a new callback
                try {
                    String requestJson = jSONObject.toString();
                    ArgChecks.checkExpression("toString(...)", requestJson);
                    AesCipher aesCipher2 = new AesCipher(String.valueOf(Preferences.getString("Api_Enc_SecretKey", "000")));
                    String encrypted = aesCipher2.encrypt(requestJson);
                    ArgChecks.checkNotNull(encrypted);
                    String singleLine = encrypted.replace("\n", "");
                    CryptoCompanion companion = CryptoHelper.Companion;
                    MediaType bodyType = RetrofitClients.jsonMediaType;
                    Objects.requireNonNull(companion);
                    RequestBody encryptedBody = CryptoCompanion.create(singleLine, bodyType);
                    // Code 3 marks the by-number retry's callback, while the by-name retry uses 2.
                    RetrofitClients.tertiaryApi.send("searchbynumber", encryptedBody).enqueue(new ApiCallback(3, byNumberFragment));
                } catch (Exception exception) {
                    // Unlike the by-name branch, this one also shows the exception message to the
                    // user. It logs that message through logMessage rather than logException.
                    byNumberFragment.showMessage("");
                    AppHelper.showMessage(String.valueOf(exception.getMessage()));
                    int appConstantsValue = AppConstants.defaultValue;
                    AppHelper.logMessage(String.valueOf(exception.getMessage()));
                    Log.d("ConnectFailed", String.valueOf(exception.getMessage()));
                }
                int appConstantsValue = AppConstants.defaultValue;
                // The failure text is logged twice, once through AppHelper.logMessage and once to
                // Logcat under FaildUpload. A throwable without a message yields the text "null".
                String localizedMessage = String.valueOf(throwable.getLocalizedMessage());
                ArgChecks.checkNotNull(localizedMessage);
                AppHelper.logMessage(localizedMessage);

                String localizedMessage2 = String.valueOf(throwable.getLocalizedMessage());
                ArgChecks.checkNotNull(localizedMessage2);
                Log.d("FaildUpload", localizedMessage2);
                // Same exact-match rule as by name: the resource string appears only for a connect
                // failure to the configured server address.
                if (ArgChecks.areEqual(String.valueOf(throwable.getMessage()), "Failed to connect to /" + AppConfig.serverAddress())) {
                    String message = byNumberFragment.getResources().getString(R.string.All);
                    ArgChecks.checkExpression("getString(...)", message);
                    AppHelper.showMessage(message);
                }
                // Clears the fragment's message on every path through this branch.
                byNumberFragment.showMessage("");
                return;
            }
        }
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call sites, so the cast is erased and the
        // checked throwable itself propagates. The declared return value is never produced.
        throw (T) thrown;
    }
}
