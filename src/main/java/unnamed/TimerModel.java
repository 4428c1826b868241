package unnamed;

/**
 * The parking meter timer.
 */
public interface TimerModel {

    /**
     * Restores a timer that was running, rescheduling its alarm; called once the app or the
     * device has started.
     */
    void initialize();

    /** Stores a timer that ends durationMillis from now and schedules its alarm. */
    void startTimer(long durationMillis);

    /** Removes the stored timer and its alarm. */
    void cancelTimer();

    boolean isTimerRunning();

    /**
     * Called when the alarm goes off: removes the stored timer. False when no timer was stored,
     * as after a cancel, so there is nothing to remind of.
     */
    boolean onTimerExpired();
}
