package unnamed;

/**
 * Routes the plan cards send the user to, one per plan category.
 */
public interface PlanHelper {
    String getConnectedRoute();

    String getDataRoute();

    String getSafetyRoute();
}
