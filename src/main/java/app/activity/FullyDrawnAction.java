/*
 * Wraps an owner so that invoking the callback calls its reportFullyDrawn and then returns null.
 */
package app.activity;

import fragments.FullyDrawnOwner;

import functions.ActionCallback;

public final class FullyDrawnAction implements ActionCallback {
    public final OptionsMenuHost owner;

    public FullyDrawnAction(FullyDrawnOwner owner) {
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        this.owner.reportFullyDrawn();
        return null;
    }
}
