package app.net.callback

import android.content.ContentValues
import android.util.Log
import app.api.ApiHelper
import com.google.android.gms.internal.ads.Rg
import com.google.android.gms.internal.ads.pw
import com.google.android.gms.internal.ads.zG
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.talnodex.yemenphonebook.R
import com.talnodex.yemenphonebook.activity.SearchForIpActivity
import com.talnodex.yemenphonebook.model.BlackNumberListCls
import com.talnodex.yemenphonebook.model.Contact_Search_Response
import com.talnodex.yemenphonebook.model.ContactSearchInfoList
import com.talnodex.yemenphonebook.model.V_BlackNumberList
import com.talnodex.yemenphonebook.ui.byname.ByNameFragment
import com.talnodex.yemenphonebook.ui.bynumber.ByNumberFragment
import contact.ContactKeys
import app.settings.AppConfig
import app.settings.PhoneEntry
import app.settings.PrefsCounter
import database.AppDatabase
import notification.HashUtils
import prefs.Preferences
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import utils.AppHelper
import java.net.HttpURLConnection

/**
 * The kind selects the handler and fixes the type the target must have. SYNC_BLACK_NUMBERS needs a
 * (String) -> Unit, IP_GEO_LOOKUP a SearchForIpActivity, SEARCH_BY_NAME a ByNameFragment, and any
 * other kind a ByNumberFragment. A mismatched target fails with ClassCastException at the first
 * cast.
 */
class ApiCallback(val kind: Int, val target: Any?) : Callback<Any?> {

    override fun onResponse(call: Call<Any?>, response: Response<Any?>) {
        when (kind) {
            SYNC_BLACK_NUMBERS -> handleBlacklistResponse(response)
            IP_GEO_LOOKUP -> handleIpLookupResponse(response)
            SEARCH_BY_NAME -> handleSearchByNameResponse(response)
            else -> handleSearchByNumberResponse(response)
        }
    }

    override fun onFailure(call: Call<Any?>, t: Throwable) {
        when (kind) {
            SYNC_BLACK_NUMBERS -> {
                AppHelper.logMessage(t.localizedMessage!!)
            }
            IP_GEO_LOOKUP -> {
                Log.d("FaildUpload", t.localizedMessage!!)
                zG.a(t.message.toString())
                AppHelper.logMessage(t.message.toString())
            }
            SEARCH_BY_NAME -> {
                Log.d("FaildUpload", t.localizedMessage!!)
                AppHelper.logMessage(t.message.toString())
                // The extra message is shown only when the failure text matches this exact string.
                // The status reset and snackbar below run on every failure.
                if (t.message.toString() == "Failed to connect to / 203.0.113.9:10014")
                    zG.a((target as ByNameFragment).getString(2132017556))
                ByNameFragment.clearStatus(target as ByNameFragment)
                // The view is null once the fragment's view is destroyed, and then no snackbar is
                // shown.
                target.view?.let { AppHelper.showColoredSnackbar("تعذر البحث ، تاكد من جودة الانترنت لديك او حاول لاحقاً", it, R.color.Inactive_main) }
            }
            else -> {
                AppHelper.logMessage(t.localizedMessage!!)
                Log.d("FaildUpload", t.localizedMessage!!)
                if (t.message.toString() == "Failed to connect to / 203.0.113.9:10014")
                    zG.a((target as ByNumberFragment).getString(2132017556))
                ByNumberFragment.clearStatus(target as ByNumberFragment)
                target.view?.let { AppHelper.showColoredSnackbar("تعذر البحث ، تاكد من جودة الانترنت لديك او حاول لاحقاً", it, R.color.Inactive_main) }
            }
        }
    }

    // -------------------------------------------------------------------------
    // Blacklist sync
    // -------------------------------------------------------------------------

    private fun handleBlacklistResponse(response: Response<Any?>) {
        val body = response.body() as JsonArray?
        val responseString = body.toString()
        val hasError = ApiHelper.showResponseMessage(responseString, response.code().toString())

        when {
            hasError ->
                zG.a("حدثت مشكلة اثناء التحديث")

            // A response that is not 200 but also not flagged as an error falls through both
            // branches silently.
            response.code() == HttpURLConnection.HTTP_OK && response.isSuccessful && !hasError -> {
                if (!body!!.isEmpty && !body.isJsonNull) {
                    parseBlacklistPayload(responseString)
                }
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun parseBlacklistPayload(responseString: String) {
        val parsed: List<BlackNumberListCls> = Gson()
            .fromJson(responseString, object : TypeToken<List<BlackNumberListCls>>() {}.type)

        V_BlackNumberList = parsed
        // An empty list returns here, so no message is shown and the target callback is never
        // invoked.
        if (V_BlackNumberList.isEmpty()) return

        V_BlackNumberList.forEachIndexed { index, item ->
            if (!V_BlackNumberList.isEmpty()) {
                val id           = V_BlackNumberList[index].id
                val contactName  = V_BlackNumberList[index].CONTACT_NAME.toString()
                val contactKey   = V_BlackNumberList[index].keyNumber
                val contactNum   = V_BlackNumberList[index].number

                val recId      = id.toString()
                val contactId  = id.toString()
                val createDate = AppDatabase.currentDate

                try {
                    val db = AppDatabase.dbHelper.writableDatabase
                    val cv = ContentValues()
                    cv.put("Record_ID",          recId)
                    cv.put("Contact_ID",         contactId)
                    cv.put("Contact_KeyNumber",  contactKey)
                    cv.put("Contact_Number",     contactNum)
                    cv.put("Contact_Name",       contactName)
                    cv.put("Title",              "ملعون")
                    cv.put("Type",               "1")
                    cv.put("Description",        "")
                    cv.put("Note",               "")
                    cv.put("Active",             "True")
                    cv.put("Create_Date",        createDate)
                    cv.put("Edit_Date",          "")

                    // A number already in the blacklist is not inserted again, so repeated syncs
                    // of the same list add no duplicate rows.
                    if (!AppHelper.isInBlackList(contactNum)) {
                        db.insert("Contact_BlackList_Tbl", null, cv)
                    }
                    // The database is closed after each row and reopened through writableDatabase
                    // on the next one.
                    db.close()
                } catch (e: Exception) {
                    // A failure on one row is logged and the loop continues with the next item.
                    Rg.w(e)
                }
            }
        }

        // -1 marks a failed count query, which is distinct from a real empty table (0).
        val dbCount: Int = try {
            val c = AppDatabase.dbHelper.readableDatabase.rawQuery(
                "SELECT COUNT(ID) FROM Contact_BlackList_Tbl", null
            )
            c.moveToFirst()
            val count = c.getInt(0)
            c.close()
            count
        } catch (e: Exception) {
            Rg.w(e)
            -1
        }

        val dbCountStr = dbCount.toString()
        // "0" is the baseline before the first successful sync.
        val prevCount  = Preferences.getString("BlackNumberListCount", "0")

        val resultMessage = when {
            // This compares strings, not numbers: the failure value "-1" sorts below "0" and an
            // empty table gives "0", so both fall to the error message, while any positive count
            // like "7" or "120" sorts above "0".
            dbCountStr > "0" -> {
                // The stored count is read before it is overwritten, so this is the growth since
                // the last sync. For example, 120 stored and 150 now in the table gives 30.
                val added = dbCountStr.toInt() - prevCount!!.toInt()
                // When the count is unchanged, neither preference is written, so the last-sync
                // date only moves when rows were actually added.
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
        zG.a(resultMessage)

        (target as (String) -> Unit).invoke(dbCountStr)
    }

    // -------------------------------------------------------------------------
    // IP lookup
    // -------------------------------------------------------------------------

    private fun handleIpLookupResponse(response: Response<Any?>) {
        if (response.code() == HttpURLConnection.HTTP_OK) {
            val json = response.body() as JsonObject
            if (json.has("country")) {
                with((target as SearchForIpActivity).binding) {
                    // JsonElement.toString() keeps the JSON quotes, so "\"abc\"" becomes abc. Only
                    // "country" is checked, so any other missing key shows the text "null".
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
                (target as SearchForIpActivity).setLoading(false)
            }
        }
    }

    // -------------------------------------------------------------------------
    // Search by name
    // -------------------------------------------------------------------------

    private fun handleSearchByNameResponse(response: Response<Any?>) {
        val body = response.body() as Contact_Search_Response?
        val responseString = body.toString()
        val hasError = ApiHelper.showResponseMessage(responseString, response.code().toString())

        when {
            // Any error flag, non-200 code or unsuccessful response only resets the fragment
            // status.
            hasError || response.code() != HttpURLConnection.HTTP_OK || !response.isSuccessful -> {
                ByNameFragment.clearStatus(target as ByNameFragment)
            }
            else -> {
                // This counts every successful response, including alert and limit-reached
                // responses.
                PrefsCounter.incrementCounter("NumberOf_Contact_Search_ByName")

                // An alert takes precedence, so notification, warning and results are all skipped
                // and the status message is then cleared.
                if (body?.alert != null && body.alert == "Yes") {
                    AppHelper.showAlertDialog(
                        (target as ByNameFragment).requireContext(),
                        body.alert_Title.toString(),
                        body.alert_Body.toString()
                    )
                } else {
                    if (body?.notification != null) {
                        val n = body.notification!!
                        AppConfig.lastSyncStatus = n.notification_ID.toString()
                        AppConfig.appVersion     = n.notification_Title.toString()
                        AppConfig.lastSearch     = n.notification_Body.toString()
                        // The notification ID is persisted as Last_Notification_ID.
                        Preferences.putString("Last_Notification_ID", AppConfig.lastSyncStatus)
                        HashUtils.showNotification(AppHelper.appContext(), AppConfig.appVersion, AppConfig.lastSearch)
                    }

                    if (body?.warning != null) {
                        val w = body.warning!!
                        AppHelper.showAlertDialog(
                            (target as ByNameFragment).requireContext(),
                            w.warning_Title.toString(),
                            w.warning_Body.toString()
                        )
                        val n = body.notification!!
                        AppConfig.lastSyncStatus = n.notification_ID.toString()
                        AppConfig.appVersion     = n.notification_Title.toString()
                        AppConfig.lastSearch     = n.notification_Body.toString()
                        Preferences.putString("Last_Notification_ID", AppConfig.lastSyncStatus)
                        HashUtils.showNotification(AppHelper.appContext(), AppConfig.appVersion, AppConfig.lastSearch)
                    }

                    if (body?.contactsList != null) {
                        val fragment = target as ByNameFragment
                        if (body.contact_Summary != null) {
                            fragment.binding?.tvwSummary?.text = body.contact_Summary!!.summary_Common.toString()
                            fragment.binding?.tvwSummaryCount?.text = body.contact_Summary!!.summary_Common_Count.toString()
                        }

                        // The shared list is replaced by each response.
                        ContactSearchInfoList = body.contactsList!!
                        if (ContactSearchInfoList.isNotEmpty()) {
                            // Null entries are dropped, so indices here do not line up with
                            // ContactSearchInfoList.
                            val results = ContactSearchInfoList.filterNotNull()
                            for (idx in results.indices) {
                                // Entries with contact_ID -1 are never shown.
                                if (results.isNotEmpty() && results[idx].contact_ID != -1) {
                                    val name      = results[idx].contact_Name.toString()
                                    val key       = results[idx].contact_KeyNumber
                                    val number    = results[idx].contact_Number
                                    val secureKey = ContactKeys.encode(key, number)

                                    // A contact number of "555" marks the daily search limit
                                    if (results[idx].contact_Number == "555") {
                                        AppHelper.showAlertDialog(
                                            fragment.requireContext(),
                                            "لقد تجاوزت عدد المرات المسموح بها",
                                            "لقد تجاوزت عدد المرات المسموح بها في اليوم الواحد للبحث بواسطة الاسم حاول غداً"
                                        )
                                        fragment.showMessage("")
                                        // This stops adding further rows, but rows added earlier
                                        // stay and addResultsToList still runs.
                                        break
                                    }

                                    // By-name entries carry the number and encoded key from the
                                    // response and pass 1, where by-number entries pass 0.
                                    fragment.searchResults.add(
                                        PhoneEntry(
                                            results[idx].contact_ID,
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
                            // The counter rises once per non-empty result list. The hint shows
                            // from the 20th such search onward (30 by number) until hasShownHint
                            // is set.
                            if (++fragment.counter >= 20 && !PrefsCounter.hasShownHint) {
                                AppHelper.showHint(fragment.requireActivity())
                            }
                        }
                        // Returning skips showMessage(""), so the status message is cleared only
                        // on the alert and no-results paths.
                        return
                    } else {
                        (target as ByNameFragment).view?.let {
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

    private fun handleSearchByNumberResponse(response: Response<Any?>) {
        val body = response.body() as Contact_Search_Response?
        val responseString = body.toString()
        val hasError = ApiHelper.showResponseMessage(responseString, response.code().toString())

        when {
            hasError || response.code() != HttpURLConnection.HTTP_OK || !response.isSuccessful -> {
                ByNumberFragment.clearStatus(target as ByNumberFragment)
            }
            else -> {
                pw.a("NumberOf_Contact_Search_ByNumber")

                if (body?.alert != null && body.alert == "Yes") {
                    AppHelper.showAlertDialog(
                        (target as ByNumberFragment).requireContext(),
                        body.alert_Title.toString(),
                        body.alert_Body.toString()
                    )
                } else {
                    if (body?.notification != null) {
                        val n = body.notification!!
                        AppConfig.lastSyncStatus = n.notification_ID.toString()
                        AppConfig.appVersion     = n.notification_Title.toString()
                        AppConfig.lastSearch     = n.notification_Body.toString()
                        Preferences.putString("Last_Notification_ID", AppConfig.lastSyncStatus)
                        HashUtils.showNotification(AppHelper.appContext(), AppConfig.appVersion, AppConfig.lastSearch)
                    }

                    if (body?.warning != null) {
                        val w = body.warning!!
                        AppHelper.showAlertDialog(
                            (target as ByNumberFragment).requireContext(),
                            w.warning_Title.toString(),
                            w.warning_Body.toString()
                        )
                        val n = body.notification!!
                        AppConfig.lastSyncStatus = n.notification_ID.toString()
                        AppConfig.appVersion     = n.notification_Title.toString()
                        AppConfig.lastSearch     = n.notification_Body.toString()
                        Preferences.putString("Last_Notification_ID", AppConfig.lastSyncStatus)
                        HashUtils.showNotification(AppHelper.appContext(), AppConfig.appVersion, AppConfig.lastSearch)
                    }

                    if (body?.contactsList != null) {
                        val fragment = target as ByNumberFragment
                        if (body.contact_Summary != null) {
                            fragment.binding?.tvwSummary?.text = body.contact_Summary!!.summary_Common.toString()
                            fragment.binding?.tvwSummaryCount?.text = body.contact_Summary!!.summary_Common_Count.toString()
                        }

                        ContactSearchInfoList = body.contactsList!!
                        if (ContactSearchInfoList.isNotEmpty()) {
                            val results = ContactSearchInfoList.filterNotNull()
                            results.indices.forEach { idx ->
                                if (results.isNotEmpty() && results[idx].contact_ID != -1) {
                                    val name   = results[idx].contact_Name
                                    val key    = results[idx].contact_KeyNumber
                                    val number = results[idx].contact_Number

                                    // Each row reuses the fragment's own number, key and blacklist
                                    // flag, so only the ID and name come from the response.
                                    fragment.searchResults.add(
                                        PhoneEntry(
                                            results[idx].contact_ID,
                                            name,
                                            fragment.phoneNumber,
                                            fragment.secureKey,
                                            fragment.countryName,
                                            fragment.countryCode,
                                            0,
                                            fragment.isBlacklisted,
                                            true
                                        )
                                    )
                                }
                            }

                            ByNumberFragment.addResultsToList(fragment)
                            if (++fragment.counter >= 30 && !PrefsCounter.hasShownHint) {
                                AppHelper.showHint(fragment.requireActivity())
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
     * These values are matched by onResponse and onFailure. Any value other than these three
     * selects search by number.
     */
    companion object {
        const val SYNC_BLACK_NUMBERS  = 0
        const val IP_GEO_LOOKUP       = 1
        const val SEARCH_BY_NAME      = 2
    }
}
