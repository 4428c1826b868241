package unnamed;

/**
 * Where the service offers of the selected vehicle's dealer come from.
 */
public interface OfferRepository {
}
