package fragments;

import app.activity.OnBackCallback;

/**
 * A back callback whose press goes to its owner: kind 0 a FragmentBackHandler, any other kind a
 * NavigationHost.
 */
public final class BackEntry extends OnBackCallback {
    public final int kind;
    public final Object owner;

    public BackEntry(boolean enabled, int kind, Object owner) {
        super(enabled);
        this.kind = kind;
        this.owner = owner;
    }
}
