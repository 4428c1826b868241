/*
 * Holds the status that setPriorityCharge sends as the PRIORITY_CHARGE_STATUS extra.
 */
package unnamed;

public final class PriorityChargeValue {
    public final int priorityStatus;

    public PriorityChargeValue(int priorityStatus) {
        this.priorityStatus = priorityStatus;
    }
}
