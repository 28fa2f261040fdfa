/*
 * Handles item taps for two popup menus, chosen by kind. Kind 0 serves the main activity's extra
 * menu: each item id opens an About dialog, a notice dialog, a share chooser, a feedback screen, a
 * fixed web page or another AppHelper action. Any other kind serves a contact-info fragment, where
 * the tapped item sends a given text to one fixed app package or through a general chooser. Every
 * path returns false, so the tap is never reported as consumed.
 */
package app.handlers;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.view.MenuItem;
import android.widget.PopupMenu;

import app.api.ApiHelper;
import app.data.catalog.AboutLinks;
import app.data.catalog.DialogStyle;
import app.data.catalog.FeedbackType;
import app.settings.AppConfig;
import app.ui.dialog.ActionClickListener;
import app.ui.dialog.MessageDialog;

import com.talnodex.yemenphonebook.activity.MainActivity;
import com.talnodex.yemenphonebook.ui.contactInfo.ContactInfoFragment;

import common.AppHelper;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.DialogFragment;
import ui.about.AboutFragment;

public final class PopupMenuItemClickListener implements PopupMenu.OnMenuItemClickListener {

    /**
     * A value of 0 selects the activity menu, and any other value selects the contact-sharing
     * branch. The value also fixes how owner and owner2 are cast.
     */
    public final int kind;
    /**
     * owner and owner2 are typed Object because their real types depend on kind. A mismatch makes
     * the casts in onMenuItemClick throw ClassCastException.
     */
    public final Object owner;
    public final Object owner2;

    public PopupMenuItemClickListener(Object owner, int kind, Object owner2) {
        this.kind = kind;
        this.owner = owner;
        this.owner2 = owner2;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem it) {
        int kind = this.kind;
        Object owner2 = this.owner2;
        Object owner = this.owner;
        switch (kind) {

            case 0:
                {
                    FragmentManager fragmentManager = (FragmentManager) owner;
                    MainActivity activity = (MainActivity) owner2;
                    int itemId = it.getItemId();
                    // Only the two About branches set dialog and tag. Both fall through to the
                    // single show() call at the end, and every other item returns before it.
                    DialogFragment dialog;
                    String tag;
                    if (itemId == 2131361795) {
                        dialog = new AboutFragment(AboutLinks.About_App);
                        tag = "fragment_AboutApp";
                    } else {
                        // The nested ifs dispatch on the id: an id that fails one test falls to
                        // the next. For example, 2131361796 fails this test, skips the whole block
                        // and builds the company About dialog further down.
                        if (itemId != 2131361796) {
                            if (itemId == 2131361957) {
                                // The notice dialog is built from the activity's string and
                                // drawable resources.
                                MessageDialog messageDialog = new MessageDialog(activity, DialogStyle.Notice,
                                        activity.getResources().getString(2132017259),
                                        activity.getResources().getString(2132017165), Integer.valueOf(2131231207),
                                        Integer.valueOf(2131231217));
                                String buttonText = activity.getResources().getString(2132017237);
                                ActionClickListener listener = new ActionClickListener(activity, 3);
                                // The button text and listener are set before show(), so they are
                                // in place when it appears.
                                messageDialog.setPositiveButton(buttonText, listener);
                                messageDialog.setCancelable(true);
                                messageDialog.show();
                                // This item returns here because its dialog shows itself and does
                                // not go through the fragment manager.
                                return false;
                            }
                            if (itemId != 2131362032) {
                                if (itemId == 2131361995) {
                                    Intent intent = new Intent("android.intent.action.SEND");
                                    intent.setType("text/plain");
                                    Resources resources = activity.getResources();
                                    // If getResources() returned null, the share text extra would
                                    // be put as null.
                                    String shareText = resources != null ? resources.getString(2132017207) : null;
                                    // The waiting message appears before the chooser is started.
                                    AppHelper.showMessage("\u064a\u0631\u062c\u0649 \u0627\u0644\u0627\u0646\u062a\u0638\u0627\u0631 \u062c\u0627\u0631\u064a \u0639\u0631\u0636 \u0631\u0633\u0627\u0644\u0629 \u0627\u0644\u0645\u0634\u0627\u0631\u0643\u0629");
                                    intent.putExtra("android.intent.extra.TEXT", shareText);
                                    try {
                                        // startActivity throws if nothing can handle the intent.
                                        // The catch then shows a message with the exception text
                                        // appended.
                                        activity.startActivity(Intent.createChooser(intent,
                                                AppHelper.getContext().getResources().getString(2132017300)));
                                        return false;
                                    } catch (Exception e) {
                                        AppHelper.showMessage("\u0644\u0645 \u064a\u062a\u0645 \u0627\u0644\u0639\u062b\u0648\u0631 \u0639\u0644\u0649 \u062a\u0637\u0628\u064a\u0642 \u0645\u0646\u0627\u0633\u0628 \u0644\u0644\u0645\u0634\u0627\u0631\u0643\u0629 \u0645\u0639\u0647"
                                                + e);
                                        return false;
                                    }
                                }
                                if (itemId == 2131361862) {
                                    AppHelper.handleMenuSelection(activity);
                                    return false;
                                }
                                if (itemId == 2131362039) {
                                    AppHelper.handleMenuOption(activity);
                                    return false;
                                }
                                if (itemId == 2131362030) {
                                    AppHelper.openStorePage(activity);
                                    return false;
                                }
                                // Two ids map to a feedback type: 2131361958 gives ProblemReport
                                // and 2131361834 gives Public. Both reach openFeedback with an
                                // empty string.
                                FeedbackType feedbackType;
                                if (itemId == 2131361958) {
                                    feedbackType = FeedbackType.ProblemReport;
                                } else {
                                    if (itemId != 2131361834) {
                                        String url;
                                        if (itemId == 2131361879) {
                                            url = "https://www.youtube.com/shorts/DhRB3LuyOV8";
                                        } else if (itemId == 2131361880) {
                                            url = "https://vendor-site.example/";
                                        } else if (itemId == 2131361863) {
                                            url = "https://www.youtube.com/watch?v=jNV1DAJ6lWs";
                                        } else if (itemId == 2131361881) {
                                            url = "https://vendor-site.example/how-deleted-contact-in-yemenphonebook";
                                        } else {
                                            // Any id not matched by this point returns false and
                                            // does nothing.
                                            if (itemId != 2131361860) {
                                                return false;
                                            }
                                            // This link comes from AppConfig rather than a
                                            // literal.
                                            url = AppConfig.telegramUrl;
                                        }
                                        // All five link items open through ApiHelper.openUrl and
                                        // then return false.
                                        ApiHelper.openUrl(activity, url);
                                        return false;
                                    }
                                    feedbackType = FeedbackType.Public;
                                }
                                AppHelper.openFeedback(activity, feedbackType, "");
                            }
                            return false;
                        }
                        dialog = new AboutFragment(AboutLinks.About_Developer_Company);
                        tag = "fragment_AboutCompany";
                    }
                    // Only the two About items reach this call. The tag identifies the dialog
                    // inside the fragment manager.
                    dialog.show(fragmentManager, tag);
                    return false;
                }
            default:
                {
                    // In this branch owner is the fragment and owner2 is the text to share.
                    ContactInfoFragment fragment = (ContactInfoFragment) owner;
                    String text = (String) owner2;
                    int itemId = it.getItemId();
                    // error collects the exception from whichever of the three package-bound sends
                    // failed, so a single log call at the end handles all three.
                    Exception error;
                    if (itemId == 2131362281) {
                        Context context = fragment.requireContext();
                        Intent intent = new Intent("android.intent.action.SEND");
                        intent.setType("text/plain");
                        // setPackage limits the intent to one installed app. If that app is
                        // absent, startActivity throws and the failure is logged below.
                        intent.setPackage("com.facebook.orca");
                        intent.putExtra("android.intent.extra.TEXT", text);
                        try {
                            context.startActivity(intent);
                            return false;
                        } catch (Exception e) {
                            error = e;
                        }
                    } else if (itemId == 2131362624) {
                        Context context = fragment.requireContext();
                        Intent intent = new Intent("android.intent.action.SEND");
                        intent.setType("text/plain");
                        intent.setPackage("org.telegram.messenger");
                        intent.putExtra("android.intent.extra.TEXT", text);
                        try {
                            context.startActivity(intent);
                            return false;
                        } catch (Exception e) {
                            error = e;
                        }
                    } else {
                        // Ids 2131362281, 2131362624 and 2131362689 each target one app package.
                        // Id 2131362482 uses a chooser and logs its own failure. Any other id
                        // returns false without acting.
                        if (itemId != 2131362689) {
                            if (itemId == 2131362482) {
                                Context context = fragment.requireContext();
                                Intent intent = new Intent("android.intent.action.SEND");
                                intent.setType("text/plain");
                                intent.putExtra("android.intent.extra.TEXT", text);
                                try {
                                    // Through the chooser the user may pick any app that accepts
                                    // plain text.
                                    context.startActivity(Intent.createChooser(intent,
                                            "\u0645\u0634\u0627\u0631\u0643\u0629 \u0645\u0639"));
                                    return false;
                                } catch (Exception e) {
                                    AppHelper.logException(e);
                                    return false;
                                }
                            }
                            return false;
                        }
                        Context context = fragment.requireContext();
                        Intent intent = new Intent("android.intent.action.SEND");
                        intent.setType("text/plain");
                        intent.setPackage("com.whatsapp");
                        intent.putExtra("android.intent.extra.TEXT", text);
                        try {
                            context.startActivity(intent);
                            return false;
                        } catch (Exception e) {
                            error = e;
                        }
                    }
                    // Reached only after one of the three package-bound sends threw.
                    AppHelper.logException(error);
                    return false;
                }
        }
    }
}
