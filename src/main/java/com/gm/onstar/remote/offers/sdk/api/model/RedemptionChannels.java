package com.gm.onstar.remote.offers.sdk.api.model;

import java.io.Serializable;

/**
 * The ways an offer can be redeemed, as the offers service describes them.
 */
public class RedemptionChannels implements Serializable {
}
