/*
 * Responds to tab selection by telling the view whether the trip details tab is active and whether
 * there is anything to show. Both tripDetails and view are assigned from outside and read when a
 * tab is chosen.
 */
package unnamed;

import com.gm.plugin.smart_driver.views.TripDetails;

import java.util.List;

public final class TripDetailsPresenter implements TabSelectionListener {

    // Instance fields
    public final Navigator navigator;
    public TripDetails tripDetails;

    // Instance members
    public TripDetailsView view;

    public interface TripDetailsView {
        void setHasDetails(boolean z);

        void showDetails();

        void showEmpty();

        void showTripDetails(TripDetails tripDetails);

        void showWarnings(List<String> list);
    }

    public TripDetailsPresenter(Navigator navigator2) {
        this.navigator = navigator2;
    }

    @Override
    public final void onTabSelected(String str, int i) {
        // The tab name comparison ignores case. Details are shown only when tripDetails and its
        // entries list exist and the list is non-empty. Any other tab always gets the empty state.
        if ("tripDetails".equalsIgnoreCase(str)) {
            this.view.setHasDetails(true);
            if (this.tripDetails == null || this.tripDetails.entries == null || this.tripDetails.entries.isEmpty()) {
                this.view.showEmpty();
            } else {
                this.view.showDetails();
            }
        } else {
            this.view.setHasDetails(false);
            this.view.showEmpty();
        }
    }
}
