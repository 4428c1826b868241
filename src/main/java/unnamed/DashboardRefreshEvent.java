/*
 * An empty class, so an instance carries no data beyond its type.
 */
package unnamed;

public class DashboardRefreshEvent {
}
