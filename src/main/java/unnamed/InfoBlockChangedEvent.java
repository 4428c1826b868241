package unnamed;

/**
 * Posted after the info block trays were refilled from a new response.
 */
public final class InfoBlockChangedEvent {
}
