/*
 * Builds and sends the request for an "initialization" call as the body of a suspend lambda. It
 * collects the last stored record ids of two tables, plus three values from DeviceInfoCollector,
 * into a JSONObject. It then encodes the JSON with HashUtils, wraps the result as a request body
 * and enqueues it on the start data API, where ResponseCallback(1) receives the reply. invoke
 * creates a fresh instance and runs it straight through, returning Unit.
 */
package app.handlers;

import app.api.ApiHelper;
import app.device.DeviceInfoCollector;
import app.net.callback.RetrofitClients;


import org.json.JSONObject;

import common.AppHelper;
import continuations.Continuation;
import app.util.HashUtils;
import functions.Function2;
import request.CryptoCompanion;
import okhttp3.MediaType;
import http.ResponseCallback;
import okhttp3.RequestBody;
import lambdas.SuspendLambda;
import storage.AppStorage;
import text.StringUtils;
import unit.UnitValue;

import java.util.Objects;

public final class UploadSettingsCoroutine extends SuspendLambda implements Function2 {

    @Override
    public final Object invoke(Object value, Object completion) {
        UploadSettingsCoroutine uploadSettingsCoroutine =
                (UploadSettingsCoroutine) create(value, (Continuation) completion);
        UnitValue unit = UnitValue.INSTANCE;
        // invokeSuspend never suspends, so invoke ignores its result and returns Unit directly.
        uploadSettingsCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new UploadSettingsCoroutine(completion);
    }

    @Override
    public final Object invokeSuspend(Object it) {
        try {
            // throwOnFailure rethrows if the resumed value carries a failure, before any request
            // work starts.
            throwOnFailure(it);
            JSONObject requestParams = new JSONObject();
            ApiHelper.fillRequestParams(requestParams);
            AppStorage appStorage = DeviceInfoCollector.appStorage;
            String last_BlockWords_Record_str = appStorage.getLastRecordId("BlockWords_Tbl");
            String last_BlackNumberList_str = appStorage.getLastRecordId("Contact_BlackList_Tbl");
            // A stored value equal to the text "null" is sent as "0". Any other value, for example
            // "57", is sent unchanged.
            if (Objects.equals(last_BlockWords_Record_str, "null")) {
                requestParams.put("Last_BlockWords_Record_ID", "0");
            } else {
                requestParams.put("Last_BlockWords_Record_ID", String.valueOf(last_BlockWords_Record_str));
            }
            if (Objects.equals(last_BlackNumberList_str, "null")) {
                requestParams.put("Last_BlackNumberList_Record_ID", "0");
            } else {
                requestParams.put("Last_BlackNumberList_Record_ID", String.valueOf(last_BlackNumberList_str));
            }
            requestParams.put("Last_Notification_ID", DeviceInfoCollector.lastNotificationId);
            requestParams.put("Last_Notification_Public_ID", DeviceInfoCollector.lastPublicNotificationId);
            requestParams.put("User_Phone_Number_Record_Count", DeviceInfoCollector.blackNumberCount);
            try {
                String data = requestParams.toString();
                String encoded = HashUtils.encode(data);
                Objects.requireNonNull(encoded);
                // Newlines in the encoded output are removed, so the body goes out as a single
                // line.
                String singleLine = StringUtils.replace(encoded, "\n", "");
                MediaType mediaType = RetrofitClients.jsonMediaType;
                RequestBody body = CryptoCompanion.create(singleLine, mediaType);
                // enqueue returns at once, and the server reply is handled later by
                // ResponseCallback(1).
                RetrofitClients.startDataApi.send("initialization", body).enqueue(new ResponseCallback(1));
            } catch (Exception e) {
                // Failures while encoding or building the request are logged and reported with a
                // short code, and are not rethrown.
                String message = e.getMessage() != null ? e.getMessage() : e.toString();
                AppHelper.logMessage(message);
                AppHelper.showMessage("Exception : C135");
            }
            return UnitValue.INSTANCE;
        } catch (Throwable throwable) {
            // Anything thrown outside the inner try, such as a JSONException from put, escapes
            // unchanged through rethrow.
            throw rethrow(throwable);
        }
    }

    public UploadSettingsCoroutine(Continuation completion) {
        super(completion);
    }

    // Rethrows checked exceptions such as JSONException without wrapping them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
