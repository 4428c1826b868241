package com.gm.onstar.remote.offers.sdk.api.model;

import java.io.Serializable;

/**
 * A category an offer or point of interest belongs to, such as "nonlocational".
 */
public class Category implements Serializable {
    public String id;
    public String name;
}
