package com.gm.gmoc.configuration;

/**
 * GMOC service environments the app can be pointed at; a developer preference stores the name of
 * the chosen one.
 */
public enum OCSdkConfigType {
    Production;

    /** The constant names, in declaration order, as offered by the developer preference. */
    public static final String[] stringValues = names();

    private static String[] names() {
        OCSdkConfigType[] types = values();
        String[] names = new String[types.length];
        for (int i = 0; i < types.length; i++) {
            names[i] = types[i].name();
        }
        return names;
    }
}
