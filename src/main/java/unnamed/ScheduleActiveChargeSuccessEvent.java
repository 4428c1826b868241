package unnamed;

/**
 * Posted (sticky) when a charge request from the charge status screen succeeded.
 */
public final class ScheduleActiveChargeSuccessEvent {
}
