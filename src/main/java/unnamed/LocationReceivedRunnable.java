/*
 * Task posted to the tracker's main-thread handler that passes the tracker's lastLocation to its
 * listener. lastLocation is read when the task runs, not when it is posted.
 */
package unnamed;

final class LocationReceivedRunnable implements Runnable {
    private final LocationTracker tracker;

    @Override
    public final void run() {
        // If the listener is null when the task runs, the result is dropped.
        if (tracker.listener != null) {
            tracker.listener.onLocationReceived(tracker.lastLocation);
        }
    }

    LocationReceivedRunnable(LocationTracker locationTracker) {
        this.tracker = locationTracker;
    }
}
