package unnamed;

/**
 * Posted (sticky) when the vehicle answered a request for its charging calendar.
 */
public final class GetCalendarEvent {
}
