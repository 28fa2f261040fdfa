/*
 * Dialog that shows the contact and social links for one AboutLinks value. The constructor copies
 * six of its fields to strings. onCreateView then finds every required child view and builds the
 * AboutBinding, and if a dialog window exists it makes it transparent and requests a window
 * feature. It fills in the header texts for the developer-company type, hides each button whose
 * link string is empty and gives each button an AboutClickListener with its action number.
 * AboutClickListener reads the fields set here on each click, so the strings chosen in the
 * constructor decide what each button opens. A required view missing from the inflated layout ends
 * in a NullPointerException naming that view's resource.
 */
package ui.about;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import app.data.catalog.AboutLinks;

import databinding.AboutBinding;

import com.bumptech.glide.c_2;

import checks.ArgChecks;

import androidx.fragment.app.DialogFragment;

/**
 * The fields below are read both while the view is built and by AboutClickListener on each click.
 */
public final class AboutFragment extends DialogFragment {
    /**
     * Null until onCreateView has found every required view. Each later use reads it again and
     * passes it to ArgChecks.checkNotNull first.
     */
    public AboutBinding binding;

    /**
     * Kept whole because its whatsappUrl, youtubeUrl and threadsUrl fields are read from it
     * directly, both to hide buttons here and to open links in AboutClickListener.
     */
    public final AboutLinks aboutType;

    /**
     * An empty string hides the Instagram button; otherwise the value goes to ApiHelper.openLink
     * with SocialApp.Instagram on click.
     */
    public final String instagramId;

    public final String emailAddress;

    /**
     * An empty facebookId or telegramId hides its button. Otherwise each is handed to
     * ApiHelper.openLink with its SocialApp on click.
     */
    public final String facebookId;
    public final String telegramId;

    /**
     * Passed to ApiHelper.openUrl for any action number outside 0 to 8. An empty value hides the
     * phone button.
     */
    public final String phoneNumber;
    /**
     * Passed to ApiHelper.openLink with SocialApp.Twitter on click. An empty value hides the
     * Twitter button.
     */
    public final String twitterId;

    /**
     * The argument is checked first, so a null AboutLinks fails before any field is read. Each
     * later toString call throws NullPointerException if that AboutLinks field is null.
     */
    public AboutFragment(AboutLinks aboutType) {
        super();
        ArgChecks.checkParameter("AboutType", aboutType);
        this.aboutType = aboutType;
        // The copies come from these AboutLinks fields: handle, instagramUrl, facebookUrl, icon,
        // subtitle and appName. They go, in that order, to telegramId, instagramId, facebookId,
        // phoneNumber, twitterId and emailAddress. Changing this mapping changes what each button
        // opens and whether it is hidden.
        this.telegramId = aboutType.handle.toString();
        this.instagramId = aboutType.instagramUrl.toString();
        this.facebookId = aboutType.facebookUrl.toString();
        this.phoneNumber = aboutType.icon.toString();
        this.twitterId = aboutType.subtitle.toString();
        this.emailAddress = aboutType.appName.toString();
    }


    // Inflates the about dialog, hides buttons without a link and wires up the rest.
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflater is checked before use. container may be null, which inflate accepts when
        // attachToRoot is false.
        ArgChecks.checkParameter("inflater", inflater);
        // attachToRoot is false because the fragment framework adds the returned view to its
        // container itself. Attaching it here as well would add it twice.
        View view = inflater.inflate(2131558457, container, false);
        // The layout's root must be a CoordinatorLayout, or this cast throws ClassCastException.
        // The same object is later stored in the binding and returned.
        CoordinatorLayout layout = (CoordinatorLayout) view;
        // index holds the id of the view being looked up. It starts at the first id so that a
        // failed first lookup already names it, and each else branch below overwrites it with the
        // id of the view that failed.
        int index = 2131362151;
        // These locals hold ids for the first lookups only. The later lookups and every else
        // branch write the same ids as literals, so an id changed in one place must be changed in
        // the other too.
        int dismissButtonId = 2131362191;
        int headerTextId = 2131362232;
        int subHeaderTextId = 2131362235;
        int bodyTextId = 2131362238;
        int facebookButtonId = 2131362280;
        int emailButtonId = 2131362308;
        int imageViewId = 2131362331;
        // Each lookup runs only if all earlier ones returned non-null, in a fixed order from the
        // first LinearLayout to the YouTube button. The first null result skips the rest and falls
        // to its matching else branch at the bottom. For example, if the dismiss button's lookup
        // returns null, index takes dismissButtonId's value and the exception message names that
        // resource.
        if ((LinearLayout) c_2.i(view, index) != null) {
            ImageButton dismissButton = (ImageButton)c_2.i(view, dismissButtonId);
            if (dismissButton != null) {
                TextView headerText = (TextView)c_2.i(view, headerTextId);
                if (headerText != null) {
                    TextView subHeaderTextView = (TextView)c_2.i(view, subHeaderTextId);
                    if (subHeaderTextView != null) {
                        TextView bodyTextView = (TextView)c_2.i(view, bodyTextId);
                        if (bodyTextView != null) {
                            ImageButton facebookButton = (ImageButton)c_2.i(view, facebookButtonId);
                            if (facebookButton != null) {
                                ImageButton emailButton = (ImageButton)c_2.i(view, emailButtonId);
                                if (emailButton != null) {
                                    ImageView imageView = (ImageView)c_2.i(view, imageViewId);
                                    if (imageView != null) {
                                        // From here the ids are written inline. Each must match
                                        // the id set in the corresponding else branch below, or a
                                        // missing view is reported under the wrong name.
                                        ImageButton instagramButton = (ImageButton)c_2.i(view, 2131362341);
                                        if (instagramButton != null) {
                                            // These two LinearLayout lookups, like the first one,
                                            // only prove that the views exist. Their results are
                                            // not kept in the binding.
                                            if ((LinearLayout)c_2.i(view, 2131362363) != null) {
                                                if ((LinearLayout)c_2.i(view, 2131362499) != null) {
                                                    ImageButton telegramButton = (ImageButton)c_2.i(view, 2131362623);
                                                    if (telegramButton != null) {
                                                        ImageButton threadsButton = (ImageButton)c_2.i(view, 2131362651);
                                                        if (threadsButton != null) {
                                                            ImageButton twitterButton = (ImageButton)c_2.i(view, 2131362670);
                                                            if (twitterButton != null) {
                                                                ImageButton phoneButton = (ImageButton)c_2.i(view, 2131362686);
                                                                if (phoneButton != null) {
                                                                    ImageButton whatsAppButton = (ImageButton)c_2.i(view, 2131362688);
                                                                    if (whatsAppButton != null) {
                                                                        ImageButton youtubeButton = (ImageButton)c_2.i(view, 2131362701);
                                                                        if (youtubeButton != null) {
                                                                            // The binding is set only here, after every lookup
                                                                            // has succeeded, so a layout with a missing view
                                                                            // never leaves a partly built binding behind.
                                                                            this.binding = new AboutBinding(layout, dismissButton, headerText, subHeaderTextView, bodyTextView, facebookButton, emailButton, imageView, instagramButton, telegramButton, threadsButton, twitterButton, phoneButton, whatsAppButton, youtubeButton);
                                                                            ArgChecks.checkExpression("getRoot(...)", layout);
                                                                            Dialog dialog = getDialog();
                                                                            // The window changes run only when a dialog with a
                                                                            // window exists. Otherwise the view is still built
                                                                            // and returned without them.
                                                                            if (dialog != null && dialog.getWindow() != null) {
                                                                                Dialog shownDialog = getDialog();
                                                                                ArgChecks.checkNotNull(shownDialog);
                                                                                Window window = shownDialog.getWindow();
                                                                                ArgChecks.checkNotNull(window);
                                                                                // A ColorDrawable of color 0 is fully transparent,
                                                                                // so the window draws no background of its own
                                                                                // around the layout.
                                                                                ColorDrawable colorDrawable = new ColorDrawable(0);
                                                                                window.setBackgroundDrawable(colorDrawable);
                                                                                shownDialog = getDialog();
                                                                                ArgChecks.checkNotNull(shownDialog);
                                                                                Window featureWindow = shownDialog.getWindow();
                                                                                ArgChecks.checkNotNull(featureWindow);
                                                                                featureWindow.requestFeature(1);
                                                                            }

                                                                            // Only About_Developer_Company replaces the icon and
                                                                            // the three texts with resources. Any other type
                                                                            // keeps whatever the layout itself shows in those
                                                                            // views.
                                                                            AboutLinks selectedType = AboutLinks.About_Developer_Company;
                                                                            AboutLinks aboutType = this.aboutType;
                                                                            if (aboutType == selectedType) {
                                                                                AboutBinding currentBinding = this.binding;
                                                                                ArgChecks.checkNotNull(currentBinding);
                                                                                // The icon goes to the binding's iconView, which is
                                                                                // the imageView found above.
                                                                                currentBinding.iconView.setImageResource(2131231237);
                                                                                currentBinding = this.binding;
                                                                                ArgChecks.checkNotNull(currentBinding);
                                                                                headerText = currentBinding.titleView;
                                                                                // The header, subtitle and footer texts come from
                                                                                // string resources through getResources. That call
                                                                                // throws IllegalStateException if the fragment is
                                                                                // not attached.
                                                                                String str = getResources().getString(2132017154);
                                                                                headerText.setText(str);
                                                                                currentBinding = this.binding;
                                                                                ArgChecks.checkNotNull(currentBinding);
                                                                                subHeaderTextView = currentBinding.subtitleView;
                                                                                str = getResources().getString(2132017205);
                                                                                subHeaderTextView.setText(str);
                                                                                currentBinding = this.binding;
                                                                                ArgChecks.checkNotNull(currentBinding);
                                                                                bodyTextView = currentBinding.footerView;
                                                                                str = getResources().getString(2132017180);
                                                                                bodyTextView.setText(str);
                                                                            }

                                                                            // Each check below hides one button with View.GONE
                                                                            // when its string equals "". GONE also takes the
                                                                            // button out of the layout, so the shown buttons
                                                                            // close up; INVISIBLE would leave gaps.
                                                                            String twitter = this.twitterId;
                                                                            if (ArgChecks.areEqual(twitter, "")) {
                                                                                AboutBinding currentBinding = this.binding;
                                                                                ArgChecks.checkNotNull(currentBinding);
                                                                                twitterButton = currentBinding.twitterButton;
                                                                                twitterButton.setVisibility(View.GONE);
                                                                            }

                                                                            if (ArgChecks.areEqual(this.facebookId, "")) {
                                                                                AboutBinding currentBinding = this.binding;
                                                                                ArgChecks.checkNotNull(currentBinding);
                                                                                facebookButton = currentBinding.facebookButton;
                                                                                facebookButton.setVisibility(View.GONE);
                                                                            }

                                                                            // An empty emailAddress hides the e-mail button, so
                                                                            // action 2 cannot be clicked to build an address
                                                                            // from an empty name.
                                                                            if (ArgChecks.areEqual(this.emailAddress, "")) {
                                                                                AboutBinding currentBinding = this.binding;
                                                                                ArgChecks.checkNotNull(currentBinding);
                                                                                emailButton = currentBinding.emailButton;
                                                                                emailButton.setVisibility(View.GONE);
                                                                            }

                                                                            if (ArgChecks.areEqual(this.instagramId, "")) {
                                                                                AboutBinding currentBinding = this.binding;
                                                                                ArgChecks.checkNotNull(currentBinding);
                                                                                instagramButton = currentBinding.instagramButton;
                                                                                instagramButton.setVisibility(View.GONE);
                                                                            }

                                                                            // The next three checks use aboutType's own URL
                                                                            // fields rather than strings copied in the
                                                                            // constructor.
                                                                            if (ArgChecks.areEqual(aboutType.whatsappUrl, "")) {
                                                                                AboutBinding currentBinding = this.binding;
                                                                                ArgChecks.checkNotNull(currentBinding);
                                                                                whatsAppButton = currentBinding.whatsappButton;
                                                                                whatsAppButton.setVisibility(View.GONE);
                                                                            }

                                                                            if (ArgChecks.areEqual(aboutType.youtubeUrl, "")) {
                                                                                AboutBinding currentBinding = this.binding;
                                                                                ArgChecks.checkNotNull(currentBinding);
                                                                                youtubeButton = currentBinding.youtubeButton;
                                                                                youtubeButton.setVisibility(View.GONE);
                                                                            }

                                                                            if (ArgChecks.areEqual(aboutType.threadsUrl, "")) {
                                                                                AboutBinding currentBinding = this.binding;
                                                                                ArgChecks.checkNotNull(currentBinding);
                                                                                threadsButton = currentBinding.threadsButton;
                                                                                threadsButton.setVisibility(View.GONE);
                                                                            }

                                                                            // Telegram uses the copied telegramId, the same
                                                                            // string that AboutClickListener passes to openLink
                                                                            // with SocialApp.Telegram.
                                                                            if (ArgChecks.areEqual(this.telegramId, "")) {
                                                                                AboutBinding currentBinding = this.binding;
                                                                                ArgChecks.checkNotNull(currentBinding);
                                                                                telegramButton = currentBinding.telegramButton;
                                                                                telegramButton.setVisibility(View.GONE);
                                                                            }

                                                                            // The phone button is hidden by an empty
                                                                            // phoneNumber, the value that action 9 passes to
                                                                            // openUrl.
                                                                            if (ArgChecks.areEqual(this.phoneNumber, "")) {
                                                                                AboutBinding currentBinding = this.binding;
                                                                                ArgChecks.checkNotNull(currentBinding);
                                                                                phoneButton = currentBinding.phoneButton;
                                                                                phoneButton.setVisibility(View.GONE);
                                                                            }

                                                                            // Listeners are attached to every button, hidden
                                                                            // ones included. A GONE view receives no clicks, so
                                                                            // a hidden button's listener never runs.
                                                                            AboutBinding listenerBinding = this.binding;
                                                                            ArgChecks.checkNotNull(listenerBinding);
                                                                            // Each action number must match the case with the
                                                                            // same number in AboutClickListener.onClick.
                                                                            // Changing one side without the other sends the
                                                                            // click to a different action.
                                                                            dismissButton = listenerBinding.dismissButton;
                                                                            // 0 dismisses the dialog.
                                                                            AboutClickListener dismissListener = new AboutClickListener(this, 0);
                                                                            dismissButton.setOnClickListener(dismissListener);
                                                                            listenerBinding = this.binding;
                                                                            ArgChecks.checkNotNull(listenerBinding);
                                                                            instagramButton = listenerBinding.instagramButton;
                                                                            // 1 opens Instagram.
                                                                            AboutClickListener instagramListener = new AboutClickListener(this, 1);
                                                                            instagramButton.setOnClickListener(instagramListener);
                                                                            listenerBinding = this.binding;
                                                                            ArgChecks.checkNotNull(listenerBinding);
                                                                            emailButton = listenerBinding.emailButton;
                                                                            // 2 starts an e-mail.
                                                                            AboutClickListener gmailListener = new AboutClickListener(this, 2);
                                                                            // The e-mail button gets action 2, whose handler
                                                                            // catches any failure to start the chooser.
                                                                            emailButton.setOnClickListener(gmailListener);
                                                                            listenerBinding = this.binding;
                                                                            ArgChecks.checkNotNull(listenerBinding);
                                                                            facebookButton = listenerBinding.facebookButton;
                                                                            // 3 opens Facebook.
                                                                            AboutClickListener facebookListener = new AboutClickListener(this, 3);
                                                                            // The Facebook button gets action 3, which sends
                                                                            // facebookId to openLink with SocialApp.Facebook.
                                                                            facebookButton.setOnClickListener(facebookListener);
                                                                            listenerBinding = this.binding;
                                                                            ArgChecks.checkNotNull(listenerBinding);
                                                                            twitterButton = listenerBinding.twitterButton;
                                                                            // 4 opens Twitter.
                                                                            AboutClickListener twitterListener = new AboutClickListener(this, 4);
                                                                            twitterButton.setOnClickListener(twitterListener);
                                                                            listenerBinding = this.binding;
                                                                            ArgChecks.checkNotNull(listenerBinding);
                                                                            youtubeButton = listenerBinding.youtubeButton;
                                                                            // 5 opens the YouTube link.
                                                                            AboutClickListener youtubeListener = new AboutClickListener(this, 5);
                                                                            // Actions 5, 6 and 7 open aboutType's URL fields
                                                                            // directly, the same fields checked above to hide
                                                                            // these buttons.
                                                                            youtubeButton.setOnClickListener(youtubeListener);
                                                                            listenerBinding = this.binding;
                                                                            ArgChecks.checkNotNull(listenerBinding);
                                                                            threadsButton = listenerBinding.threadsButton;
                                                                            // 6 opens the Threads link.
                                                                            AboutClickListener threadsListener = new AboutClickListener(this, 6);
                                                                            threadsButton.setOnClickListener(threadsListener);
                                                                            listenerBinding = this.binding;
                                                                            ArgChecks.checkNotNull(listenerBinding);
                                                                            whatsAppButton = listenerBinding.whatsappButton;
                                                                            // 7 opens the WhatsApp link.
                                                                            AboutClickListener whatsappListener = new AboutClickListener(this, 7);
                                                                            whatsAppButton.setOnClickListener(whatsappListener);
                                                                            listenerBinding = this.binding;
                                                                            ArgChecks.checkNotNull(listenerBinding);
                                                                            telegramButton = listenerBinding.telegramButton;
                                                                            // 8 opens Telegram.
                                                                            AboutClickListener telegramListener = new AboutClickListener(this, 8);
                                                                            telegramButton.setOnClickListener(telegramListener);
                                                                            listenerBinding = this.binding;
                                                                            ArgChecks.checkNotNull(listenerBinding);
                                                                            phoneButton = listenerBinding.phoneButton;
                                                                            // 9 opens the link stored in phoneNumber.
                                                                            AboutClickListener phoneListener = new AboutClickListener(this, 9);
                                                                            // Action 9 has no case of its own in
                                                                            // AboutClickListener.onClick and reaches its default
                                                                            // branch.
                                                                            phoneButton.setOnClickListener(phoneListener);
                                                                            // The returned view is the inflated root, the same
                                                                            // CoordinatorLayout that the binding holds.
                                                                            return layout;
                                                                        }

                                                                        // This branch and the else branches below run only
                                                                        // when a lookup returned null. Each leaves in index
                                                                        // the id of the first view that was missing.
                                                                        index = 2131362701;
                                                                    } else index = 2131362688;
                                                                } else index = 2131362686;
                                                            } else index = 2131362670;
                                                        } else index = 2131362651;
                                                    } else index = 2131362623;
                                                } else index = 2131362499;
                                            } else index = 2131362363;
                                        } else index = 2131362341;
                                    } else index = 2131362331;
                                } else index = 2131362308;
                            } else index = 2131362280;
                        } else index = 2131362238;
                    } else index = 2131362235;
                } else index = 2131362232;
            } else index = 2131362191;
        } else index = 2131362151;

        // getResourceName turns the id into the resource's full name for the message. If the id is
        // unknown, it throws Resources.NotFoundException instead.
        String resourceName = view.getResources().getResourceName(index);
        // Throwing here stops the dialog's view creation at once, rather than returning a view
        // whose buttons would have no listeners.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
