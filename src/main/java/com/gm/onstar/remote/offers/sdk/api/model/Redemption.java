package com.gm.onstar.remote.offers.sdk.api.model;

import java.io.Serializable;

/**
 * How an offer is redeemed, as the offers service describes it.
 */
public class Redemption implements Serializable {
}
