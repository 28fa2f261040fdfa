/*
 * Dialog for sending a deletion or report request about a contact. onCreateView fills the form
 * from the values set by the constructor. sendRequest validates the form, builds and encrypts the
 * JSON, and posts it to "contactrequest". Both Retrofit callbacks pass their result to onAnswer,
 * with null meaning failure. An accepted deletion stores the contact id and increments a counter
 * keyed by date.
 */
package app.ui.contact;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.talnodex.yemenphonebook.R;

import org.json.JSONObject;

import app.api.ApiHelper;
import app.crypto.AesCipher;
import app.device.DeviceInfoCollector;
import app.net.callback.RetrofitClients;
import app.settings.PrefsCounter;
import common.AppHelper;
import androidx.fragment.app.DialogFragment;
import model.RequestType;
import okhttp3.RequestBody;
import prefs.Preferences;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Dialog that sends a request about a contact to the server: a deletion or a report. The number
 * and the reason are required; the server's answer is shown to the user.
 */
public final class ContactRequestFragment extends DialogFragment {
    /**
     * The no-argument constructor, which the framework uses when it recreates the fragment, leaves
     * these defaults: a Report with empty contact values.
     */
    public RequestType requestType = RequestType.Report;
    public String initialText = "";
    public String contactId = "";
    public String keyNumber = "";
    public String number = "";
    public String name = "";
    public String contactType = "0";

    public EditText numberInput;
    public EditText nameInput;
    public EditText reasonInput;
    public TextView statusText;
    public View sendButton;

    public ContactRequestFragment() {
    }

    public ContactRequestFragment(RequestType requestType, String contactId, String keyNumber, String number, String name, String contactType) {
        this.requestType = requestType;
        this.contactId = contactId;
        this.keyNumber = keyNumber;
        this.number = number;
        this.name = name;
        this.contactType = contactType;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_contact_request, container, false);
        // The window is adjusted only when the fragment is shown as a dialog that has a window.
        if (getDialog() != null && getDialog().getWindow() != null) {
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));
            getDialog().getWindow().requestFeature(1);
        }
        TextView title = view.findViewById(R.id.request_title);
        // Delete_Contact gets the deletion title; every other type, including the default Report,
        // gets the report title.
        title.setText(requestType == RequestType.Delete_Contact ? "طلب حذف مسمى" : "ابلاغ عن رقم");
        numberInput = view.findViewById(R.id.request_number);
        nameInput = view.findViewById(R.id.request_name);
        reasonInput = view.findViewById(R.id.request_reason);
        statusText = view.findViewById(R.id.request_status);
        sendButton = view.findViewById(R.id.request_send);
        numberInput.setText(number);
        nameInput.setText(name);
        // initialText stays empty unless it is set before the view is created.
        reasonInput.setText(initialText);
        sendButton.setOnClickListener(v -> sendRequest());
        view.findViewById(R.id.request_close).setOnClickListener(v -> dismiss());
        return view;
    }

    /** Checks the form, then posts the encrypted request; an empty required field is refused. */
    public void sendRequest() {
        // The number is read back from the field, so any edits the user made are what gets sent as
        // Contact_Number.
        String phone = numberInput.getText().toString().trim();
        String reason = reasonInput.getText().toString().trim();
        // The checks run in order. If both fields are empty, only the number field shows an error.
        if (phone.isEmpty()) {
            numberInput.setError("أدخل الرقم");
            return;
        }
        if (reason.isEmpty()) {
            reasonInput.setError("اكتب سبب الطلب");
            return;
        }
        try {
            JSONObject json = new JSONObject();
            ApiHelper.fillRequestParams(json);
            // The enum constant's name is sent, for example "Delete_Contact".
            json.put("Request_Type", requestType.name());
            json.put("Contact_ID", contactId);
            json.put("Contact_KeyNumber", keyNumber);
            json.put("Contact_Number", phone);
            json.put("Contact_Name", nameInput.getText().toString().trim());
            json.put("Contact_Type", contactType);
            json.put("Request_Reason", reason);
            String encrypted = new AesCipher(Preferences.getString("Api_Enc_SecretKey", "000")).encrypt(json.toString());
            // The Base64 line breaks are removed so the body is a single line.
            RequestBody body = RequestBody.create(encrypted.replace("\n", ""), RetrofitClients.jsonMediaType);
            // Disabling the button stops a duplicate send. onAnswer re-enables it unless the
            // request was accepted.
            sendButton.setEnabled(false);
            statusText.setText("جاري ارسال الطلب...");
            RetrofitClients.primaryApi.post("contactrequest", body).enqueue(new Callback<JsonElement>() {
                @Override
                public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                    // An HTTP error or an empty body becomes null, just as a connection failure
                    // does. These callbacks run on the main looper, as set in
                    // RetrofitClients.retrofit, so they can touch views.
                    onAnswer(response.isSuccessful() && response.body() != null ? new Gson().toJsonTree(response.body()).getAsJsonObject() : null);
                }

                @Override
                public void onFailure(Call<JsonElement> call, Throwable t) {
                    onAnswer(null);
                }
            });
        } catch (Exception e) {
            AppHelper.showMessage(String.valueOf(e.getMessage()));
        }
    }

    /** Shows the server's answer; an accepted deletion is remembered for the repeat and daily checks. */
    public void onAnswer(JsonObject answer) {
        if (answer == null) {
            AppHelper.showMessage("تعذر الاتصال بالخادم");
            // If the dialog went away while the request was pending, its views are left alone.
            if (isAdded()) {
                statusText.setText("");
                sendButton.setEnabled(true);
            }
            return;
        }
        // "Message" is used first, then "Alert_Body", otherwise an empty string.
        String message = answer.has("Message") ? answer.get("Message").getAsString()
                : answer.has("Alert_Body") ? answer.get("Alert_Body").getAsString() : "";
        boolean done = answer.has("Status") && "Done".equals(answer.get("Status").getAsString());
        // This runs before the isAdded check, so an accepted deletion is recorded even after the
        // dialog has closed. The counter key ends with the yyyy-MM-dd dateString, which keeps the
        // counts for different dates apart.
        if (done && requestType == RequestType.Delete_Contact) {
            Preferences.putString("LastContactDeleteID", contactId);
            PrefsCounter.incrementCounter("Count_Contact_Delete_In_Day-" + DeviceInfoCollector.dateString);
        }
        // The message is shown through AppHelper in every case. When attached, it is also written
        // to statusText.
        AppHelper.showMessage(message);
        if (!isAdded()) {
            return;
        }
        statusText.setText(message);
        // Only an accepted request closes the dialog. Otherwise the button is re-enabled so the
        // user can try again.
        if (done) {
            dismiss();
        } else {
            sendButton.setEnabled(true);
        }
    }
}
