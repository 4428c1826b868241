/*
 * Tells whether the vehicle's wireless carrier requires a verification step.
 */
package com.gm.gemini.model;

public interface WirelessCarrierForVehicle {

    boolean requiresVerification();
}
