package com.gm.plugin.owner_manual.enums;

/**
 * The documents of a vehicle manual: the owner manual (OM) and the lights and indicators guide (LI).
 */
public enum DocumentType {
    OM,
    LI
}
