package unnamed;

/**
 * The voltage of the charging plug, stored as whole volts such as "120", "240" or "0".
 */
public final class EvPlugVoltageElement extends BaseDiagnosticElement {

    public EvPlugVoltageElement(VehicleDataValue dataValue) {
        super(dataValue);
    }

    /**
     * A decimal value is rounded, so 239.6 gives "240"; a value that is not a number is kept as
     * its text.
     */
    @Override
    public final String getValueName() {
        Object value = this.dataValue.getValue();
        if (value instanceof Number) {
            return String.valueOf(Math.round(((Number) value).doubleValue()));
        }
        return String.valueOf(value);
    }
}
