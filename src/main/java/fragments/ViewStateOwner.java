/*
 * Gives a fragment view its own lifecycle and saved-state registry; SearchFragment holds one as
 * fragmentManager, and the registry is reached through a controller created for this same owner.
 */
package fragments;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;
import androidx.savedstate.SavedStateRegistry;
import androidx.savedstate.SavedStateRegistryController;
import androidx.savedstate.SavedStateRegistryOwner;

/**
 * The owner of a fragment view's saved state.
 */
public final class ViewStateOwner implements SavedStateRegistryOwner {
    public final LifecycleRegistry lifecycle = new LifecycleRegistry(this);
    public final SavedStateRegistryController savedStateRegistry = SavedStateRegistryController.create(this);

    @Override
    public Lifecycle getLifecycle() {
        return this.lifecycle;
    }

    @Override
    public SavedStateRegistry getSavedStateRegistry() {
        // Restored state appears in this registry only after the controller's performRestore is
        // called.
        return this.savedStateRegistry.getSavedStateRegistry();
    }
}
