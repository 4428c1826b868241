package com.gm.onstar.sdk.enums;

/**
 * Charge override modes; the constant name is sent as the mode.
 */
public enum ChargeOverride {
    CHARGE_NOW,
    CANCEL_OVERRIDE
}
