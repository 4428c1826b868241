/*
 * A diagnostic reading with name, value, message, unit, channel and times; only the value has a
 * setter.
 */
package com.gm.gemini.model;

public interface DiagnosticsElement {

    String getName();

    String getValue();

    void setValue(String value);

    String getMessage();

    String getUnit();

    String getChannel();

    Long getCompletionTime();

    Long getCreated();

    Long getUpdated();
}
