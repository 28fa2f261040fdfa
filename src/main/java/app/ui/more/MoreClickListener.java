/*
 * Handles clicks on the More screen, choosing what to do by the action index given at
 * construction. Actions 0 and 2 open the same Telegram channel, 1 opens a contact dialog of the
 * Report type, and 3 and 4 open fixed web links. Any other value starts a sync: it shows a wait
 * notice, builds the request parameters as JSON, encrypts them with a key read from preferences,
 * and posts the result to the sync endpoint with a callback that holds the fragment.
 */
package app.ui.more;

import common.AppConstants;

import common.AppHelper;


import okhttp3.RequestBody;

import app.crypto.AesCipher;

import app.api.ApiHelper;

import app.data.catalog.AboutLinks;
import model.RequestType;
import app.data.catalog.SocialApp;

import app.net.callback.Constants;
import app.net.callback.ApiCallback;
import app.net.callback.RetrofitClients;

import checks.ArgChecks;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import app.ui.contact.ContactRequestFragment;

import prefs.Preferences;

import android.content.Context;
import android.content.pm.PackageManager;
import android.view.View;

import com.talnodex.yemenphonebook.ui.More.MoreFragment;

import org.json.JSONObject;


public final class MoreClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick; values 0 to 4 have their own branches and every other value
     * falls to the sync request.
     */
    public final int action;
    public final MoreFragment fragment;

    public MoreClickListener(MoreFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // Cases 0 and 2 both pass this value to openLink with the same channel name, so those two
        // buttons lead to one place.
        SocialApp socialApp = SocialApp.Telegram;
        MoreFragment moreFragment = this.fragment;
        switch (this.action) {
            case 0:
                int defaultPosition = MoreFragment.DEFAULT_POSITION;
                String str = "this$0";
                ArgChecks.checkParameter(str, moreFragment);
                // requireContext throws if the fragment is not attached, so this branch works only
                // while the fragment is attached.
                Context context = moreFragment.requireContext();
                AboutLinks aboutLinks = AboutLinks.About_App;
                String channelName = "example_channel";
                ApiHelper.openLink(context, socialApp, channelName);
                break;
            case 1:
                defaultPosition = MoreFragment.DEFAULT_POSITION;
                str = "this$0";
                ArgChecks.checkParameter(str, moreFragment);
                FragmentActivity activity = moreFragment.requireActivity();
                RequestType requestKind = RequestType.Report;
                try {
                    // Never runs; lets the checked catch below compile.
                    if (false) {
                        throw (PackageManager.NameNotFoundException) null;
                    }
                    // The host activity's support fragment manager owns the dialog, and show adds
                    // it under the tag Contact_Request_Fragment, so it can be looked up later by
                    // that tag.
                    FragmentManager fragmentManager = activity.getSupportFragmentManager();
                    ArgChecks.checkExpression("getSupportFragmentManager(...)", fragmentManager);
                    ArgChecks.checkParameter("Request_Type", requestKind);
                    ContactRequestFragment dialog = new ContactRequestFragment();
                    // Both fields are set before show, so they are in place before the dialog is
                    // added to the fragment manager.
                    dialog.requestType = requestKind;
                    dialog.initialText = "";
                    dialog.show(fragmentManager, "Contact_Request_Fragment");
                } catch (PackageManager.NameNotFoundException e) {
                    int code = AppConstants.CODE;
                    AppHelper.showMessage(String.valueOf(e.getMessage()));
                }
                break;
            case 2:
                defaultPosition = MoreFragment.DEFAULT_POSITION;
                str = "this$0";
                ArgChecks.checkParameter(str, moreFragment);
                context = moreFragment.requireContext();
                aboutLinks = AboutLinks.About_App;
                channelName = "example_channel";
                ApiHelper.openLink(context, socialApp, channelName);
                break;
            case 3:
                defaultPosition = MoreFragment.DEFAULT_POSITION;
                str = "this$0";
                ArgChecks.checkParameter(str, moreFragment);
                context = moreFragment.requireContext();

                aboutLinks = AboutLinks.About_App;
                String link = "https://whatsapp.com/channel/EXAMPLE_CHANNEL_ID";
                ApiHelper.openUrl(context, link);
                break;
            case 4:
                defaultPosition = MoreFragment.DEFAULT_POSITION;
                str = "this$0";
                ArgChecks.checkParameter(str, moreFragment);
                context = moreFragment.requireContext();

                aboutLinks = AboutLinks.About_App;
                link = "https://www.youtube.com/watch?v=EXAMPLE_VIDEO";
                ApiHelper.openUrl(context, link);
                break;
            default:
                defaultPosition = MoreFragment.DEFAULT_POSITION;
                str = "this$0";
                ArgChecks.checkParameter(str, moreFragment);
                String str2 = "يرجى الانتظار سوف تتم الان عملية التنزيل";
                AppHelper.showMessage(str2);
                // Built before the request and handed to ApiCallback when the call is enqueued, so
                // the fragment is reached when the response arrives.
                SyncFinishedCallback param = new SyncFinishedCallback(5, moreFragment);
                JSONObject jsonObject = new JSONObject();
                int type = Constants.NONE;
                // Fills jsonObject in place; it is serialized only after this call returns, so
                // every added field ends up in the encrypted body.
                ApiHelper.fillRequestParams(jsonObject);
                try {
                    str2 = jsonObject.toString();
                    ArgChecks.checkExpression("toString(...)", str2);
                    String string = "Api_Enc_SecretKey";
                    String def = "000";
                    // Reads the encryption key stored under Api_Enc_SecretKey, or the given
                    // default when none is stored.
                    Object value = Preferences.getString(string, def);
                    String secretKey = String.valueOf(value);
                    AesCipher cipher = new AesCipher(secretKey);
                    String encryptedData = cipher.encrypt(str2);
                    ArgChecks.checkNotNull(encryptedData);

                    String string2 = "";
                    // Line breaks are stripped from the encrypted text so the request body is sent
                    // as a single line.
                    String payload = encryptedData.replace("\n", string2);
                    okhttp3.MediaType mediaType = RetrofitClients.jsonMediaType;
                    RequestBody body = RequestBody.create(payload, mediaType);
                    // enqueue sends the request asynchronously, so onClick returns at once and the
                    // outcome arrives only through the ApiCallback.
                    RetrofitClients.primaryApi.post("syncblacknumberlist", body).enqueue(new ApiCallback(0, param));
                } catch (Exception e) {
                    int code = AppConstants.CODE;
                    String message = e.getMessage();
                    ArgChecks.checkNotNull(message);
                    AppHelper.showMessage(message);
                }
        }

    }
}
