/*
 * Stateless Dagger factory exposed as one shared instance; each get still creates a new
 * ScrollListener.
 */
package unnamed;

import dagger.internal.Factory;

public final class ScrollListenerFactory implements Factory<ScrollListener> {
    private static final ScrollListenerFactory INSTANCE = new ScrollListenerFactory();

    public static ScrollListenerFactory getInstance() {
        return INSTANCE;
    }

    @Override
    public final ScrollListener get() {
        return new ScrollListener();
    }
}
