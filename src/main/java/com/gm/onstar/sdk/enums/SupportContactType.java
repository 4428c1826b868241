package com.gm.onstar.sdk.enums;

/**
 * Kind of a vehicle's support contact; a vehicle keeps one contact per kind.
 */
public enum SupportContactType {
}
