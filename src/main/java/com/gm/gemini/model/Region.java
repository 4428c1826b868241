/*
 * Lists the region values, four constants with no data or behaviour of their own.
 */
package com.gm.gemini.model;

public enum Region {
    NA,
    EU,
    SA,
    GLOBAL
}
