package unnamed;

/**
 * The digital asset search of the owner-center SDK, as the vehicle component provides it.
 */
public interface DigitalAssetSearch extends DigitalAssetSearchSdk {
}
