package com.gm.gmoc.dealer;

/**
 * Registered with the dealer hub's callback handler to hear about preferred dealer changes.
 */
public interface PreferredDealerCallback {
}
