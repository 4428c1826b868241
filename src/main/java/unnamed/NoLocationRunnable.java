package unnamed;

/**
 * Task posted to the tracker's main-thread handler that tells the listener no location was found;
 * it does nothing if no listener is set when it runs.
 */
final class NoLocationRunnable implements Runnable {
    private final LocationTracker tracker;

    @Override
    public final void run() {
        if (tracker.listener != null) {
            tracker.listener.noLocationReceived();
        }
    }

    NoLocationRunnable(LocationTracker locationTracker) {
        this.tracker = locationTracker;
    }
}
