package unnamed;

/**
 * Posted (sticky) when a charge request from the charge status screen failed.
 */
public final class ScheduleActiveChargeFailEvent {
}
