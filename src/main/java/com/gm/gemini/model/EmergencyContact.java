/*
 * A person to call in an emergency: name and phone.
 */
package com.gm.gemini.model;

public interface EmergencyContact {

    String getFirstName();

    String getLastName();

    String getPhone();
}
