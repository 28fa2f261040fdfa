/*
 * Dialog click handler with three modes, which decide what context and data hold. Mode 0 sends
 * objection feedback built from a body string. Mode 1 maps the chosen list index to a language
 * code and restarts the main screen if the language changed. Any other mode maps the index to a
 * theme value, stores it and reapplies the theme.
 */
package app.ui.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.talnodex.yemenphonebook.MainApplication;
import com.talnodex.yemenphonebook.activity.MainActivity;
import com.talnodex.yemenphonebook.ui.settings.SettingFragment;

import checks.ArgChecks;
import app.data.catalog.FeedbackType;
import common.AppHelper;
import app.internal.LanguageOption;
import app.internal.ThemeOption;
import prefs.Preferences;

public final class SettingsChoiceListener implements DialogInterface.OnClickListener {
    public final int mode;
    /**
     * Both fields are untyped and cast per mode, so passing objects of the wrong type throws
     * ClassCastException on click.
     */
    public final Object context;
    public final Object data;

    public SettingsChoiceListener(Object context, int mode, Object data) {
        this.mode = mode;
        this.context = context;
        this.data = data;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.mode) {
            case 0: {
                Context _Context = (Context) context;
                String _Body = (String) data;
                ArgChecks.checkNotNull("$Context", _Context);
                ArgChecks.checkNotNull("$Body", _Body);
                // A fixed label is put in front of the body before it is sent as Objection
                // feedback.
                AppHelper.sendFeedback(_Context, FeedbackType.Objection, " لماذا : ".concat(_Body));
                return;
            }
            case 1: {
                LanguageOption languageToLoad = (LanguageOption) context;
                SettingFragment this$0 = (SettingFragment) data;
                ArgChecks.checkNotNull("$languageToLoad", languageToLoad);
                ArgChecks.checkNotNull("this$0", this$0);
                // Indexes 0, 1 and 2 give ar, en and hi; any other index leaves the holder's
                // previous value in place.
                switch (i) {
                    case 0:
                        languageToLoad.value = "ar";
                        break;
                    case 1:
                        languageToLoad.value = "en";
                        break;
                    case 2:
                        languageToLoad.value = "hi";
                        break;
                }
                String _AppLanguge = (String) languageToLoad.value;
                // The app restarts only on a real change. With ar stored or unset, picking index 1
                // gives en, which differs, so en is saved and the activity relaunched; picking
                // index 0 only dismisses the dialog.
                if (!ArgChecks.areEqual(_AppLanguge, String.valueOf(Preferences.getString("AppLanguge", "ar")))) {
                    Preferences.putString("AppLanguge", _AppLanguge);
                    Intent i2 = new Intent(this$0, MainActivity.class);
                    this$0.finish();
                    this$0.startActivity(i2.addFlags(268468224));
                    this$0.updateLanguageLabel();
                }
                // The dialog is dismissed whether or not the language changed.
                dialogInterface.dismiss();
                return;
            }
            default: {
                ThemeOption ThemeChange = (ThemeOption) context;
                SettingFragment this$02 = (SettingFragment) data;
                ArgChecks.checkNotNull("$ThemeChange", ThemeChange);
                ArgChecks.checkNotNull("this$0", this$02);
                // Indexes 0, 1 and 2 give theme values -1, 1 and 2; other indexes keep the
                // previous value.
                switch (i) {
                    case 0:
                        ThemeChange.value = -1;
                        break;
                    case 1:
                        ThemeChange.value = 1;
                        break;
                    case 2:
                        ThemeChange.value = 2;
                        break;
                }
                int _ThemeChange2 = ThemeChange.value;
                MainApplication.Companion companion = MainApplication.Companion;
                SharedPreferences.Editor Editor = PreferenceManager.getDefaultSharedPreferences(AppHelper.getContext()).edit();
                Editor.putInt("THEME", _ThemeChange2);
                // apply() updates the in-memory preferences at once and writes to disk in the
                // background.
                Editor.apply();
                AppHelper.applyTheme();
                this$02.updateThemeLabel();
                dialogInterface.dismiss();
                return;
            }
        }
    }
}
