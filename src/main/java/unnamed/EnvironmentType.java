package unnamed;

/**
 * Two environment types; NAMES is filled once in the static block with each constant's toString,
 * that is its name, in declaration order.
 */
public enum EnvironmentType {
    PRODUCTION, STAGING;

    public static final String[] NAMES;

    static {
        EnvironmentType[] ENVIRONMENTS_ARRAY = values();
        NAMES = new String[ENVIRONMENTS_ARRAY.length];

        for (int i = 0; i < ENVIRONMENTS_ARRAY.length; ++i) {
            NAMES[i] = ENVIRONMENTS_ARRAY[i].toString();
        }

    }
}
