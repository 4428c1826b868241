package com.gm.energyassistant.datamodels;

/**
 * An object that registers with the event bus while its screen runs.
 */
public interface EventBusRegistration {

    /** Registers with the event bus. */
    void onStart();

    /** Unregisters and lets go of the web view. */
    void onDestroy();
}
