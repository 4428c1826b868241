/*
 * Generic wrapper that exposes a list of items through its embedded field.
 */
package com.gm.onstar.remote.offers.sdk.api.model;

import java.util.List;

public class EmbeddedList<T> {
    public List<T> embedded;
}
