/*
 * Sends the contact-us form to the server when clicked. It reads the dialog's fields and refuses
 * an empty message. It adds the shared request parameters and the form fields to one JSON object,
 * encrypts it with AesCipher and posts it to "contactus" on primaryApi. The send button stays
 * disabled while the request is pending. A reply with Status "Done" closes the dialog; any other
 * reply, an HTTP error or a connection failure re-enables the button.
 */
package app.contactus

import android.view.View
import app.api.ApiHelper
import app.crypto.AesCipher
import app.net.callback.RetrofitClients
import com.google.gson.Gson
import com.google.gson.JsonElement
import common.AppHelper
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import prefs.Preferences
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Click handler of the contact-us dialog; kind 0 sends the typed message to the server. An empty
 * message is refused.
 */
class ContactUsClickListener(val fragment: ContactUsDialogFragment, val kind: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        // A null binding means the dialog's view is gone, so the click does nothing.
        val binding = fragment.binding ?: return
        val message = binding.etMessage.text.toString().trim()
        // Only the message is required. Subject, name, phone and email are sent as empty strings
        // when left blank.
        if (message.isEmpty()) {
            binding.etMessage.error = "اكتب رسالتك اولاً"
            return
        }
        try {
            val json = JSONObject()
            ApiHelper.fillRequestParams(json)
            json.put("Msg_Type", fragment.ContactUs_Msg_Type.name)
            json.put("Msg_Subject", binding.etSubject.text.toString().trim())
            json.put("Msg_Body", message)
            json.put("Sender_Name", binding.etName.text.toString().trim())
            json.put("Sender_Phone", binding.etPhone.text.toString().trim())
            json.put("Sender_Email", binding.etEmail.text.toString().trim())
            // The whole JSON text becomes one Base64 ciphertext, and the key is read from
            // preferences on each click.
            val encrypted = AesCipher(Preferences.getString("Api_Enc_SecretKey", "000")).encrypt(json.toString())
            // The DEFAULT Base64 flags break lines with '\n'. Removing them sends the ciphertext
            // as a single line.
            val body = encrypted.replace("\n", "").toRequestBody(RetrofitClients.jsonMediaType)
            binding.btnSend.isEnabled = false
            RetrofitClients.primaryApi.post("contactus", body).enqueue(object : Callback<JsonElement> {
                override fun onResponse(call: Call<JsonElement>, response: Response<JsonElement>) {
                    val answer = response.body()?.let { Gson().toJsonTree(it).asJsonObject }
                    if (!response.isSuccessful || answer == null) {
                        // An HTTP error or an empty body goes through onFailure, so it gets the
                        // same generic message and the button is re-enabled.
                        onFailure(call, IllegalStateException("HTTP " + response.code()))
                        return
                    }
                    // "Message" is used first, then "Alert_Body". If neither is present, an empty
                    // string is shown.
                    AppHelper.showMessage((answer.get("Message") ?: answer.get("Alert_Body"))?.asString ?: "")
                    if (answer.get("Status")?.asString == "Done") {
                        // Only Status "Done" closes the dialog. The dismiss is skipped when the
                        // fragment has already been detached.
                        if (fragment.isAdded) fragment.dismiss()
                    } else {
                        binding.btnSend.isEnabled = true
                    }
                }

                override fun onFailure(call: Call<JsonElement>, t: Throwable) {
                    AppHelper.showMessage("تعذر الاتصال بالخادم")
                    binding.btnSend.isEnabled = true
                }
            })
        } catch (e: Exception) {
            AppHelper.showMessage(e.message.toString())
        }
    }
}
