/*
 * Adapts an OnBackPressedDispatcher to the ActionCallback interface. Invoking it makes the
 * dispatcher recount whether any back callback is enabled.
 */
package app.activity;

import kotlin.Unit;

import functions.ActionCallback;

import lambdas.CallbackBase;

public final class BackCallbackAction extends CallbackBase implements ActionCallback {
    public final int kind;

    /**
     * OnBackPressedDispatcher.addCallback builds one of these with kind 0 and stores it as the
     * added callback's enabledChangedCallback. The kind value only selects a switch branch in
     * invoke.
     */
    public BackCallbackAction(int kind, OnBackPressedDispatcher onBackPressedDispatcher) {
        super(onBackPressedDispatcher);
        this.kind = kind;
    }

    /**
     * Every kind does the same thing: it makes the dispatcher recount its enabled callbacks. It
     * always returns Unit.INSTANCE.
     */
    @Override
    public final Object invoke() {
        Unit unitValue = Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                ((OnBackPressedDispatcher) this.target).updateEnabledCallbacks();
                return unitValue;
            case 1:
                ((OnBackPressedDispatcher) this.target).updateEnabledCallbacks();
                return unitValue;
            default:
                ((OnBackPressedDispatcher) this.target).updateEnabledCallbacks();
                return unitValue;
        }
    }
}
