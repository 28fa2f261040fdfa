/*
 * Keeps a stack of back callbacks and routes a back press to the most recently added enabled one,
 * or to a fallback Runnable when none is enabled. Adding a callback, or running the
 * BackCallbackAction it is given, recounts the enabled callbacks. Only a change in whether any
 * callback is enabled registers or unregisters the platform OnBackInvokedCallback with the
 * window's OnBackInvokedDispatcher. That platform callback exists only from API 33, and
 * setOnBackInvokedDispatcher must be called before any registration can happen.
 */
package app.activity;

import android.os.Build;
import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

import checks.ArgChecks;

import collections.CallbackStack;

import fragments.BackEntry;
import fragments.FragmentBackHandler;

import java.util.Collection;
import java.util.Iterator;
import java.util.ListIterator;

import navigation.NavEntry;
import navigation.NavigationHost;

public final class OnBackPressedDispatcher {
    public OnBackCallback inProgressCallback;
    public OnBackInvokedDispatcher invokedDispatcher;
    /**
     * Tracks whether onBackInvokedCallback is currently registered, so register and unregister are
     * each issued once per state change.
     */
    public boolean backInvokedCallbackRegistered;
    public boolean hasEnabledCallbacks;
    public final Runnable fallbackOnBackPressed;
    public final CallbackStack callbacks = new CallbackStack();
    public OnBackInvokedCallback onBackInvokedCallback;

    public OnBackPressedDispatcher(Runnable runnable) {
        this.fallbackOnBackPressed = runnable;
        int i = Build.VERSION.SDK_INT;
        // Below API 33 no platform callback is created, so updateBackInvokedCallbackState does
        // nothing.
        if (i >= 33) {
            if (i >= 34) {
                // API 34 builds the callback from two BackEventAction and two BackAction
                // instances, all bound to this dispatcher. API 33 uses a single BackAction of kind
                // 2.
                this.onBackInvokedCallback = Api34Callbacks.INSTANCE.createAnimationCallback(new BackEventAction(this, 0), new BackEventAction(this, 1), new BackAction(this, 0), new BackAction(this, 1));
            } else {
                this.onBackInvokedCallback = Api33Callbacks.INSTANCE.createCallback(new BackAction(this, 2));
            }
        }
    }

    public final void addCallback(OnBackCallback callback) {
        this.callbacks.add(callback);
        // The callback is added before the count runs, so an enabled new callback can flip
        // hasEnabledCallbacks to true here.
        callback.enabledChangedCallback = new BackCallbackAction(0, this);
        updateEnabledCallbacks();
    }

    public final void setOnBackInvokedDispatcher(OnBackInvokedDispatcher invoker) {
        this.invokedDispatcher = invoker;
        // Registration needs both this dispatcher and a platform callback, so the cached enabled
        // state is re-applied once the dispatcher is known.
        updateBackInvokedCallbackState(this.hasEnabledCallbacks);
    }

    public final void onBackPressed() {
        CallbackStack callbacks = this.callbacks;
        ListIterator listIterator = callbacks.listIterator(callbacks.count());
        Object candidate;
        // Walk from the most recently added callback to the first enabled one
        do {
            if (!listIterator.hasPrevious()) {
                candidate = null;
                break;
            }
            candidate = listIterator.previous();
        } while (!((OnBackCallback) candidate).enabled);
        OnBackCallback onBackCallback = (OnBackCallback) candidate;
        this.inProgressCallback = null;
        if (onBackCallback != null) {
            // Every stored callback is cast to BackEntry, whose kind picks the handler: 0 for a
            // FragmentBackHandler owner, anything else for a NavigationHost owner.
            BackEntry backEntry = (BackEntry) onBackCallback;
            int kind = backEntry.kind;
            Object owner = backEntry.owner;
            switch (kind) {
                case 0: {
                    FragmentBackHandler fragmentBackHandler = (FragmentBackHandler) owner;
                    // Pending fragment actions run before the enabled check. If the handler's own
                    // back callback is disabled, the press passes to its backDispatcher instead of
                    // popping.
                    fragmentBackHandler.executePendingActions(true);
                    if (fragmentBackHandler.backCallback.enabled) {
                        fragmentBackHandler.popBackStackImmediate();
                        break;
                    }
                    fragmentBackHandler.backDispatcher.onBackPressed();
                    break;
                }
                default: {
                    NavigationHost navigationHost = (NavigationHost) owner;
                    // An empty back stack ends the press with nothing popped. Otherwise the
                    // current destination, which must be non-null, is popped, and listeners are
                    // notified only if the pop succeeded.
                    if (navigationHost.backStack.isEmpty()) {
                        break;
                    }
                    NavEntry navEntry = navigationHost.getCurrentDestination();
                    ArgChecks.checkNotNull(navEntry);
                    if (navigationHost.popBackStack(navEntry.id, true, false)) {
                        navigationHost.notifyDestinationChanged();
                    }
                    break;
                }
            }
            return;
        }
        // Reached only when no callback is enabled, including when the stack is empty. A null
        // fallback makes the press a no-op.
        Runnable runnable = this.fallbackOnBackPressed;
        if (runnable != null) {
            runnable.run();
        }
    }

    public final void updateBackInvokedCallbackState(boolean shouldRegister) {
        OnBackInvokedDispatcher onBackInvokedDispatcher = this.invokedDispatcher;
        // Without a window dispatcher or a platform callback, nothing happens and the registered
        // flag is left untouched.
        if (onBackInvokedDispatcher != null) {
            OnBackInvokedCallback callback = this.onBackInvokedCallback;
            if (callback != null) {
                Api33Callbacks api33Callbacks = Api33Callbacks.INSTANCE;
                if (shouldRegister && !this.backInvokedCallbackRegistered) {
                    api33Callbacks.register(onBackInvokedDispatcher, 0, callback);
                    this.backInvokedCallbackRegistered = true;
                } else if (!shouldRegister && this.backInvokedCallbackRegistered) {
                    api33Callbacks.unregister(onBackInvokedDispatcher, callback);
                    this.backInvokedCallbackRegistered = false;
                }
            }
        }
    }

    public final void updateEnabledCallbacks() {
        boolean hadEnabled = this.hasEnabledCallbacks;
        CallbackStack callbacks = this.callbacks;
        boolean anyEnabled = false;
        // Example: callbacks [A disabled, B enabled] stop at B with anyEnabled true. An empty
        // stack skips the loop and leaves it false.
        if (!(callbacks instanceof Collection) || !callbacks.isEmpty()) {
            Iterator it = callbacks.iterator();
            do {
                if (!it.hasNext()) {
                    break;
                } else if (((OnBackCallback) it.next()).enabled) {
                    anyEnabled = true;
                    break;
                }
            } while (true);
        }
        this.hasEnabledCallbacks = anyEnabled;
        // Only a transition reaches the platform: false to true registers, true to false
        // unregisters, and a recount with an unchanged result does nothing.
        if (anyEnabled != hadEnabled && Build.VERSION.SDK_INT >= 33) {
            updateBackInvokedCallbackState(anyEnabled);
        }
    }
}
