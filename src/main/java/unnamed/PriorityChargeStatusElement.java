/*
 * Reports a boolean priority-charging flag as the name ACTIVE or NOT_ACTIVE.
 */
package unnamed;

import com.gm.onstar.sdk.enums.PriorityChargingStatus;

public final class PriorityChargeStatusElement extends BaseDiagnosticElement {

    public PriorityChargeStatusElement(VehicleDataValue dataValue) {
        super(dataValue);
    }

    @Override
    public final String getValueName() {
        // The value must be a Boolean, and null throws NullPointerException on unboxing. For
        // example, true gives "ACTIVE" and false gives "NOT_ACTIVE".
        boolean isPriorityChargingActive = (Boolean) this.dataValue.getValue();
        PriorityChargingStatus status = isPriorityChargingActive ? PriorityChargingStatus.ACTIVE : PriorityChargingStatus.NOT_ACTIVE;
        return status.name();
    }
}
