package unnamed;

/**
 * Addresses of the service plans pages.
 */
public interface UrlProvider {
    String getServicePlansUrl();

    /**
     * The plans page for accounts on the newer plan offering.
     */
    String getNbmServicePlansUrl();
}
