/*
 * Implements TextWatcher with all three callbacks empty, so attaching it reacts to no text change.
 */
package app.handlers;

import android.text.Editable;
import android.text.TextWatcher;

public final class NullCheckTextWatcher implements TextWatcher {

    @Override
    public final void afterTextChanged(Editable editable) {
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }
}
