/*
 * Fixed set of six category codes that carry no extra data.
 */
package com.gm.gemini.model;

public enum CategoryCode {
    ADDL,
    DATA,
    DATA_NBM,
    ESSENTIALS,
    MYBRAND,
    UFR
}
