package unnamed;

/**
 * Posted when the marketing categories of the vehicle were loaded.
 */
public final class MarketingCategoryLoadedEvent {
}
