/*
 * Shows the settings screen as an activity. onCreate inflates the layout, checks that every
 * required view is present, and builds a SettingBinding from the views it uses. It then installs
 * the toolbar as an up-enabled action bar and loads two switches from default shared preferences,
 * each with a toggle listener. Next it fills the theme and language button labels from stored
 * preferences and wires both buttons to SettingClickListener. Both label methods read binding, so
 * they may run only after onCreate has assigned it; a null binding ends in an exception.
 */
package com.talnodex.yemenphonebook.ui.settings;

import appbar.ActionBarCompat;

import base.BaseActivity;

import checks.ArgChecks;

import common.AppConstants;

import common.AppHelper;

import databinding.SettingBinding;

import listeners.PreferenceToggleListener;

import listeners.SettingClickListener;

import prefs.Preferences;

import android.content.res.Resources;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.Button;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.c_2;
import com.talnodex.yemenphonebook.MainApplication;

public final class SettingFragment extends BaseActivity {
    public static final int DEFAULT_INDEX = 0;
    /**
     * Null until onCreate's view checks succeed. Every reader checks it first.
     */
    public SettingBinding binding;

    public final void updateLanguageLabel() {
        SettingBinding binding = this.binding;
        String label = null;
        // If called before onCreate assigns binding, this throws before any preference is read.
        if (binding == null) {
            ArgChecks.throwUninitialized("binding");
            throw null;
        }
        int defaultValue = AppConstants.DEFAULT;
        // String.valueOf turns a null stored value into "null". Like any code other than "ar" or
        // "en", that takes the last branch and its resource.
        String language = String.valueOf(Preferences.getString("AppLanguge", "ar"));
        try {
            // Each language picks its own string resource. A null Resources leaves label null, and
            // the button text is then set to null.
            if (ArgChecks.areEqual(language, "ar")) {
                Resources resources = this.getResources();
                if (resources != null) {
                    label = resources.getString(2132017168);
                }
            } else if (ArgChecks.areEqual(language, "en")) {
                Resources resources = this.getResources();
                if (resources != null) {
                    label = resources.getString(2132017211);
                }
            } else {
                Resources resources = this.getResources();
                if (resources != null) {
                    label = resources.getString(2132017303);
                }
            }
        } catch (Exception ignored) {
            MainApplication app = MainApplication.instance;
            Resources resources = AppHelper.getContext().getResources();
            if (resources != null) {
                label = resources.getString(2132017303);
            }
        }
        binding.languageButton.setText(label);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is inflated without a parent. Its root is later cast to ConstraintLayout and
        // becomes the content view.
        View inflated = this.getLayoutInflater().inflate(2131558466, null, false);


        // id is reassigned before each lookup, so when a lookup yields null the exception below
        // names that view's resource. Of the twelve views checked, the three CardViews, one Switch
        // and three TextViews are only tested for presence. The binding keeps the root, two
        // buttons, two switches and the toolbar.
        int id = 2131362153;
        Button languageButton = (Button) c_2.i(inflated, 2131362153);
        if (languageButton != null) {
            id = 2131362154;
            Button themeButton = (Button) c_2.i(inflated, 2131362154);
            if (themeButton != null) {
                id = 2131362168;
                if ((CardView) c_2.i(inflated, 2131362168) != null) {
                    id = 2131362169;
                    if ((CardView) c_2.i(inflated, 2131362169) != null) {
                        id = 2131362170;
                        if ((CardView) c_2.i(inflated, 2131362170) != null) {
                            id = 2131362607;
                            Switch autoPaste = (Switch) c_2.i(inflated, 2131362607);
                            if (autoPaste != null) {
                                id = 2131362608;
                                Switch recordLog = (Switch) c_2.i(inflated, 2131362608);
                                if (recordLog != null) {
                                    id = 2131362606;
                                    if ((Switch) c_2.i(inflated, 2131362606) != null) {
                                        id = 2131362633;
                                        if ((TextView) c_2.i(inflated, 2131362633) != null) {
                                            id = 2131362634;
                                            if ((TextView) c_2.i(inflated, 2131362634) != null) {
                                                id = 2131362635;
                                                if ((TextView) c_2.i(inflated, 2131362635) != null) {
                                                    id = 2131362657;
                                                    Toolbar toolbar = (Toolbar) c_2.i(inflated, 2131362657);
                                                    if (toolbar != null) {
                                                        // The root view itself must be the ConstraintLayout,
                                                        // or this cast fails.
                                                        ConstraintLayout constraintLayout = (ConstraintLayout) inflated;


                                                        this.binding = new SettingBinding(constraintLayout, languageButton, themeButton, autoPaste, recordLog, toolbar);
                                                        // The content view is set before the toolbar is
                                                        // installed as the action bar.
                                                        this.setContentView(constraintLayout);


                                                        // binding is re-read and null-checked before each
                                                        // use, even though it was just assigned above.
                                                        SettingBinding settingBinding = this.binding;
                                                        if (settingBinding == null) {
                                                            ArgChecks.throwUninitialized("binding");
                                                            throw null;
                                                        }
                                                        this.setToolbar(settingBinding.toolbar);
                                                        ActionBarCompat actionBar = this.getActionBarCompat();
                                                        // When an action bar is present it gets a string
                                                        // title, an up arrow, and is shown. A null action
                                                        // bar skips all three.
                                                        if (actionBar != null) {
                                                            actionBar.setTitle(this.getResources().getString(2132017297));
                                                            actionBar.setHomeAsUp(true);
                                                            actionBar.show();
                                                        }


                                                        settingBinding = this.binding;
                                                        if (settingBinding == null) {
                                                            ArgChecks.throwUninitialized("binding");
                                                            throw null;
                                                        }


                                                        MainApplication app = MainApplication.instance;
                                                        // Both switches default to checked when their key
                                                        // has never been stored.
                                                        boolean isAutoPaste = PreferenceManager.getDefaultSharedPreferences(AppHelper.getContext()).getBoolean("AutoPaste", true);
                                                        settingBinding.autoPasteSwitch.setChecked(isAutoPaste);


                                                        settingBinding = this.binding;
                                                        if (settingBinding == null) {
                                                            ArgChecks.throwUninitialized("binding");
                                                            throw null;
                                                        }


                                                        // Each switch is set to its stored value before its
                                                        // listener is attached, so the initial setChecked
                                                        // cannot reach that listener.
                                                        PreferenceToggleListener toggleListener = new PreferenceToggleListener(0);
                                                        settingBinding.autoPasteSwitch.setOnCheckedChangeListener(toggleListener);


                                                        settingBinding = this.binding;
                                                        if (settingBinding == null) {
                                                            ArgChecks.throwUninitialized("binding");
                                                            throw null;
                                                        }


                                                        boolean isRecordLog = PreferenceManager.getDefaultSharedPreferences(AppHelper.getContext()).getBoolean("RecordLog", true);
                                                        settingBinding.recordLogSwitch.setChecked(isRecordLog);


                                                        settingBinding = this.binding;
                                                        if (settingBinding == null) {
                                                            ArgChecks.throwUninitialized("binding");
                                                            throw null;
                                                        }


                                                        // The argument 0 or 1 is the only difference between
                                                        // the two switch listeners.
                                                        toggleListener = new PreferenceToggleListener(1);
                                                        settingBinding.recordLogSwitch.setOnCheckedChangeListener(toggleListener);


                                                        // Labels are filled after both switches are wired.
                                                        // Both methods read this.binding, which is set by
                                                        // now.
                                                        this.updateThemeLabel();
                                                        this.updateLanguageLabel();


                                                        settingBinding = this.binding;
                                                        if (settingBinding == null) {
                                                            ArgChecks.throwUninitialized("binding");
                                                            throw null;
                                                        }


                                                        // SettingClickListener receives this activity, with
                                                        // 0 for the theme button and 1 for the language
                                                        // button.
                                                        SettingClickListener clickListener = new SettingClickListener(this, 0);
                                                        settingBinding.themeButton.setOnClickListener(clickListener);


                                                        settingBinding = this.binding;
                                                        if (settingBinding == null) {
                                                            ArgChecks.throwUninitialized("binding");
                                                            throw null;
                                                        }


                                                        clickListener = new SettingClickListener(this, 1);
                                                        settingBinding.languageButton.setOnClickListener(clickListener);
                                                        return;
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Reached only when a lookup returned null. getResourceName turns the last assigned id
        // into its resource name for the message.
        String missingId = "Missing required view with ID: ".concat(inflated.getResources().getResourceName(id));
        throw new NullPointerException(missingId);
    }

    public final void updateThemeLabel() {
        // THEME is read with -1 as the default, so a theme that was never stored takes the first
        // case.
        int theme = Preferences.getInt(-1, "THEME");
        SettingBinding settingBinding;
        Resources resources;
        int labelId;
        // Only -1, 1 and 2 have labels. Any other stored value leaves the button's current text.
        switch (theme) {
            case -1:
                settingBinding = this.binding;
                if (settingBinding == null) {
                    ArgChecks.throwUninitialized("binding");
                    throw null;
                }
                resources = this.getResources();
                labelId = 2132017304;
                break;
            case 1:
                settingBinding = this.binding;
                if (settingBinding == null) {
                    ArgChecks.throwUninitialized("binding");
                    throw null;
                }
                resources = this.getResources();
                labelId = 2132017232;
                break;
            case 2:
                settingBinding = this.binding;
                if (settingBinding == null) {
                    ArgChecks.throwUninitialized("binding");
                    throw null;
                }
                resources = this.getResources();
                labelId = 2132017201;
                break;
            default:
                // Unmatched values return here without touching binding, so no uninitialized check
                // runs for them.
                return;
        }
        // The chosen branch supplied both the binding, already checked non-null, and the string
        // resource.
        String label = resources.getString(labelId);
        settingBinding.themeButton.setText(label);
    }
}
