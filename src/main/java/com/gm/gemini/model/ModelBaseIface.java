package com.gm.gemini.model;

/**
 * A stored model row: when it was first created and last updated, in milliseconds.
 */
public interface ModelBaseIface {

    Long getCreated();

    Long getUpdated();
}
