/*
 * Supplies fixed limits for the nine WeightType values when the distance unit is not kilometres,
 * which is when WeightLimitProvider picks this class over MetricWeightLimits. Only getLimit
 * returns non-zero numbers; getNullableLimit and getAlternateLimit give 0 for every type.
 */
package unnamed;

public final class ImperialWeightLimits extends WeightLimits {
    public ImperialWeightLimits() {
    }

    @Override
    public final Integer getNullableLimit(WeightType weightType) {
        // A null weightType makes the switch throw NullPointerException; every WeightType constant
        // has its own case, so default is reached only if the enum gains constants.
        switch (weightType) {
            case GROSS_VEHICLE_WEIGHT_RATING:
                return 0;
            case GROSS_COMBINED_WEIGHT_RATING:
                return 0;
            case MAX_PAYLOAD:
                return 0;
            case MAX_TONGUE_WEIGHT:
                return 0;
            case CURB_WEIGHT:
                return 0;
            case TOTAL_PASSENGER_WEIGHT:
                return 0;
            case TOTAL_VEHICLE_LOAD_WEIGHT:
                return 0;
            case EMPTY_TRAILER_WEIGHT:
                return 0;
            case TOTAL_TRAILER_LOAD_WEIGHT:
                return 0;
            default:
                return 0;
        }
    }

    @Override
    public final int getLimit(WeightType weightType) {
        // These values pair with the "_us_std" side of stored weights; six of them, times 0.453592
        // and rounded, give the MetricWeightLimits values, e.g. 20000 -> 9071.84 -> 9072.
        switch (weightType) {
            case GROSS_VEHICLE_WEIGHT_RATING:
                return 20000;
            case GROSS_COMBINED_WEIGHT_RATING:
                return 50000;
            case MAX_PAYLOAD:
                return 8000;
            case MAX_TONGUE_WEIGHT:
                return 6000;
            case CURB_WEIGHT:
                return 12000;
            case TOTAL_PASSENGER_WEIGHT:
                return 1500;
            case TOTAL_VEHICLE_LOAD_WEIGHT:
                return 16000;
            case EMPTY_TRAILER_WEIGHT:
                return 25000;
            case TOTAL_TRAILER_LOAD_WEIGHT:
                return 20000;
            default:
                return 0;
        }
    }

    @Override
    public final int getAlternateLimit(WeightType weightType) {
        // Each case returns 0, so WeightLimitProvider.getAlternateLimit yields 0 under this unit
        // system whatever the type.
        switch (weightType) {
            case GROSS_VEHICLE_WEIGHT_RATING:
                return 0;
            case GROSS_COMBINED_WEIGHT_RATING:
                return 0;
            case MAX_PAYLOAD:
                return 0;
            case MAX_TONGUE_WEIGHT:
                return 0;
            case CURB_WEIGHT:
                return 0;
            case TOTAL_PASSENGER_WEIGHT:
                return 0;
            case TOTAL_VEHICLE_LOAD_WEIGHT:
                return 0;
            case EMPTY_TRAILER_WEIGHT:
                return 0;
            case TOTAL_TRAILER_LOAD_WEIGHT:
                return 0;
            default:
                return 0;
        }
    }
}
