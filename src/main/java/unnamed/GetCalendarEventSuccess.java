package unnamed;

/**
 * Posted (sticky) when the vehicle's charging calendar was read successfully.
 */
public final class GetCalendarEventSuccess {
}
