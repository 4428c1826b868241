/*
 * ChargeRateSettingsImpl implements this. Callers use isAvailable and isCommandAllowed to learn
 * whether the phone can reach the vehicle over Bluetooth, while the send and request methods
 * choose their route themselves. refresh re-reads the vehicle and starts the command service;
 * reset stops it.
 */
package unnamed;

import com.gm.gemini.model.ChargeMode;
import com.gm.gemini.model.DepartureTime;

import java.util.List;

/**
 * Facade over the selected vehicle: its remote commands and its charge settings state.
 */
public interface ChargeRateSettings {

    boolean isAvailable();

    boolean isCommandAllowed();

    boolean hasPendingChange();

    void sendPriorityCharging(boolean priorityCharging);

    void sendChargeMode(ChargeMode chargeMode);

    /**
     * In ChargeRateSettingsImpl this is two commands, the mode first and then priority charging.
     */
    void sendChargeSettings(ChargeMode chargeMode, boolean priorityCharging);

    void sendChargerPowerLevel(ChargeReductionLevel level);

    void sendDepartureTimes(List<DepartureTime> departureTimes);

    void requestChargeNow();

    void requestStopFastCharge();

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
