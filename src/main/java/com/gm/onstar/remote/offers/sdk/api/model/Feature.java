/*
 * A named feature with a value, a search slug and a nullable valid flag; POI joins feature names
 * into a comma list.
 */
package com.gm.onstar.remote.offers.sdk.api.model;

public class Feature {
    //true or false
    public Boolean valid;
    public String name;
    public String value;
    public String search_slug;

    public Feature(Boolean valid, String name, String value, String search_slug) {
        this.valid = valid;
        this.name = name;
        this.value = value;
        this.search_slug = search_slug;
    }
}
