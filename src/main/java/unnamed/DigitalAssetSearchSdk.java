package unnamed;

/**
 * The digital asset search as the app components hand it out; it is used as a DigitalAssetService.
 */
public interface DigitalAssetSearchSdk extends DigitalAssetService {
}
