package unnamed;

/**
 * Source of the marketing data of the vehicles; the app's DataSource provides it.
 */
public interface MarketingRepository {
}
