package unnamed;

import de.greenrobot.event.EventBus;

public final class SetGuard {
    private final EventBus store;

    public SetGuard(final EventBus store) {
        this.store = store;
    }

    /**
     * The store receives register only for keys it does not already contain. The check and the add are
     * two separate calls, not one atomic step.
     */
    public final void addIfAbsent(final Object key) {
        if (!store.isRegistered(key)) {
            store.register(key);
        }
    }

    public final void removeIfPresent(final Object key) {
        if (store.isRegistered(key)) {
            store.unregister(key);
        }
    }

    public final void insertIfAbsent(final Object key) {
        if (!store.isRegistered(key)) {
            store.registerSticky(key);
        }
    }

    /**
     * Evicts without a presence check, unlike the guarded methods above.
     */
    public final void discard(final Object key) {
        store.removeStickyEvent(key);
    }
}
