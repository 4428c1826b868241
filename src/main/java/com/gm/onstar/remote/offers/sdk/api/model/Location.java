package com.gm.onstar.remote.offers.sdk.api.model;

import java.io.Serializable;

/**
 * A place where an offer can be redeemed.
 */
public class Location implements Serializable {
    public double latitude;
    public double longitude;
}
