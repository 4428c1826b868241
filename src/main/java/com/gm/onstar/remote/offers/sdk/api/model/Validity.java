package com.gm.onstar.remote.offers.sdk.api.model;

import java.io.Serializable;
import java.util.Date;

/**
 * The period an offer can be redeemed in; a missing date leaves that side open.
 */
public class Validity implements Serializable {
    public Date start_date;
    public Date end_date;
}
