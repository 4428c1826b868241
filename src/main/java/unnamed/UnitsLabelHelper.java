/*
 * Maps a unit set to the string resource for its label, and picks the _bev variant when isBev is
 * true.
 */
package unnamed;

import com.gm.gemini.model.SystemOfMeasure;
import com.gm.gemini.model.UnitSet;

public final class UnitsLabelHelper
{
    public static int getUnitsLabel(UnitSet unitSet, boolean isBev)
    {
        // The unit set's code is first turned into a system of measure, then the flag picks the
        // variant. For example, METRIC_MX with isBev true gives units_label_metric_mx_bev.
        switch (SystemOfMeasure.getSystemOfMeasureFromUnitSetCode(unitSet.getCode()))
        {
            case IMPERIAL:
                if (isBev)
                {
                    return R.string.units_label_imperial_bev;
                } else
                {
                    return R.string.units_label_imperial;
                }
            case METRIC:
                if (isBev)
                {
                    return R.string.units_label_metric_bev;
                } else
                {
                    return R.string.units_label_metric;
                }
            case METRIC_STD:
                if (isBev)
                {
                    return R.string.units_label_metric_std_bev;
                } else
                {
                    return R.string.units_label_metric_std;
                }
            case METRIC_MX:
                if (isBev)
                {
                    return R.string.units_label_metric_mx_bev;
                } else
                {
                    return R.string.units_label_metric_mx;
                }
            case US:
                if (isBev)
                {
                    return R.string.units_label_english_bev;
                } else
                {
                    return R.string.units_label_english;
                }
        }
        // Any system not listed above falls back to the plain metric label, even when isBev is
        // true.
        return R.string.units_label_metric;
    }
}
