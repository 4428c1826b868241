package unnamed;

/**
 * Posted when reading the charging schedule from the calendar failed.
 */
public final class GetCalendarEventFail {
}
