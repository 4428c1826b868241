/*
 * A subscriber's id, type, email, phone, names and stored creation and update times.
 */
package com.gm.gemini.model;

public interface Subscriber {

    String getSubscriberId();

    String getType();

    String getEmail();

    String getPhone();

    String getfName();

    String getlName();

    Long getCreated();

    Long getUpdated();
}
