package navigation;

import java.util.ArrayList;

/**
 * A stack of destinations; the last one is current. Listeners run after the destination changed.
 */
public final class NavigationHost {
    public final ArrayList<NavEntry> backStack = new ArrayList<>();
    public final ArrayList<Runnable> destinationListeners = new ArrayList<>();

    public NavEntry getCurrentDestination() {
        return this.backStack.isEmpty() ? null : this.backStack.get(this.backStack.size() - 1);
    }

    /**
     * Pops down to the newest destination with this id, that one too when inclusive. Returns false,
     * popping nothing, when no destination has the id.
     */
    public boolean popBackStack(int destinationId, boolean inclusive, boolean saveState) {
        int index = this.backStack.size() - 1;
        while (index >= 0 && this.backStack.get(index).id != destinationId) {
            index--;
        }
        if (index < 0) {
            return false;
        }
        int keep = inclusive ? index : index + 1;
        while (this.backStack.size() > keep) {
            this.backStack.remove(this.backStack.size() - 1);
        }
        return true;
    }

    public void notifyDestinationChanged() {
        for (Runnable listener : new ArrayList<>(this.destinationListeners)) {
            listener.run();
        }
    }
}
