package unnamed;

/**
 * Posted when the departure times being edited have been reset to the stored ones.
 */
public final class DepartureTimesResetEvent {
}
