package unnamed;

/**
 * A time of day read from a vehicle's departure schedule.
 */
public class ParsedTime extends DateParser {
}
