/*
 * One click handler class serves every button of the about dialog. The actionId fixed at
 * construction picks the action, and onClick reads the fragment's link fields at click time.
 * Action 0 dismisses the dialog and 2 builds an e-mail intent. Actions 1, 3, 4 and 8 call
 * ApiHelper.openLink with a SocialApp and an id, while 5, 6, 7 and every other value call
 * ApiHelper.openUrl.
 */
package ui.about;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import app.api.ApiHelper;

import app.data.catalog.SocialApp;

import checks.ArgChecks;

public final class AboutClickListener implements View.OnClickListener  {

    public final int actionId;
    public final AboutFragment fragment;

    // This constructor assigns the integer and the fragment that this listener uses.
    public AboutClickListener(AboutFragment fragment, int actionId) {
        this.actionId = actionId;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        int actionId = this.actionId;
        AboutFragment instance = this.fragment;
        switch (actionId) {
            // Dismisses the dialog if it is showing.
            case 0:
                ArgChecks.checkParameter("this$0", instance);
                Dialog dialog = instance.getDialog();
                if (dialog != null && dialog.isShowing()) {
                    Dialog shownDialog = instance.getDialog();
                    ArgChecks.checkNotNull(shownDialog);
                    shownDialog.dismiss();
                }
                return;
            // requireContext throws IllegalStateException when the fragment is no longer attached,
            // so a click that arrives after detach fails at this call in every branch that uses
            // it.
            case 1:
                ArgChecks.checkParameter("this$0", instance);
                ApiHelper.openLink(instance.requireContext(), SocialApp.Instagram, instance.instagramId);
                return;
            case 2:
                ArgChecks.checkParameter("this$0", instance);
                Context context = instance.requireContext();
                String emailAddress = instance.emailAddress;
                ArgChecks.checkParameter("email", emailAddress);
                try {
                    Intent emailIntent = new Intent("android.intent.action.SENDTO");
                    emailIntent.setData(Uri.parse("mailto:" + emailAddress + "@gmail.com"));
                    context.startActivity(Intent.createChooser(emailIntent, context.getResources().getString(2132017288)));
                    return;
                } catch (Exception e) {
                    return;
                }
            case 3:
                ArgChecks.checkParameter("this$0", instance);
                ApiHelper.openLink(instance.requireContext(), SocialApp.Facebook, instance.facebookId);
                return;
            case 4:
                ArgChecks.checkParameter("this$0", instance);
                ApiHelper.openLink(instance.requireContext(), SocialApp.Twitter, instance.twitterId);
                return;
            // Cases 5 to 7 pass aboutType's URL strings straight to openUrl, rather than copies
            // stored in the fragment's own fields.
            case 5:
                ArgChecks.checkParameter("this$0", instance);
                ApiHelper.openUrl(instance.requireContext(), instance.aboutType.youtubeUrl);
                return;
            case 6:
                ArgChecks.checkParameter("this$0", instance);
                ApiHelper.openUrl(instance.requireContext(), instance.aboutType.threadsUrl);
                return;
            case 7:
                ArgChecks.checkParameter("this$0", instance);
                ApiHelper.openUrl(instance.requireContext(), instance.aboutType.whatsappUrl);
                return;
            case 8:
                ArgChecks.checkParameter("this$0", instance);
                ApiHelper.openLink(instance.requireContext(), SocialApp.Telegram, instance.telegramId);
                return;
            // Any actionId outside 0 to 8 lands here and opens phoneNumber through openUrl.
            default:
                ArgChecks.checkParameter("this$0", instance);
                ApiHelper.openUrl(instance.requireContext(), instance.phoneNumber);
                return;
        }
    }
}
