/*
 * Presents trip items kept in pages, keyed by Integer, through a TripListView listener. showAll
 * hands every item view to the view and then shows and refreshes the list. accept opens the trip
 * screen for one key, with arguments the view builds from that item's TripDetails. listener must
 * be set before either call.
 */
package unnamed;

import android.os.Bundle;

import com.gm.plugin.smart_driver.views.TripDetails;

import java.util.HashMap;
import java.util.Map;

public final class TripListPresenter implements ValueCallback {
    public final Map<Integer, TripItemClickListener> pages = new HashMap<>();
    public final StringResolver resources;
    public final SmartDriverDataHelper calendarHelper;
    private final Navigator navigator;
    public TripListView listener;

    @Override
    public final void accept(Object o) {
        // The key must be in pages; a missing key gives null and a NullPointerException on
        // .details.
        Integer key = (Integer) o;
        TripDetails tripDetails = this.pages.get(key).details;
        Bundle createBundle = this.listener.createArguments(tripDetails);
        NavigationRequest.Builder builder = new NavigationRequest.Builder().setRoute("smartdrivertrip/show");
        builder.extras = createBundle;
        NavigationRequest builtRequest = builder.addFlags(FragmentOperation.ADD_FRAGMENT).build();
        this.navigator.navigate(builtRequest);
    }

    public TripListPresenter(StringResolver resources, Navigator navigator, SmartDriverDataHelper calendarHelper) {
        this.resources = resources;
        this.navigator = navigator;
        this.calendarHelper = calendarHelper;
    }

    public final void showAll() {
        // HashMap iteration order is unspecified, so items need not appear in key order.
        for (TripItemClickListener pageProvider : this.pages.values()) {
            this.listener.addItemView(pageProvider.tripItemView);
        }
        this.listener.showItems();
        this.listener.refreshItems();
    }

    public interface TripListView {
        TripItemView createItemView(String label, String value);

        void addItemView(TripItemView tripItemView);

        void clearItems();

        void showEmptyState();

        void refreshItems();

        void showItems();

        Bundle createArguments(TripDetails tripDetails);
    }
}
