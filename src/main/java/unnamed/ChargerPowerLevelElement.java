/*
 * Turns a numeric charger power level into the name of a ChargeReductionLevel constant.
 */
package unnamed;

public final class ChargerPowerLevelElement extends BaseDiagnosticElement {
    public ChargerPowerLevelElement(VehicleDataValue dataValue) {
        super(dataValue);
    }

    @Override
    public final String getValueName() {
        // The value must be an Integer. Any other type throws ClassCastException, and null throws
        // NullPointerException on unboxing.
        int intValue = (Integer) this.dataValue.getValue();
        ChargeReductionLevel status;
        // Codes 1 to 4 map in order to no reduction and reduction levels 1 to 3. For example, 3
        // gives "REDUCTION_CHARGE_LEVEL_2", while 0 or 5 give "UNKNOWN".
        switch (intValue) {
            case 1:
                status = ChargeReductionLevel.NO_REDUCTION;
                break;
            case 2:
                status = ChargeReductionLevel.REDUCTION_CHARGE_LEVEL_1;
                break;
            case 3:
                status = ChargeReductionLevel.REDUCTION_CHARGE_LEVEL_2;
                break;
            case 4:
                status = ChargeReductionLevel.REDUCTION_CHARGE_LEVEL_3;
                break;
            default:
                status = ChargeReductionLevel.UNKNOWN;
                break;
        }
        return status.name();
    }
}
