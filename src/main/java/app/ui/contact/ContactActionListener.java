/*
 * Dispatches clicks on the fragment's buttons to one of eleven branches chosen by the action id
 * fixed at construction. The branches dismiss the fragment's dialog, open the overflow popup,
 * dial, share, copy, open a WhatsApp chat link, or start delete and report requests. Each branch
 * reads the contact's name, number and id straight from the fragment, so those fields must be set
 * before a click arrives. Only the delete branch touches shared state: it may show or load an
 * interstitial through the fragment's MainActivity and checks stored preference values before
 * opening the request flow.
 */
package app.ui.contact;

import adclient.AdClient;
import adclient.ContentCallbackWrapper;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.RemoteException;
import android.view.View;
import android.widget.ImageButton;
import android.widget.PopupMenu;

import checks.ArgChecks;

import com.google.android.gms.internal.ads.Qa;
import com.google.android.gms.internal.ads.Qe;
import com.talnodex.yemenphonebook.activity.MainActivity;
import com.talnodex.yemenphonebook.ui.contactInfo.ContactInfoFragment;

import app.settings.AppConfig;

import data.DataCache;

import app.device.DeviceInfoCollector;

import app.api.ApiHelper;
import databinding.FragmentContactInfoBinding;

import interstitial.InterstitialHandle;

import app.handlers.FullScreenAdCallback;
import app.handlers.PopupMenuItemClickListener;

import model.RequestType;

import prefs.Preferences;

import app.ui.dialog.ThemeDefaults;

import common.AppConstants;
import common.AppHelper;
import app.util.UiConstants;

import java.util.ArrayList;

/* One listener for the contact screen's buttons; the action id picks the button. */
public final class ContactActionListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick; values 0 to 9 have their own case, and any other value falls
     * to the default, which shares the number.
     */
    public final int action;
    /**
     * Owning fragment whose fields supply the contact data and views for every action.
     */
    public final ContactInfoFragment fragment;

    public ContactActionListener(ContactInfoFragment contactInfoFragment, int action) {
        this.action = action;
        this.fragment = contactInfoFragment;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        ContactInfoFragment fragment = this.fragment;
        switch (action) {
            case 0: {
                int flag = ContactInfoFragment.DEFAULT_FLAG;
                ArgChecks.checkNotNullParameter("this$0", fragment);
                Dialog dialog = fragment.getDialog();
                // Dismisses the dialog only when one exists and is showing; otherwise the click
                // does nothing.
                if (dialog != null && dialog.isShowing()) {
                    Dialog currentDialog = fragment.getDialog();
                    ArgChecks.checkNotNull(currentDialog);
                    currentDialog.dismiss();
                    return;
                }
                return;
            }
            case 1: {
                int flag = ContactInfoFragment.DEFAULT_FLAG;
                ArgChecks.checkNotNullParameter("this$0", fragment);
                FragmentContactInfoBinding binding = fragment._binding;
                ArgChecks.checkNotNull(binding);
                ImageButton imageButton = (ImageButton) binding.menuButton;
                // Builds the text handed to the popup's item listener; for example, name A and
                // number 123 give "A \n 123".
                String contactText = fragment.contactName + " \n " + fragment.numberWithKey;
                // The popup is anchored to the menu button, so it opens beside that button.
                PopupMenu popupMenu = new PopupMenu(fragment.requireActivity(), imageButton);
                popupMenu.getMenuInflater().inflate(2131689477, popupMenu.getMenu());
                popupMenu.show();
                // The listener is set after show(); it still applies because it is only consulted
                // when an item is picked.
                popupMenu.setOnMenuItemClickListener(new PopupMenuItemClickListener(fragment, 1, contactText));
                return;
            }
            case 2: {
                int flag = ContactInfoFragment.DEFAULT_FLAG;
                ArgChecks.checkNotNullParameter("this$0", fragment);
                int appFlag = AppConstants.DEFAULT_FLAG;
                Context requireContext = fragment.requireContext();
                String number = fragment.numberWithKey;
                ArgChecks.checkNotNullParameter("Number", number);
                // ACTION_DIAL opens the dialer with the number filled in but does not place the
                // call; Uri.fromParts escapes any special characters in the number.
                requireContext.startActivity(new Intent("android.intent.action.DIAL", Uri.fromParts("tel", number, (String) null)));
                return;
            }
            case 3: {
                int flag = ContactInfoFragment.DEFAULT_FLAG;
                ArgChecks.checkNotNullParameter("this$0", fragment);
                int appFlag = AppConstants.DEFAULT_FLAG;
                // Passes the number before the name, the argument order AppHelper.shareContact
                // takes.
                AppHelper.shareContact(fragment.requireContext(), fragment.numberWithKey, fragment.contactName);
                return;
            }
            case 4: {
                int flag = ContactInfoFragment.DEFAULT_FLAG;
                ArgChecks.checkNotNullParameter("this$0", fragment);
                int appFlag = AppConstants.DEFAULT_FLAG;
                Context context = fragment.requireContext();
                String number = fragment.numberWithKey;
                ArgChecks.checkNotNullParameter("Number", number);
                try {
                    if (false) {
                        throw (PackageManager.NameNotFoundException) null;
                    }
                    ArrayList cachedItems = DataCache.items;
                    // The number goes through AppHelper.formatPhoneNumber before being appended as
                    // the phone query value of the WhatsApp send link, which ApiHelper.openUri
                    // then opens.
                    Uri uri = Uri.parse("https://api.whatsapp.com/send?phone=".concat(AppHelper.formatPhoneNumber(number)));
                    ArgChecks.checkNotNullExpressionValue("parse(...)", uri);
                    ApiHelper.openUri(context, uri);
                    return;
                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                    return;
                }
            }
            case 5: {
                int flag = ContactInfoFragment.DEFAULT_FLAG;
                ArgChecks.checkNotNullParameter("this$0", fragment);
                int appFlag = AppConstants.DEFAULT_FLAG;
                // Copies only the number, not the name.
                AppHelper.copyToClipboard(fragment.requireContext(), fragment.numberWithKey);
                return;
            }
            case 6: {
                int flag = ContactInfoFragment.DEFAULT_FLAG;
                ArgChecks.checkNotNullParameter("this$0", fragment);
                // The ad step runs only when notifications are enabled and ads are on, and it
                // never stops the delete checks below: any exception is logged and execution
                // continues.
                if (AppConfig.notificationsEnabled) {
                    MainActivity mainActivity = fragment.mainActivity;
                    ArgChecks.checkNotNull(mainActivity);
                    try {
                        if (AppConfig.showAds) {
                            // If an interstitial is already held, a full-screen callback is
                            // attached and the ad is shown; if none is held, a load is started and
                            // nothing is shown on this click.
                            InterstitialHandle interstitialAd = mainActivity.interstitialAd;
                            if (interstitialAd != null) {
                                FullScreenAdCallback fullScreenAdCallback = new FullScreenAdCallback(mainActivity);
                                Qa qa = (Qa) interstitialAd;
                                try {
                                    if (false) {
                                        throw (RemoteException) null;
                                    }
                                    // The callback is attached only when this field is non-null; a
                                    // RemoteException here is logged and the ad is still shown.
                                    AdClient client = qa.c;
                                    if (client != null) {
                                        client.setContentCallback(new ContentCallbackWrapper(fullScreenAdCallback));
                                    }
                                } catch (RemoteException e) {
                                    Qe.i("#007 Could not call remote method.", e);
                                }
                                // Reads the field again rather than reusing the earlier local, so
                                // a null at this point skips show().
                                InterstitialHandle loadedAd = mainActivity.interstitialAd;
                                if (loadedAd != null) {
                                    loadedAd.show(mainActivity);
                                }
                            } else {
                                mainActivity.loadInterstitialAd();
                            }
                        }
                    } catch (Exception e2) {
                        int appFlag = AppConstants.DEFAULT_FLAG;
                        AppHelper.logException(e2);
                    }
                }
                // Missing preferences default to an empty id and a count of zero; the count key is
                // built per day from DeviceInfoCollector.dateString, so a new date starts again
                // from zero.
                String string = Preferences.getString("LastContactDeleteID", "");
                int deleteCount = Preferences.getInt(0, "Count_Contact_Delete_In_Day-" + DeviceInfoCollector.dateString);
                // A repeat request for the contact id stored as the last deleted one is refused
                // first, before the daily limit is checked.
                if (ArgChecks.areEqual(string, fragment.contactId)) {
                    View rootView = fragment.rootView;
                    // Without a root view there is nowhere to show the snackbar, so the click is
                    // dropped silently.
                    if (rootView == null) {
                        return;
                    }
                    int themeFlag = ThemeDefaults.defaultValue;
                    AppHelper.showSnackbar("تم ارسال طلب حذف لهذا المسمئ مسبقاًً", rootView);
                    return;
                } else if (deleteCount >= AppConfig.connectTimeoutSeconds) {
                    View rootView = fragment.rootView;
                    if (rootView == null) {
                        return;
                    }
                    int themeFlag = ThemeDefaults.defaultValue;
                    AppHelper.showSnackbar("تم تجاوز عدد المرات المسموح بها للحذف في اليوم الواجد", rootView);
                    return;
                } else {
                    // The fragment opens the request flow with the Delete_Contact type only when
                    // both checks pass.
                    fragment.showContactRequest(fragment.currentRequest(), RequestType.Delete_Contact);
                    return;
                }
            }
            case 7: {
                int flag = ContactInfoFragment.DEFAULT_FLAG;
                ArgChecks.checkNotNullParameter("this$0", fragment);
                // Reports go straight to the request flow, with no ad step, repeat check or daily
                // limit.
                fragment.showContactRequest(fragment.currentRequest(), RequestType.Report_Contact);
                return;
            }
            case 8: {
                int flag = ContactInfoFragment.DEFAULT_FLAG;
                ArgChecks.checkNotNullParameter("this$0", fragment);
                int uiFlag = UiConstants.DEFAULT_FLAG;
                // Shares the name and number joined by " \n ", the same text the popup receives.
                AppHelper.shareText(fragment.requireContext(), fragment.contactName + " \n " + fragment.numberWithKey);
                return;
            }
            case 9: {
                int flag = ContactInfoFragment.DEFAULT_FLAG;
                ArgChecks.checkNotNullParameter("this$0", fragment);
                int uiFlag = UiConstants.DEFAULT_FLAG;
                // Shares the name alone.
                AppHelper.shareText(fragment.requireContext(), fragment.contactName);
                return;
            }
            // Any action id outside 0 to 9 shares the number alone.
            default: {
                int flag = ContactInfoFragment.DEFAULT_FLAG;
                ArgChecks.checkNotNullParameter("this$0", fragment);
                int uiFlag = UiConstants.DEFAULT_FLAG;
                AppHelper.shareText(fragment.requireContext(), fragment.numberWithKey);
                return;
            }
        }
    }
}
