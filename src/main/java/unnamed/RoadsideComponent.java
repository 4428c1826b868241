/*
 * Injection entry points: one fills a roadside card's fields, the other a RoadsideScreen's
 * presenter.
 */
package unnamed;

public interface RoadsideComponent {
    void injectCard(RoadsideDashboardCard roadsideDashboardCard);

    void injectFragment(RoadsideScreen roadsideScreen);
}
