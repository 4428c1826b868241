package com.gm.onstar.sdk.request;

/**
 * What a turn-by-turn destination address points at.
 */
public enum DestinationType {
    ST_ADDR,
    INTERSECTION,
    CITY_CENTER
}
