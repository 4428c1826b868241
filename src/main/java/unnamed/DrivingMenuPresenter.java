package unnamed;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import de.greenrobot.event.EventBus;

/**
 * Presenter class used on Driving Menu to change the view on second item
 * on the menu.
 */
public final class DrivingMenuPresenter {
    /**
     * Menu entries are string resource ids. Index 1 is the only slot a discount item occupies.
     * Clicks in the popup index this list, so its order must match the titles sent to setRoutes.
     */
    public List<Integer> menuItems = new LinkedList();
    public DrivingMenuListener callback;
    public SmartDriverTabController navigator;
    private final StringResolver stringResolver;
    public final DiscountMenuResolver dataStore;
    public final EventBus helper;

    public DrivingMenuPresenter(StringResolver stringResolver, DiscountMenuResolver dataStore,
               EventBus helper) {
        this.stringResolver = stringResolver;
        this.dataStore = dataStore;
        this.helper = helper;
        menuItems.add(R.string.smart_driver_menu_driving_activity);
        menuItems.add(R.string.smart_driver_menu_driving_tips);
        menuItems.add(R.string.smart_driver_menu_monthly_report);
        menuItems.add(R.string.smart_driver_menu_enrollment_settings);
        menuItems.add(R.string.smart_driver_menu_program_overview);
    }

    /**
     * Puts the given item at the second position of the menu, replacing a discount item
     * that is already there. An item of -1 removes the discount item.
     */
    public final void updateSecondItem(int newItem) {
        // Any value other than -1 is treated as a title id to show in the second slot.
        boolean tripsAdded = newItem != -1;
        if (tripsAdded) {
            // The existing discount item is replaced rather than a new one inserted, so repeated
            // responses never add a second discount entry.
            if (hasDiscountItem()) {
                this.menuItems.set(1, newItem);
            } else {
                this.menuItems.add(1, newItem);
            }
        } else if (hasDiscountItem()){
            // Assumes the discount item sits at index 1, where the insert above places it.
            this.menuItems.remove(1);
        }

        // callback must be set before any update. The titles are rebuilt from the current ids
        // every time.
        callback.setRoutes(getItems());
    }

    /**
     * Translates the menu ids to their string values
     *
     * @return a List of Strings representing tab titles
     */
    private List<String> getItems() {
        List<String> result = new ArrayList();
        for (Integer id : menuItems) {
            String title = stringResolver.getString(id);
            result.add(title);
        }
        return result;
    }

    /**
     * Check if the menu currently contains a discount item.
     */
    private boolean hasDiscountItem() {
        return menuItems.contains(R.string.smart_driver_menu_discounts_pending) || menuItems.contains
                (R.string.smart_driver_menu_discounts_unavailable) ||
                menuItems.contains(R.string.smart_driver_menu_discounts_earned);
    }

    /**
     * Updates the menu when the published ubi trip is a getSmartDvrUbiTripData command response.
     */
    public final void onEventMainThread(DataResponse ubiTripResponse) {
        // Null-safe on the response and its request. The command name match ignores case, and all
        // other responses are ignored.
        boolean historicalDataResponse = ubiTripResponse != null && ubiTripResponse.request != null
                && "getSmartDvrUbiTripData"
                .equalsIgnoreCase(ubiTripResponse.request.vehicleCommand);
        if (historicalDataResponse) {
            updateSecondItem(dataStore.getDiscountMenuTitle());
            // Titles are pushed first, then the view is asked to redraw.
            callback.refresh();
        }
    }


    public interface DrivingMenuListener {
        void refresh();

        void setRoutes(List<String> routes);

        void load();

        void onDismiss();
    }
}
