/*
 * Opens a single-choice dialog on a settings button click, with the item for the stored value
 * preselected.
 */
package listeners;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.talnodex.yemenphonebook.ui.settings.SettingFragment;

import app.internal.LanguageOption;
import app.internal.ThemeOption;
import app.ui.dialog.SettingsChoiceListener;
import prefs.Preferences;

/**
 * Settings buttons. Kind 0 offers the themes (follow system, light, dark), any other kind the
 * languages (Arabic, English, other); SettingsChoiceListener stores and applies the choice.
 */
public final class SettingClickListener implements View.OnClickListener {
    public final SettingFragment owner;
    public final int kind;

    public SettingClickListener(SettingFragment owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        SettingFragment owner = this.owner;
        if (kind == 0) {
            ThemeOption option = new ThemeOption();
            option.value = Preferences.getInt(-1, "THEME");
            String[] items = {owner.getString(2132017304), owner.getString(2132017232), owner.getString(2132017201)};
            // Stored 1 selects item 1, 2 selects item 2, and any other value, such as -1, selects
            // item 0.
            int checked = option.value == 1 ? 1 : option.value == 2 ? 2 : 0;
            // The fragment serves as the dialog's context; SettingsChoiceListener gets kind 2 here
            // and 1 for languages.
            new AlertDialog.Builder(owner)
                    .setSingleChoiceItems(items, checked, new SettingsChoiceListener(option, 2, owner))
                    .show();
        } else {
            LanguageOption option = new LanguageOption();
            option.value = Preferences.getString("AppLanguge", "ar");
            String[] items = {owner.getString(2132017168), owner.getString(2132017211), owner.getString(2132017303)};
            // "ar" selects item 0, "en" item 1, and any other value item 2; equals is called on
            // the literal, so a null value also selects item 2.
            int checked = "ar".equals(option.value) ? 0 : "en".equals(option.value) ? 1 : 2;
            new AlertDialog.Builder(owner)
                    .setSingleChoiceItems(items, checked, new SettingsChoiceListener(option, 1, owner))
                    .show();
        }
    }
}
