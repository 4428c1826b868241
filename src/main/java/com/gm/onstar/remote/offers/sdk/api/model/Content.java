package com.gm.onstar.remote.offers.sdk.api.model;

/**
 * An item of the offers feed, such as an offer or a point of interest.
 */
public interface Content {
    String getId();

    String getItemType();
}
