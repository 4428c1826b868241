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
}
