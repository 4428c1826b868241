package unnamed;

/**
 * Injection target of the garage screen: its presenter, the Bolt EV condition and the nav bar.
 */
public class GarageView {
    GaragePresenter presenter;
    BoltEvCondition boltEvCondition;
    NavBar navBar;
}
