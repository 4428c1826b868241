package unnamed;

/**
 * A diagnostic value stored as it arrives, in its text form.
 */
public final class GenericDiagnosticElement extends BaseDiagnosticElement {

    public GenericDiagnosticElement(VehicleDataValue dataValue) {
        super(dataValue);
    }

    /**
     * A number keeps Java's text form, so 3 gives "3" and 2.5 gives "2.5".
     */
    @Override
    public final String getValueName() {
        return String.valueOf(this.dataValue.getValue());
    }
}
