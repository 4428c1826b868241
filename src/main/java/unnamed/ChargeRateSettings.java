package unnamed;

/**
 * Facade over the selected vehicle: its remote commands and its charge settings state.
 */
public interface ChargeRateSettings {

    boolean isAvailable();

    boolean isCommandAllowed();

    boolean hasPendingChange();

    void sendPriorityCharging(boolean priorityCharging);

    void prepareCommand();

    void lockDoor();

    void unlockDoor();

    void startEngine();

    void cancelStart();

    void triggerAlert();

    void cancelAlert();

    void refresh();

    void reset();
}
