package unnamed;

/**
 * The Smart Driver menu: its tabs are named by their title string resources.
 */
public interface TripListModel {
    /** Switches to the tab titled tabTitleRes. */
    void showTab(int tabTitleRes);

    /** Shows the menu items, the discount item titled discountMenuTitleRes. */
    void setItems(int discountMenuTitleRes);
}
