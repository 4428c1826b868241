/*
 * An empty event whose type alone carries its meaning, with no payload.
 */
package unnamed;

public class ShowDashboardEvent {
}
