package com.gm.onstar.remote.offers.sdk.api.model;

import unnamed.FieldName;

@SuppressWarnings("UnusedDeclaration")
public class ShareOffer {

    /** The e-mail address to share the offer with. */
    @SuppressWarnings("UnusedDeclaration")
    @FieldName("email_address")
    public String emailAddress;

    /** POI ID of the shared offer. */
    @SuppressWarnings("UnusedDeclaration")
    @FieldName("poi_id")
    public String poiId;

    /**
     * @param emailAddress
     *      The e-mail address to share the offer with.
     * @param poiId
     *      POI ID of the shared offer.
     */
    public ShareOffer(String emailAddress, String poiId) {
        this.emailAddress = emailAddress;
        this.poiId = poiId;
    }
}
