package com.gm.onstar.telenav.pojo;

/**
 * A search result from the Telenav search service, read from JSON by Gson; type is "place" for a
 * place result.
 */
public class POI {

    public String id;
    public String type;
    public Place place;
    public Address address;
}
