package unnamed;

public final class SetGuard {
    private final SubscriberRegistry store;

    public SetGuard(final SubscriberRegistry store) {
        this.store = store;
    }

    /**
     * The store receives add only for keys it does not already contain. The check and the add are
     * two separate calls, not one atomic step.
     */
    public final void addIfAbsent(final Object key) {
        if (!store.contains(key)) {
            store.add(key);
        }
    }

    public final void removeIfPresent(final Object key) {
        if (store.contains(key)) {
            store.remove(key);
        }
    }

    public final void insertIfAbsent(final Object key) {
        if (!store.contains(key)) {
            store.insert(key);
        }
    }

    /**
     * Evicts without a presence check, unlike the guarded methods above.
     */
    public final void discard(final Object key) {
        store.evict(key);
    }
}
