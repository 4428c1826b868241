package com.gm.onstar.telenav.pojo;

/**
 * An address in a Telenav search response; the field names are the JSON keys.
 */
public class Address {

    public String formatted_address;
    public String house_number;
    public String street;
    public String cross_street;
    public GeoCoordinates geo_coordinates;
}
