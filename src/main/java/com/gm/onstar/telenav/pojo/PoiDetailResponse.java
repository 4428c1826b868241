package com.gm.onstar.telenav.pojo;

import java.util.List;

/**
 * Details of one place from the Telenav search service, read from JSON by Gson; the field names
 * are the JSON keys. For a charging station the facets list its connectors and its access.
 */
public class PoiDetailResponse {

    public SearchResponse.Status status;
    public List<Result> results;

    /**
     * One place of the answer.
     */
    public static class Result {
        public String id;
        public Facets facets;
    }

    public static class Facets {
        public EvConnectors ev_connectors;
        public Access access;
    }

    public static class EvConnectors {
        public List<Connector> connectors;
    }

    public static class Access {
        public boolean private_access;
    }

    /**
     * One kind of connector at a charging station and how many of it there are.
     */
    public static class Connector {
        public Name connector_type;
        public Name power_feed_level;
        public String charge_capacity;
        public String customer_connector_name;
        public int connector_number;
    }

    /**
     * A value given by its display name.
     */
    public static class Name {
        public String name;
    }
}
