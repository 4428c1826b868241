/*
 * Five failure categories as constants, UNKNOWN among them.
 */
package com.gm.gemini.model;

public enum FailureType {
    ONSFAILURE,
    NETWORKERROR,
    TIMEOUT,
    REQUEST_LIMIT,
    UNKNOWN
}
