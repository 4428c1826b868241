package unnamed;

/**
 * Whether the vehicle's charge cord is plugged in, named as {@link PlugState} names it.
 */
public final class EvPluggedStateElement extends BaseDiagnosticElement {

    public EvPluggedStateElement(VehicleDataValue dataValue) {
        super(dataValue);
    }

    /**
     * A number counts 0 unplugged and 1 plugged; text is read as a state name. Anything else
     * gives UNKNOWN.
     */
    @Override
    public final String getValueName() {
        Object value = this.dataValue.getValue();
        PlugState state = PlugState.UNKNOWN;
        if (value instanceof Integer) {
            switch ((Integer) value) {
                case 0:
                    state = PlugState.UNPLUGGED;
                    break;
                case 1:
                    state = PlugState.PLUGGED;
                    break;
                default:
                    break;
            }
        } else if (value instanceof String) {
            state = PlugState.fromName((String) value);
        }
        return state.name();
    }
}
