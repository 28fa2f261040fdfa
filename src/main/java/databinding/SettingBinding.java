/*
 * Holds the settings screen's views: two buttons, two switches and a toolbar, every constructor
 * argument kept in a public final field.
 */
package databinding;

import android.widget.Button;
import android.widget.Switch;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

/** View binding of the settings layout (2131558466). */
public final class SettingBinding {
    public final ConstraintLayout root;
    public final Button languageButton;
    public final Button themeButton;
    /**
     * The framework android.widget.Switch, so a CompoundButton listener can be attached.
     */
    public final Switch autoPasteSwitch;
    public final Switch recordLogSwitch;
    public final Toolbar toolbar;

    public SettingBinding(ConstraintLayout root, Button languageButton, Button themeButton, Switch autoPasteSwitch,
            Switch recordLogSwitch, Toolbar toolbar) {
        this.root = root;
        this.languageButton = languageButton;
        this.themeButton = themeButton;
        this.autoPasteSwitch = autoPasteSwitch;
        this.recordLogSwitch = recordLogSwitch;
        this.toolbar = toolbar;
    }
}
