/*
 * Reads the EV plug and charge state elements through DiagnosticsReader and converts their text to
 * PlugState and ChargeState values.
 */
package unnamed;

import android.text.TextUtils;

import com.gm.gemini.model.DiagnosticsElement;
import com.gm.gemini.model.DiagnosticsElementKey;

public final class PlugChargeStates {

    public final DiagnosticsReader diagnostics;

    public PlugChargeStates(DiagnosticsReader diagnostics) {
        this.diagnostics = diagnostics;
    }

    public final PlugState getPlugState() {
        final DiagnosticsElement plugElement = diagnostics.getElement(DiagnosticsElementKey.EV_PLUG_STATE);

        // A missing element or an empty value returns UNKNOWN without parsing. Other text is
        // upper-cased and matched, so "plugged" gives PLUGGED.
        if (plugElement != null && !TextUtils.isEmpty(plugElement.getValue())) {
            return PlugState.fromName(plugElement.getValue());
        }

        return PlugState.UNKNOWN;
    }

    public final ChargeState getChargeState() {
        final DiagnosticsElement chargeElement = diagnostics.getElement(DiagnosticsElementKey.EV_CHARGE_STATE);

        // Same rule as for the plug state; unmatched text such as "idle" also ends up UNKNOWN
        // through fromName.
        if (chargeElement != null && !TextUtils.isEmpty(chargeElement.getValue())) {
            return ChargeState.fromName(chargeElement.getValue());
        }

        return ChargeState.UNKNOWN;
    }
}
