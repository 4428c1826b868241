package com.gm.onstar.remote.offers.sdk.interfaces;

/**
 * What the offers SDK needs to know about the signed-in account.
 */
public interface AccountDetailsProvider {

    /** True when the account shows distances in kilometres rather than miles. */
    boolean isMetric();
}
