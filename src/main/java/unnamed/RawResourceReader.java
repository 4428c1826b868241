/*
 * Carries the loader that reads raw resources and the BrandState that supplies the vehicle make.
 */
package unnamed;

public final class RawResourceReader {
    RawResourceLoader loader;
    final BrandState resources;

    public RawResourceReader(BrandState resources) {
        this.resources = resources;
    }

    public interface RawResourceLoader {
        String loadRawResource(int resId);
    }
}
