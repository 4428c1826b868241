package unnamed;

/**
 * Charger power level of an electric vehicle: full power or one of three reduced levels.
 */
public enum ChargeReductionLevel {
    NO_REDUCTION,
    REDUCTION_CHARGE_LEVEL_1,
    REDUCTION_CHARGE_LEVEL_2,
    REDUCTION_CHARGE_LEVEL_3,
    UNKNOWN;

    /**
     * The level of the stored name; a name that is no level gives UNKNOWN.
     */
    public static ChargeReductionLevel fromName(String name) {
        for (ChargeReductionLevel level : values()) {
            if (level.name().equals(name)) {
                return level;
            }
        }
        return UNKNOWN;
    }
}
