/*
 * Holds the nine trailering weights as public fields, loads them from a preference store keyed by
 * vehicle and unit system, and writes them back in both unit systems. The constructor loads at
 * once, so the fields reflect the vehicle and unit system current at construction; call
 * loadPreferences again after either changes. The remaining methods derive totals and comparisons
 * from the fields without touching storage.
 */
package unnamed;

import com.gm.gemini.model.SystemOfMeasure;
import com.gm.gemini.model.UnitOfMeasure;
import com.gm.gemini.model.UnitSet;
import com.gm.gemini.model.Vehicle;

public final class WeightPreferences {

    public long curbWeight;
    public long emptyTrailerWeight;
    public long grossCombinedWeightRating;
    public long grossVehicleWeightRating;
    public long maxPayload;
    public long maxTongueWeight;
    public long totalPassengerWeight;
    public long totalTrailerLoadWeight;
    public long totalVehicleLoadWeight;
    private UnitSetResolver configUtil;
    private final AccountManager dataSource;
    private final PreferenceStore prefs;

    public WeightPreferences(PreferenceStore omnibusPreferences, AccountManager accountManager, UnitSetResolver unitSetResolver) {
        prefs = omnibusPreferences;
        dataSource = accountManager;
        configUtil = unitSetResolver;
        loadPreferences();
    }

    /**
     * With a vehicle the key becomes its protected VIN, an underscore and the key, so each vehicle
     * keeps its own weights; with no vehicle the bare key is used and shared.
     */
    private String prefixedKey(String key) {
        Vehicle vehicle = dataSource.getVehicle();
        if (vehicle != null) {
            return vehicle.getVinProtected() + "_" + key;
        }
        return key;
    }

    private String getDistanceUnitName() {
        UnitSet unitSet = dataSource.getUnitSet();
        UnitSet unitSet2 = configUtil.resolveUnitSet();
        // The account's unit set wins; the resolver's value is fetched every time but used only
        // when the account has none.
        return (unitSet != null ? toSystemOfMeasure(unitSet) : toSystemOfMeasure(unitSet2)).getDistance().name();
    }

    private static SystemOfMeasure toSystemOfMeasure(UnitSet unitSet) {
        unitSet.getCode();
        return SystemOfMeasure.getSystemOfMeasureFromUnitSetCode(unitSet.getCode());
    }

    public final void loadPreferences() {
        maxPayload = loadWeight("prefs-max-payload");
        grossVehicleWeightRating = loadWeight("prefs-gross-vehicle-weight-rating");
        grossCombinedWeightRating = loadWeight("prefs-gross-combined-weight-rating");
        maxTongueWeight = loadWeight("prefs-max-tongue-weight");
        curbWeight = loadWeight("prefs-curb-weight");
        totalPassengerWeight = loadWeight("prefs-total-passenger-weight");
        totalVehicleLoadWeight = loadWeight("prefs-total-vehicle-load-weight");
        emptyTrailerWeight = loadWeight("prefs-empty-trailer-weight");
        totalTrailerLoadWeight = loadWeight("prefs-total-trailer-load-weight");
    }

    private long loadWeight(String prefKey) {
        // With kilometres "prefs-curb-weight" reads "prefs-curb-weight_metric", otherwise
        // "prefs-curb-weight_us_std"; a key never written yields 0.
        String key = getDistanceUnitName().equals(UnitOfMeasure.KILOMETERS.name()) ? prefKey + "_metric" : prefKey + "_us_std";
        return prefs.getLong(prefixedKey(key), 0);
    }

    public final void savePreferences() {
        savePair("prefs-gross-vehicle-weight-rating", grossVehicleWeightRating);
        savePair("prefs-max-payload", maxPayload);
        savePair("prefs-max-tongue-weight", maxTongueWeight);
        savePair("prefs-total-passenger-weight", totalPassengerWeight);
        savePair("prefs-curb-weight", curbWeight);
        savePair("prefs-empty-trailer-weight", emptyTrailerWeight);
        savePair("prefs-total-trailer-load-weight", totalTrailerLoadWeight);
        savePair("prefs-gross-combined-weight-rating", grossCombinedWeightRating);
        savePair("prefs-total-vehicle-load-weight", totalVehicleLoadWeight);
    }

    // Stores the value in both metric and US standard units, converting from the current unit system.
    private void savePair(String prefKey, long value) {
        float weight = value;
        // Compares with the value stored under the current unit system's key; when they are equal
        // nothing is written, so both stored copies stay as they were.
        boolean equals = loadWeight(prefKey) == weight;
        if (!equals) {
            boolean equals2 = getDistanceUnitName().equals(UnitOfMeasure.KILOMETERS.name());
            // Metric 1000 stores 1000 metric and round(2204.6244) = 2205 US standard; US standard
            // 1000 stores round(453.592) = 454 metric and 1000 US standard. The value passes
            // through float, so magnitudes above 2^24 lose precision before rounding.
            float toUsStandard = 1.0f;
            float toMetric;
            if (equals2) {
                toMetric = 1.0f;
                toUsStandard = 2.2046244f;
            } else {
                toMetric = 0.453592f;
            }
            long roundFloat = Math.round(toMetric * weight);
            long roundFloat2 = Math.round(weight * toUsStandard);
            prefs.putLong(prefixedKey(prefKey + "_metric"), roundFloat);
            prefs.putLong(prefixedKey(prefKey + "_us_std"), roundFloat2);
        }
    }

    public final boolean isTongueWeightOverLimit() {
        // Tongue 600 scales to 6000; with a trailer total of 5000 this returns true.
        return getRoundedTongueWeight() >= getTrailerWeightTotal();
    }

    public final boolean isGvwrExceeded() {
        // True when the rating is at least getTotalLoad(); rating 8000 against load 7100 gives
        // true.
        return grossVehicleWeightRating >= getTotalLoad();
    }

    private float getRoundedTongueWeight() {
        // Dividing by 0.1 scales by ten, e.g. 612 -> 6120.0.
        return (float) Math.round(((double) maxTongueWeight) / 0.1d);
    }

    public final long getTongueWeightDelta() {
        // Absolute gap between the scaled tongue weight and the trailer total: 6000 against 5000
        // gives 1000.
        return (long) Math.abs(getRoundedTongueWeight() - getTrailerWeightTotal());
    }

    public final long getTotalLoad() {
        // Adds a tenth of the trailer total to the vehicle-side weights: curb 5000, passengers
        // 500, load 1000 and trailer 6000 give 5000 + 500 + 1000 + 600 = 7100.
        return Math.round(curbWeight + totalPassengerWeight + totalVehicleLoadWeight + getTrailerWeightTotal() * 0.1);
    }

    public final long getGvwrMargin() {
        // Absolute, so the result is the same whether the rating is above or below the load.
        return Math.abs(grossVehicleWeightRating - getTotalLoad());
    }

    public final long getTotalWithoutTongue() {
        // Same sum as getTotalLoad but with the whole trailer total; the float cast loses
        // precision above 2^24 before rounding.
        return Math.round((float) (((curbWeight + totalPassengerWeight) + totalVehicleLoadWeight) + getTrailerWeightTotal()));
    }

    private long getTrailerWeightTotal() {
        // Empty trailer weight plus the trailer's load.
        return emptyTrailerWeight + totalTrailerLoadWeight;
    }
}
