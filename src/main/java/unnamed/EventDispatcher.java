/*
 * Passes each call unchanged to the wrapped EventBus and returns its result. registerSticky also
 * delivers the bus's latest sticky events to the subscriber as it registers.
 */
package unnamed;

import de.greenrobot.event.EventBus;

/**
 * Registers subscribers on, and posts events to, the bus it wraps.
 */
public class EventDispatcher {
    private final EventBus bus;

    public EventDispatcher(final EventBus bus) {
        this.bus = bus;
    }

    public void register(final Object subscriber) {
        bus.register(subscriber);
    }

    public void registerSticky(final Object subscriber) {
        bus.registerSticky(subscriber);
    }

    public void unregister(final Object subscriber) {
        bus.unregister(subscriber);
    }

    public void post(final Object event) {
        bus.post(event);
    }

    /**
     * True only if the bus held this event as sticky.
     */
    public boolean removeStickyEvent(final Object event) {
        return bus.removeStickyEvent(event);
    }
}
