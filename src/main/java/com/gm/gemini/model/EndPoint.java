package com.gm.gemini.model;

/**
 * The start or end of a trip plan: its coordinates as strings, a description, a phone number and
 * an address.
 */
public interface EndPoint {

    String getLat();

    String getLon();

    String getLocationDescription();

    String getPhoneNumber();

    Address getAddress();

    Long getCreated();

    Long getUpdated();
}
