package com.gm.onstar.telenav.pojo;

/**
 * The latitude and longitude of an address in a Telenav result.
 */
public class GeoCoordinates {
    public double latitude;
    public double longitude;
}
