package unnamed;

/**
 * Build configuration of the app, implemented by its Application class.
 */
public interface BuildConfiguration extends BrandState {
}
