/*
 * Supplies the limits used when the resolved distance unit is KILOMETERS, as chosen by
 * WeightLimitProvider. getLimit holds the only non-zero table; getNullableLimit and
 * getAlternateLimit return 0 for each type. The class and its constructor are package-private, so
 * only code in this package creates it.
 */
package unnamed;

final class MetricWeightLimits extends WeightLimits {
    MetricWeightLimits() {
    }

    @Override
    public final Integer getNullableLimit(WeightType weightType) {
        // Switching on a null weightType throws NullPointerException before any case is tested.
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
        // Six values equal the matching ImperialWeightLimits value times 0.453592, the factor
        // WeightPreferences.savePair uses, rounded: 50000 × 0.453592 = 22679.6 -> 22680. Passenger
        // (700), vehicle load (7250) and trailer load (9100) do not match that product, so each
        // table has to be edited on its own.
        switch (weightType) {
            case GROSS_VEHICLE_WEIGHT_RATING:
                return 9072;
            case GROSS_COMBINED_WEIGHT_RATING:
                return 22680;
            case MAX_PAYLOAD:
                return 3629;
            case MAX_TONGUE_WEIGHT:
                return 2722;
            case CURB_WEIGHT:
                return 5443;
            case TOTAL_PASSENGER_WEIGHT:
                return 700;
            case TOTAL_VEHICLE_LOAD_WEIGHT:
                return 7250;
            case EMPTY_TRAILER_WEIGHT:
                return 11340;
            case TOTAL_TRAILER_LOAD_WEIGHT:
                return 9100;
            default:
                return 0;
        }
    }

    @Override
    public final int getAlternateLimit(WeightType weightType) {
        // Returns 0 for every type, the same as the imperial table.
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
