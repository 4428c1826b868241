package unnamed;

/**
 * Dagger module of the app-wide services: settings, service configuration and CMS repository.
 */
public class AppServicesModule {
}
