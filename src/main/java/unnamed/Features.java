/*
 * Immutable holder of three route strings, each returned unchanged by its PlanHelper getter.
 * Nothing is checked on construction, so a null passed in comes back as null.
 */
package unnamed;

/**
 * The plan routes of the features the account can shop for or manage.
 */
public final class Features implements PlanHelper {
    private final String connectedRoute;
    private final String dataRoute;
    private final String safetyRoute;

    public Features(String connectedRoute, String dataRoute, String safetyRoute) {
        this.connectedRoute = connectedRoute;
        this.dataRoute = dataRoute;
        this.safetyRoute = safetyRoute;
    }

    @Override
    public String getConnectedRoute() {
        return connectedRoute;
    }

    @Override
    public String getDataRoute() {
        return dataRoute;
    }

    @Override
    public String getSafetyRoute() {
        return safetyRoute;
    }
}
