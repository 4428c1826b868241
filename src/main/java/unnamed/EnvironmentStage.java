package unnamed;

/**
 * Two environment stages; NAMES holds each constant's toString, which here is its name, in
 * declaration order.
 */
public enum EnvironmentStage {
    PRODUCTION, STAGING;

    public static final String[] NAMES;

    static {
        EnvironmentStage[] stages = values();
        NAMES = new String[stages.length];

        for (int i = 0; i < stages.length; ++i) {
            NAMES[i] = stages[i].toString();
        }

    }
}
