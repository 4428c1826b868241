package unnamed;

/**
 * The application object that holds the app's services.
 */
public interface ServiceCacheHost {
    AppDependencies getServices();
}
