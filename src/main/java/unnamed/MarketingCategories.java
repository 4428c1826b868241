package unnamed;

/**
 * The marketing categories of a vehicle as the service returns them.
 */
public class MarketingCategories {
}
