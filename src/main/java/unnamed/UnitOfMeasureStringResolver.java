package unnamed;

import com.gm.gemini.model.UnitOfMeasure;
import com.gm.gemini.model.UnitOfMeasureStringProvider;

/**
 * Unit labels for distances: miles and kilometers. Other units have no label here and give 0.
 */
public final class UnitOfMeasureStringResolver implements UnitOfMeasureStringProvider {

    @Override
    public final int getSingularLabel(UnitOfMeasure unitOfMeasure) {
        switch (unitOfMeasure) {
            case MILES:
                return R.string.global_unit_abbreviation_mile;
            case KILOMETERS:
                return R.string.global_unit_kilometer;
            default:
                return 0;
        }
    }

    @Override
    public final int getPluralLabel(UnitOfMeasure unitOfMeasure) {
        switch (unitOfMeasure) {
            case MILES:
                return R.string.global_unit_miles;
            case KILOMETERS:
                return R.string.global_unit_kilometer;
            default:
                return 0;
        }
    }

    /**
     * Singular for a value of exactly 1, plural otherwise.
     */
    @Override
    public final int getLabel(UnitOfMeasure unitOfMeasure, double value) {
        return value == 1.0d ? getSingularLabel(unitOfMeasure) : getPluralLabel(unitOfMeasure);
    }
}
