package unnamed;

/**
 * A condition on the current vehicle, e.g. whether it supports a feature.
 */
public interface VehicleCondition extends Condition {
}
