/*
 * Declares the single getId method, returning a card's string identifier.
 */
package unnamed;

public interface DashboardCard {
    String getId();
}
