/*
 * Lets the keyboard's search key start a search on one of three screens, chosen by kind: 0 is an
 * IP search activity, 1 a by-name fragment, and anything else a by-number fragment. In each case
 * the owner is cast to that type. On the search action its searchButton is clicked
 * programmatically, so the button's own click handler runs the search.
 */
package app.handlers;

import android.view.KeyEvent;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;
import com.talnodex.yemenphonebook.activity.SearchForIpActivity;
import com.talnodex.yemenphonebook.ui.byname.ByNameFragment;
import com.talnodex.yemenphonebook.ui.bynumber.ByNumberFragment;

import java.util.Objects;

public final class SearchEditorActionListener implements TextView.OnEditorActionListener {

    public final int kind;
    /**
     * The owner's type must match kind, otherwise the cast in onEditorAction throws
     * ClassCastException.
     */
    public final Object owner;

    public SearchEditorActionListener(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int event, KeyEvent keyEvent) {
        int kind = this.kind;
        boolean handled = false;
        Object owner = this.owner;
        // Action id 3 is the keyboard's search action (EditorInfo.IME_ACTION_SEARCH).
        switch (kind) {

            case 0:
                {
                    SearchForIpActivity activity = (SearchForIpActivity) owner;
                    if (event == 3) {
                        MaterialButton button = activity.searchButton;
                        // A missing searchButton throws NullPointerException here rather than
                        // inside performClick.
                        Objects.requireNonNull(button);
                        button.performClick();
                        // Returning true marks the action consumed. Any other action id returns
                        // false and keeps its default handling.
                        handled = true;
                    }
                    return handled;
                }

            case 1:
                {
                    ByNameFragment fragment = (ByNameFragment) owner;
                    if (event == 3) {
                        MaterialButton button = fragment.searchButton;
                        Objects.requireNonNull(button);
                        button.performClick();
                        handled = true;
                    }
                    return handled;
                }

            default:
                {
                    ByNumberFragment fragment = (ByNumberFragment) owner;
                    if (event == 3) {
                        MaterialButton button = fragment.searchButton;
                        Objects.requireNonNull(button);
                        button.performClick();
                        handled = true;
                    }
                    return handled;
                }
        }
    }
}
