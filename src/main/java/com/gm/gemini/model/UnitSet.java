/*
 * Read-only accessors for a unit set's code, name, default flag and country code.
 */
package com.gm.gemini.model;

public interface UnitSet {

    String getCode();

    String getName();

    Boolean getIsDefault();

    String getCountryCode();
}
