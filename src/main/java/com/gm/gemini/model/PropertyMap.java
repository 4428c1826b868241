package com.gm.gemini.model;

import com.google.gson.Gson;

import java.util.HashMap;

/**
 * Free-form properties of a marketing category, by name.
 */
public class PropertyMap extends HashMap<String, Object> {

    /** Reads the properties into a new instance of the given model class, matched by field name. */
    public <T> T toModel(Class<T> type) {
        Gson gson = new Gson();
        return gson.fromJson(gson.toJsonTree(this), type);
    }
}
