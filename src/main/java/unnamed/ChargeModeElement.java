package unnamed;

import com.gm.gemini.model.ChargeMode;

/**
 * The vehicle's charge mode, named as {@link ChargeMode} names it.
 */
public final class ChargeModeElement extends BaseDiagnosticElement {

    public ChargeModeElement(VehicleDataValue dataValue) {
        super(dataValue);
    }

    /**
     * A number counts in the order of the modes: 0 immediate, 1 departure based, 2 rate based;
     * text is read as a mode name. Anything else gives UNKNOWN.
     */
    @Override
    public final String getValueName() {
        Object value = this.dataValue.getValue();
        ChargeMode mode = ChargeMode.UNKNOWN;
        if (value instanceof Integer) {
            switch ((Integer) value) {
                case 0:
                    mode = ChargeMode.IMMEDIATE;
                    break;
                case 1:
                    mode = ChargeMode.DEPARTURE_BASED;
                    break;
                case 2:
                    mode = ChargeMode.RATE_BASED;
                    break;
                default:
                    break;
            }
        } else if (value instanceof String) {
            mode = ChargeMode.mapChargeModeStringToEnum((String) value);
        }
        return mode.name();
    }
}
