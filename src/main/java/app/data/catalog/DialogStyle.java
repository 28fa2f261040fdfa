package app.data.catalog;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.talnodex.yemenphonebook.R;

/**
 * Message-dialog kinds: a header colour, the title shown when none is given, and an optional
 * header icon.
 */
public enum DialogStyle {
    Notice(R.color.dialog_notice, R.string.dialog_notice_title, null);

    public final int colorRes;
    public final int defaultTextRes;
    public final Integer iconRes;

    DialogStyle(int colorRes, int defaultTextRes, Integer iconRes) {
        this.colorRes = colorRes;
        this.defaultTextRes = defaultTextRes;
        this.iconRes = iconRes;
    }

    public Integer getColor(Context context) {
        return ContextCompat.getColor(context, colorRes);
    }
}
