package unnamed;

/**
 * Made before an asset page is built; it holds no state and does no work of its own.
 */
public final class AssetPreloader {
}
