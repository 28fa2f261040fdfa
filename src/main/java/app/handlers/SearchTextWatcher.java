package app.handlers;

import android.text.Editable;
import android.text.TextWatcher;

import com.talnodex.yemenphonebook.ui.byname.ByNameFragment;
import com.talnodex.yemenphonebook.ui.bynumber.ByNumberFragment;

/**
 * Text watchers of the search inputs, chosen by kind: 5 keeps the caret at the end of the name
 * field, 6 shows the operator (or the error/empty icon) for the number as it is typed.
 */
public final class SearchTextWatcher implements TextWatcher {
    public final int kind;
    public final Object owner;

    public SearchTextWatcher(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (kind == 5) {
            ((ByNameFragment) owner).moveCursorToEnd();
        } else {
            ((ByNumberFragment) owner).validateNumber(s.toString());
        }
    }
}
