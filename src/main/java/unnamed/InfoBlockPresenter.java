/*
 * Turns an info-block button index into a call on the vehicle action listener for the stored
 * vehicle. VehicleInfoBlockPresenter sets view, vehicle and listener, and uses featureChecker and
 * regionChecker to choose what the block shows.
 */
package unnamed;

import com.gm.gemini.model.Vehicle;

public final class InfoBlockPresenter implements InfoBlockButtonIndexListener {
    InfoBlockView view;
    final FeatureChecker featureChecker;
    Vehicle vehicle;
    VehicleInfoBlockPresenter.VehicleActionListener listener;
    final RegionResolver regionChecker;

    public InfoBlockPresenter(FeatureChecker featureChecker, RegionResolver regionChecker) {
        this.featureChecker = featureChecker;
        this.regionChecker = regionChecker;
    }

    @Override
    public final void infoBlockButtonClicked(int index) {
        // Clicks that arrive before a listener is set are dropped. An index matching none of the
        // four buttons does nothing.
        if(this.listener == null) {
            return;
        }

        if(index == InfoBlockButton.DELETE.id) {
            this.listener.onDelete(this.vehicle);
        } else if(index == InfoBlockButton.GET_CONNECTED.id) {
            this.listener.onGetConnected(this.vehicle);
        } else if(index == InfoBlockButton.SELECT.id) {
            this.listener.onSelect(this.vehicle);
        } else if(index == InfoBlockButton.EDIT.id) {
            this.listener.onEdit(this.vehicle);
        }

    }

    public interface InfoBlockView {
        void showButtons(InfoBlockButton... buttons);

        void showVin();

        void hideVin();

        void showOnStarStatus();

        void hideOnStarStatus();
    }
}
