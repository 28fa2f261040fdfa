/*
 * Each activity on this base gets its context rebuilt in the saved language before anything reads
 * resources, and sends up navigation to the back dispatcher.
 */
package base;

import android.content.Context;
import android.content.res.Configuration;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import java.util.Locale;

import appbar.ActionBarCompat;
import prefs.Preferences;

/**
 * The app's activity base: shown in the language chosen in the settings (AppLanguge), toolbar as
 * action bar, and the up arrow goes back.
 */
public class BaseActivity extends AppCompatActivity {

    @Override
    protected void attachBaseContext(Context base) {
        // Copied so the shared configuration stays unchanged; the language is "ar" when the
        // preference is unset.
        Configuration configuration = new Configuration(base.getResources().getConfiguration());
        configuration.setLocale(new Locale(String.valueOf(Preferences.getString("AppLanguge", "ar"))));
        super.attachBaseContext(base.createConfigurationContext(configuration));
    }

    public void setToolbar(Toolbar toolbar) {
        setSupportActionBar(toolbar);
    }

    public ActionBarCompat getActionBarCompat() {
        ActionBar actionBar = getSupportActionBar();
        // Null until an action bar exists, so callers must check the result.
        return actionBar == null ? null : new ActionBarCompat(actionBar);
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Any enabled back callbacks get the up press first.
        getOnBackPressedDispatcher().onBackPressed();
        return true;
    }
}
