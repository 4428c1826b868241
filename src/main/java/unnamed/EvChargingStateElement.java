package unnamed;

/**
 * The vehicle's battery charging state, named as {@link ChargeState} names it.
 */
public final class EvChargingStateElement extends BaseDiagnosticElement {

    public EvChargingStateElement(VehicleDataValue dataValue) {
        super(dataValue);
    }

    /**
     * A number counts 0 not charging, 1 charging, 2 charging complete, 3 charging aborted; text
     * is read as a state name. Anything else gives UNKNOWN.
     */
    @Override
    public final String getValueName() {
        Object value = this.dataValue.getValue();
        ChargeState state = ChargeState.UNKNOWN;
        if (value instanceof Integer) {
            switch ((Integer) value) {
                case 0:
                    state = ChargeState.NOT_CHARGING;
                    break;
                case 1:
                    state = ChargeState.CHARGING;
                    break;
                case 2:
                    state = ChargeState.CHARGING_COMPLETE;
                    break;
                case 3:
                    state = ChargeState.CHARGING_ABORTED;
                    break;
                default:
                    break;
            }
        } else if (value instanceof String) {
            state = ChargeState.fromName((String) value);
        }
        return state.name();
    }
}
