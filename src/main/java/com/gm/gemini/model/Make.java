package com.gm.gemini.model;

public enum Make {
    BUICK,
    CADILLAC,
    CHEVROLET,
    GMC,
    ONSTAR,
    OPEL,
    VAUXHALL;

    /**
     * Matches the constant name ignoring case and surrounding spaces. A null or unknown make
     * gives ONSTAR, never null.
     */
    public static Make makeFromString(String make) {
        if (make != null) {
            for (Make value : values()) {
                if (value.isEqualTo(make)) {
                    return value;
                }
            }
        }
        return ONSTAR;
    }

    public boolean isEqualTo(String make) {
        return make != null && name().equalsIgnoreCase(make.trim());
    }
}
