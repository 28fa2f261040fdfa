package listeners;

import android.widget.CompoundButton;

import prefs.Preferences;

/** Stores a settings switch: kind 0 is AutoPaste, any other kind RecordLog. */
public final class PreferenceToggleListener implements CompoundButton.OnCheckedChangeListener {
    public final int kind;

    public PreferenceToggleListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
        Preferences.putBoolean(kind == 0 ? "AutoPaste" : "RecordLog", isChecked);
    }
}
