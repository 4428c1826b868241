package unnamed;

/**
 * A diagnostic value received from the vehicle, which each subclass names in the form the app
 * stores.
 */
public abstract class BaseDiagnosticElement {
    protected final VehicleDataValue dataValue;

    protected BaseDiagnosticElement(VehicleDataValue dataValue) {
        this.dataValue = dataValue;
    }

    public abstract String getValueName();
}
