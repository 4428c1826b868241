/*
 * An empty class; instances differ by nothing but their type.
 */
package unnamed;

public class DashboardRequestEvent {
}
