/*
 * Handles Retrofit responses and failures for four request kinds, picking a handler by the integer
 * `kind` and casting `target` to what that handler needs: a `(String) -> Unit` for blacklist sync,
 * `SearchForIpActivity` for IP lookup, `ByNameFragment` for name search and `ByNumberFragment` for
 * anything else. Blacklist sync parses a JSON array into SQLite and reports the change in row
 * count against a count kept in Preferences. IP lookup copies JSON fields into the activity's
 * views. Both searches check the response, count the search, then show an alert, or a
 * notification, warning and results. Shared state lives in `V_BlackNumberList`,
 * `ContactSearchInfoList`, `AppConfig` and `Preferences`.
 */
package app.net.callback

import android.content.ContentValues
import android.util.Log
import app.api.ApiHelper
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.talnodex.yemenphonebook.R
import com.talnodex.yemenphonebook.activity.SearchForIpActivity
import com.talnodex.yemenphonebook.model.BlackNumberListCls
import com.talnodex.yemenphonebook.model.Contact_Search_Response
import com.talnodex.yemenphonebook.model.ContactsClsKt.ContactSearchInfoList
import com.talnodex.yemenphonebook.model.ContactsClsKt.V_BlackNumberList
import com.talnodex.yemenphonebook.ui.byname.ByNameFragment
import com.talnodex.yemenphonebook.ui.bynumber.ByNumberFragment
import phone.ContactKeys
import app.settings.AppConfig
import app.settings.PhoneEntry
import app.settings.PrefsCounter
import database.AppDatabase
import app.util.HashUtils
import prefs.Preferences
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import common.AppHelper
import java.net.HttpURLConnection

/**
 * `target` must be the exact type the chosen handler casts it to; a mismatch throws
 * ClassCastException when the response or failure arrives.
 */
class ApiCallback<T>(val kind: Int, val target: Any?) : Callback<T> {

    /**
     * Any `kind` other than the three companion constants falls to the search-by-number handler,
     * so kind 3 and kind -1 both end up there.
     */
    override fun onResponse(call: Call<T>, response: Response<T>) {
        when (kind) {
            SYNC_BLACK_NUMBERS -> handleBlacklistResponse(response)
            IP_GEO_LOOKUP -> handleIpLookupResponse(response)
            SEARCH_BY_NAME -> handleSearchByNameResponse(response)
            else -> handleSearchByNumberResponse(response)
        }
    }

    /**
     * Failures are split by the same `kind`; for blacklist sync only a log line is written and the
     * `target` callback is never invoked, so its caller receives no count.
     */
    override fun onFailure(call: Call<T>, t: Throwable) {
        when (kind) {
            SYNC_BLACK_NUMBERS -> {
                AppHelper.logMessage("${t.localizedMessage}")
            }
            // The error is shown and logged, then loading is cleared so the activity leaves its
            // busy state even though no data arrived.
            IP_GEO_LOOKUP -> {
                Log.d("FaildUpload", "${t.localizedMessage}")
                AppHelper.showMessage(t.message.toString())
                AppHelper.logMessage(t.message.toString())
                (target as SearchForIpActivity).setLoading(false)
            }
            SEARCH_BY_NAME -> {
                Log.d("FaildUpload", "${t.localizedMessage}")
                AppHelper.logMessage(t.message.toString())
                // The extra message is shown only when the connection to the configured server failed.
                // The status reset and snackbar below run on every failure.
                if (t.message.toString() == "Failed to connect to /" + AppConfig.serverAddress())
                    AppHelper.showMessage((target as ByNameFragment).getString(2132017556))
                ByNameFragment.resetStatus(target as ByNameFragment)
                // `view` is null once the fragment's view is gone, and then the snackbar is
                // skipped while the status reset above still runs.
                target.view?.let { AppHelper.showColoredSnackbar("تعذر البحث ، تاكد من جودة الانترنت لديك او حاول لاحقاً", it, R.color.Inactive_main) }
            }
            else -> {
                // Mirrors the name-search failure path for the number fragment: log, show the
                // resource string only on a connect failure to the configured server, reset its
                // message state, then show the same snackbar if a view exists.
                AppHelper.logMessage("${t.localizedMessage}")
                Log.d("FaildUpload", "${t.localizedMessage}")
                if (t.message.toString() == "Failed to connect to /" + AppConfig.serverAddress())
                    AppHelper.showMessage((target as ByNumberFragment).getString(2132017556))
                ByNumberFragment.resetMessage(target as ByNumberFragment)
                target.view?.let { AppHelper.showColoredSnackbar("تعذر البحث ، تاكد من جودة الانترنت لديك او حاول لاحقاً", it, R.color.Inactive_main) }
            }
        }
    }

    // -------------------------------------------------------------------------
    // Blacklist sync
    // -------------------------------------------------------------------------

    private fun handleBlacklistResponse(response: Response<*>) {
        // The body is null on a non-2xx response, and `toString()` on a null receiver yields
        // "null", so that text is what gets passed to `ApiHelper.showResponseMessage` with the
        // status code; its result is used as the error flag.
        val body = response.body() as JsonArray?
        val responseString = body.toString()
        val hasError = ApiHelper.showResponseMessage(responseString, response.code().toString())

        // When neither branch matches, such as a 2xx code other than 200 without an error flag,
        // nothing is shown and the `target` callback is not called.
        when {
            hasError ->
                AppHelper.showMessage("حدثت مشكلة اثناء التحديث")

            response.code() == HttpURLConnection.HTTP_OK && response.isSuccessful && !hasError -> {
                // An empty list (nothing new) still reaches the count check, which says so.
                if (!body!!.isJsonNull) {
                    parseBlacklistPayload(responseString)
                }
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun parseBlacklistPayload(responseString: String) {
        // The anonymous TypeToken subclass keeps the generic element type that a plain class
        // literal would lose to erasure, so Gson builds `BlackNumberListCls` items rather than
        // maps.
        val parsed: List<BlackNumberListCls> = Gson()
            .fromJson(responseString, object : TypeToken<List<BlackNumberListCls>>() {}.type)

        // Publishing the parsed list in the shared `V_BlackNumberList` lets other code read this
        // sync's entries after the handler returns.
        V_BlackNumberList = parsed

        // Each entry becomes one row; both Record_ID and Contact_ID come from the server `id`, and
        // Create_Date is taken from `AppDatabase.currentDate`.
        V_BlackNumberList.forEachIndexed { index, item ->
            if (!V_BlackNumberList.isEmpty()) {
                val id           = V_BlackNumberList[index].id
                val contactName  = V_BlackNumberList[index].getCONTACT_NAME().toString()
                val contactKey   = V_BlackNumberList[index].keyNumber
                val contactNum   = V_BlackNumberList[index].number

                val recId      = id.toString()
                val contactId  = id.toString()
                val createDate = AppDatabase.currentDate

                // Each entry has its own try, so a failing insert is logged and the loop goes on
                // with the next entry.
                try {
                    val db = AppDatabase.dbHelper.writableDatabase
                    val cv = ContentValues()
                    cv.put("Record_ID",          recId)
                    cv.put("Contact_ID",         contactId)
                    cv.put("Contact_KeyNumber",  contactKey)
                    cv.put("Contact_Number",     contactNum)
                    cv.put("Contact_Name",       contactName)
                    // Fixed values mark every row written by this sync: the same title, Type "1",
                    // Active "True", and empty Description, Note and Edit_Date.
                    cv.put("Title",              "ملعون")
                    cv.put("Type",               "1")
                    cv.put("Description",        "")
                    cv.put("Note",               "")
                    cv.put("Active",             "True")
                    cv.put("Create_Date",        createDate)
                    cv.put("Edit_Date",          "")

                    // An entry whose number `AppHelper.isInBlackList` reports is not inserted, so
                    // the count below grows only by rows this call adds.
                    if (!AppHelper.isInBlackList(contactNum)) {
                        db.insert("Contact_BlackList_Tbl", null, cv)
                    }
                    db.close()
                } catch (e: Exception) {
                    AppHelper.logException(e)
                }
            }
        }

        // A failed count query yields -1, which lands in the problem-message branch below.
        val dbCount: Int = try {
            val c = AppDatabase.dbHelper.readableDatabase.rawQuery(
                "SELECT COUNT(ID) FROM Contact_BlackList_Tbl", null
            )
            c.moveToFirst()
            val count = c.getInt(0)
            c.close()
            count
        } catch (e: Exception) {
            AppHelper.logException(e)
            -1
        }

        val dbCountStr = dbCount.toString()
        val prevCount  = Preferences.getString("BlackNumberListCount", "0")

        // The test compares strings: "-1" and "0" are not greater than "0", so both give the
        // problem message, while a positive count such as "12" passes. With a saved count of "7"
        // and 12 rows, 5 added is reported and both the sync date and the new count are saved;
        // when the saved count already equals the row count, the up-to-date message is shown and
        // nothing is saved.
        val resultMessage = when {
            dbCountStr > "0" -> {
                // `added` is computed before the equality test, so it needs a numeric saved count
                // even when the two counts match.
                val added = dbCountStr.toInt() - prevCount!!.toInt()
                if (dbCountStr == prevCount) {
                    "لديك اخر تحديث"
                } else {
                    Preferences.putString("LastBlackNumberListSyncDate", AppDatabase.currentDate)
                    Preferences.putString("BlackNumberListCount", dbCountStr)
                    "تم اضافة عدد $added رقم الى قائمة المزعجين"
                }
            }
            else -> "حدثت مشكلة في اضافة قائمة المزعجين"
        }
        // After the message, `target` is invoked with the row count as a string, including "-1"
        // when the query failed.
        AppHelper.showMessage(resultMessage)

        (target as (String) -> Unit).invoke(dbCountStr)
    }

    // -------------------------------------------------------------------------
    // IP lookup
    // -------------------------------------------------------------------------

    private fun handleIpLookupResponse(response: Response<*>) {
        // Only a 200 response is read; on any other code the views keep their previous text, and
        // loading is cleared in every case.
        if (response.code() == HttpURLConnection.HTTP_OK) {
            val json = response.body() as JsonObject
            // Without a "country" key no view is touched; each value is the element's JSON text
            // with all double quotes stripped, so the string "abc" shows as abc and numbers appear
            // as written.
            if (json.has("country")) {
                // Keys do not line up with view names: latitude goes to etNumber, longitude to
                // tvwNumber and timezone to ed_Date, and tvwCity ends with regionName because that
                // assignment comes last.
                with((target as SearchForIpActivity).binding) {
                    tvwState.text   = json.get("country").toString().replace("\"", "")
                    tvwCountry.text = json.get("countryCode").toString().replace("\"", "")
                    tvwCity.text    = json.get("region").toString().replace("\"", "")
                    tvwCity.text    = json.get("regionName").toString().replace("\"", "")
                    etCity.setText(json.get("city").toString().replace("\"", ""))
                    tvwPhone.text   = json.get("zip").toString().replace("\"", "")
                    etNumber.setText(json.get("lat").toString().replace("\"", ""))
                    tvwNumber.text  = json.get("lon").toString().replace("\"", "")
                    ed_Date.setText(json.get("timezone").toString().replace("\"", ""))
                    tvwOperator.text = json.get("isp").toString().replace("\"", "")
                    tvwRegistray.text = json.get("org").toString().replace("\"", "")
                    tvwSubscription.text = json.get("as").toString().replace("\"", "")
                    tvwQuery.setText(json.get("query").toString().replace("\"", ""))
                }
            }
        }
        (target as SearchForIpActivity).setLoading(false)
    }

    // -------------------------------------------------------------------------
    // Search by name
    // -------------------------------------------------------------------------

    private fun handleSearchByNameResponse(response: Response<*>) {
        // Same null-body handling as the blacklist path: a missing body is passed on as the text
        // "null".
        val body = response.body() as Contact_Search_Response?
        val responseString = body.toString()
        val hasError = ApiHelper.showResponseMessage(responseString, response.code().toString())

        when {
            // An error flag, a non-200 code or an unsuccessful response only resets the fragment's
            // status, without counting the search.
            hasError || response.code() != HttpURLConnection.HTTP_OK || !response.isSuccessful -> {
                ByNameFragment.resetStatus(target as ByNameFragment)
            }
            else -> {
                // The usage counter goes up once per successful search, before the body's content
                // is looked at.
                PrefsCounter.incrementCounter("NumberOf_Contact_Search_ByName")

                // An alert of "Yes" takes over: only its dialog is shown, no notification, warning
                // or results are handled, and control ends at the final `showMessage("")`.
                if (body?.Alert != null && body.Alert == "Yes") {
                    AppHelper.showDialog(
                        (target as ByNameFragment).requireContext(),
                        body.Alert_Title.toString(),
                        body.Alert_Body.toString()
                    )
                } else {
                    // The notification ID, title and body are stored in the AppConfig fields
                    // lastSyncStatus, appVersion and lastSearch, and the ID is persisted as
                    // Last_Notification_ID before the notification is posted.
                    if (body?.Notification != null) {
                        val n = body.Notification!!
                        AppConfig.lastSyncStatus = n.Notification_ID.toString()
                        AppConfig.appVersion     = n.Notification_Title.toString()
                        AppConfig.lastSearch     = n.Notification_Body.toString()
                        Preferences.putString("Last_Notification_ID", AppConfig.lastSyncStatus)
                        HashUtils.showNotification(AppHelper.getContext(), AppConfig.appVersion, AppConfig.lastSearch)
                    }

                    // A warning dialog does not stop processing; results below are still added and
                    // shown.
                    if (body?.Warning != null) {
                        val w = body.Warning!!
                        AppHelper.showDialog(
                            (target as ByNameFragment).requireContext(),
                            w.Warning_Title.toString(),
                            w.Warning_Body.toString()
                        )
                    }

                    if (body?.ContactsList != null) {
                        val fragment = target as ByNameFragment
                        // Summary text and count are written through safe calls, so nothing
                        // happens if the fragment's binding is already gone.
                        if (body.Contact_Summary != null) {
                            fragment.binding?.summaryText?.text = body.Contact_Summary!!.Summary_Common.toString()
                            fragment.binding?.countText?.text = body.Contact_Summary!!.Summary_Common_Count.toString()
                        }

                        // The shared `ContactSearchInfoList` is replaced by this response's list;
                        // null entries are dropped into `results`, and entries with Contact_ID -1
                        // are skipped.
                        ContactSearchInfoList = body.ContactsList!!
                        if (ContactSearchInfoList.isNotEmpty()) {
                            val results = ContactSearchInfoList.filterNotNull()
                            for (idx in results.indices) {
                                if (results.isNotEmpty() && results[idx].Contact_ID != -1) {
                                    val name      = results[idx].Contact_Name.toString()
                                    val key       = results[idx].Contact_KeyNumber
                                    val number    = results[idx].Contact_Number
                                    // `ContactKeys.format` combines the key and number into the
                                    // value stored as the entry's fourth argument.
                                    val secureKey = ContactKeys.format(key, number)

                                    // A contact number of "555" marks the daily search limit
                                    if (results[idx].Contact_Number == "555") {
                                        AppHelper.showDialog(
                                            fragment.requireContext(),
                                            "لقد تجاوزت عدد المرات المسموح بها",
                                            "لقد تجاوزت عدد المرات المسموح بها في اليوم الواحد للبحث بواسطة الاسم حاول غداً"
                                        )
                                        // The break stops adding later entries, but entries
                                        // already added before the marker are still shown by
                                        // `addResultsToList`.
                                        fragment.showMessage("")
                                        break
                                    }

                                    // Name results carry the server's number and formatted key,
                                    // the fragment's country, the fixed value 1 and flags false
                                    // and true.
                                    fragment.searchResults.add(
                                        PhoneEntry(
                                            results[idx].Contact_ID,
                                            name,
                                            number,
                                            secureKey,
                                            fragment.countryName,
                                            fragment.countryCode,
                                            1,
                                            false,
                                            true
                                        )
                                    )
                                }
                            }

                            ByNameFragment.addResultsToList(fragment)
                            // `counter` rises once per non-empty result list, not per entry; from
                            // the 20th such list on, the prompt is shown each time while
                            // `hasShownHint` is false.
                            if (++fragment.counter >= 20 && !PrefsCounter.hasShownHint) {
                                AppHelper.showPrompt(fragment.requireActivity())
                            }
                        }
                        // Returning here skips the final `showMessage("")`, whenever ContactsList
                        // is present, even if it is empty.
                        return
                    } else {
                        (target as ByNameFragment).view?.let {
                            // A null ContactsList shows the no-results snackbar, then falls
                            // through to `showMessage("")`.
                            AppHelper.showSnackbar("لم يتم العثور على نتائج", it)
                        }
                    }
                }
                (target as ByNameFragment).showMessage("")
            }
        }
    }

    // -------------------------------------------------------------------------
    // Search by number
    // -------------------------------------------------------------------------

    private fun handleSearchByNumberResponse(response: Response<*>) {
        // Same flow as the name search but against `ByNumberFragment`; the differences are in how
        // entries are built and in the prompt threshold.
        val body = response.body() as Contact_Search_Response?
        val responseString = body.toString()
        val hasError = ApiHelper.showResponseMessage(responseString, response.code().toString())

        when {
            hasError || response.code() != HttpURLConnection.HTTP_OK || !response.isSuccessful -> {
                ByNumberFragment.resetMessage(target as ByNumberFragment)
            }
            else -> {
                PrefsCounter.incrementCounter("NumberOf_Contact_Search_ByNumber")

                if (body?.Alert != null && body.Alert == "Yes") {
                    AppHelper.showDialog(
                        (target as ByNumberFragment).requireContext(),
                        body.Alert_Title.toString(),
                        body.Alert_Body.toString()
                    )
                } else {
                    if (body?.Notification != null) {
                        val n = body.Notification!!
                        AppConfig.lastSyncStatus = n.Notification_ID.toString()
                        AppConfig.appVersion     = n.Notification_Title.toString()
                        AppConfig.lastSearch     = n.Notification_Body.toString()
                        Preferences.putString("Last_Notification_ID", AppConfig.lastSyncStatus)
                        HashUtils.showNotification(AppHelper.getContext(), AppConfig.appVersion, AppConfig.lastSearch)
                    }

                    if (body?.Warning != null) {
                        val w = body.Warning!!
                        AppHelper.showDialog(
                            (target as ByNumberFragment).requireContext(),
                            w.Warning_Title.toString(),
                            w.Warning_Body.toString()
                        )
                    }

                    if (body?.ContactsList != null) {
                        val fragment = target as ByNumberFragment
                        if (body.Contact_Summary != null) {
                            fragment.binding?.summaryText?.text = body.Contact_Summary!!.Summary_Common.toString()
                            fragment.binding?.countText?.text = body.Contact_Summary!!.Summary_Common_Count.toString()
                        }

                        ContactSearchInfoList = body.ContactsList!!
                        if (ContactSearchInfoList.isNotEmpty()) {
                            val results = ContactSearchInfoList.filterNotNull()
                            results.indices.forEach { idx ->
                                if (results.isNotEmpty() && results[idx].Contact_ID != -1) {
                                    val name   = results[idx].Contact_Name
                                    val key    = results[idx].Contact_KeyNumber
                                    val number = results[idx].Contact_Number

                                    // Entries take the fragment's searched number and full number
                                    // rather than the server's Contact_Number, use the fixed value
                                    // 0 and the fragment's `isCompleteNumber` flag, and there is
                                    // no limit-marker check.
                                    fragment.allResults.add(
                                        PhoneEntry(
                                            results[idx].Contact_ID,
                                            name,
                                            fragment.searchNumber,
                                            fragment.fullNumber,
                                            fragment.countryName,
                                            fragment.countryCode,
                                            0,
                                            fragment.isCompleteNumber,
                                            true
                                        )
                                    )
                                }
                            }

                            ByNumberFragment.showResults(fragment)
                            // Here the threshold is 30 on `currentIndex`; the early return after
                            // the prompt ends the same way as the return below.
                            if (++fragment.currentIndex >= 30 && !PrefsCounter.hasShownHint) {
                                AppHelper.showPrompt(fragment.requireActivity())
                                return
                            }
                        }
                        return
                    } else {
                        (target as ByNumberFragment).view?.let {
                            AppHelper.showSnackbar("لم يتم العثور على نتائج", it)
                        }
                    }
                }
                (target as ByNumberFragment).showMessage("")
            }
        }
    }

    /**
     * These three values select handlers in both `onResponse` and `onFailure`; any other `kind`
     * means search by number.
     */
    companion object {
        const val SYNC_BLACK_NUMBERS  = 0
        const val IP_GEO_LOOKUP       = 1
        const val SEARCH_BY_NAME      = 2
    }
}
