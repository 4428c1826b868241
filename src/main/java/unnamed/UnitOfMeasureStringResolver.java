/*
 * Maps each UnitOfMeasure to a string resource id. getLabel picks the singular or plural form by
 * the value. getSingularLabel has ids of its own for just three units and passes every other unit
 * on to getPluralLabel.
 */
package unnamed;

import com.gm.gemini.model.UnitOfMeasure;
import com.gm.gemini.model.UnitOfMeasureStringProvider;

/**
 * Unit labels: distances, volumes, pressures, fuel economies and percentages; a unit without a
 * label of its own gets an empty one.
 */
public final class UnitOfMeasureStringResolver implements UnitOfMeasureStringProvider {

    @Override
    public final int getSingularLabel(UnitOfMeasure unitOfMeasure) {
        // Units other than these three share their plural id; e.g. PSI gives global_unit_psi in
        // either form.
        switch (unitOfMeasure) {
            case MILES:
                return R.string.global_unit_abbreviation_mile;
            case KILOMETERS:
                return R.string.global_unit_kilometer;
            case GALLONS:
                return R.string.global_unit_gallon;
            default:
                return getPluralLabel(unitOfMeasure);
        }
    }

    @Override
    public final int getPluralLabel(UnitOfMeasure unitOfMeasure) {
        // Any unit not listed gets global_unit_none rather than an error; a null unit throws on
        // the switch.
        switch (unitOfMeasure) {
            case MILES:
                return R.string.global_unit_miles;
            case KILOMETERS:
                return R.string.global_unit_kilometer;
            case GALLONS:
                return R.string.global_unit_gallons;
            case LITERS:
                return R.string.global_unit_liters;
            case PSI:
                return R.string.global_unit_psi;
            case KILOPASCALS:
                return R.string.global_unit_kilopascals;
            case BAR:
                return R.string.global_unit_bar;
            case MILES_PER_GALLON:
                return R.string.global_unit_miles_per_gallon;
            case LITERS_PER_100KM:
                return R.string.global_unit_liters_per_100_kilometers;
            case KILOMETERS_PER_LITER:
                return R.string.global_unit_kilometers_per_liter;
            case PERCENT:
                return R.string.global_unit_percent;
            default:
                return R.string.global_unit_none;
        }
    }

    /**
     * Singular for a value of exactly 1, plural otherwise.
     */
    @Override
    public final int getLabel(UnitOfMeasure unitOfMeasure, double value) {
        // The comparison is exact: 1.0 gives the singular id, but 0.99 or 1.0000001 give the
        // plural. E.g. 1.0 MILES gives global_unit_abbreviation_mile, and 2.5 MILES gives
        // global_unit_miles.
        return value == 1.0d ? getSingularLabel(unitOfMeasure) : getPluralLabel(unitOfMeasure);
    }
}
