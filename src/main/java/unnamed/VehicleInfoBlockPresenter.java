/*
 * Info block for one vehicle that decides, once at construction, whether the VIN row, the OnStar
 * status row and the get-connected button appear. Button clicks reach the injected
 * InfoBlockPresenter through getButtonListener, which forwards them to the VehicleActionListener
 * given to setListener.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import com.gm.gemini.model.Region;
import com.gm.gemini.model.Vehicle;

public final class VehicleInfoBlockPresenter extends BaseInfoBlockPresenter<VehicleInfoBlockPresenter.VehicleActionListener> implements InfoBlockPresenter.InfoBlockView {
    InfoBlockPresenter infoBlockPresenter;

    public VehicleInfoBlockPresenter(Context context, Vehicle vehicle) {
        super(context, vehicle);
        // Injection must come first, because the lines below use infoBlockPresenter and its
        // checkers.
        GaragePlugin.getComponent().inject(this);
        InfoBlockPresenter infoBlockPresenter = this.infoBlockPresenter;
        infoBlockPresenter.view = this;
        infoBlockPresenter.vehicle = vehicle;
        // The protected VIN decides the row: a null value, or one of any other length such as 11
        // characters, hides it.
        String vinProtected = infoBlockPresenter.vehicle.getVinProtected();
        // Only a full 17-character VIN is shown
        if (vinProtected != null && vinProtected.length() == 17) {
            infoBlockPresenter.view.showVin();
        } else {
            infoBlockPresenter.view.hideVin();
        }

        // The OnStar status row needs both the NA region and a vehicle that isGetConnectable.
        if (infoBlockPresenter.regionChecker.isRegion(Region.NA) && infoBlockPresenter.featureChecker.isGetConnectable(infoBlockPresenter.vehicle)) {
            infoBlockPresenter.view.showOnStarStatus();
        } else {
            infoBlockPresenter.view.hideOnStarStatus();
        }

        // The same two conditions add GET_CONNECTED ahead of the three buttons every vehicle gets.
        if (infoBlockPresenter.featureChecker.isGetConnectable(infoBlockPresenter.vehicle) && infoBlockPresenter.regionChecker.isRegion(Region.NA)) {
            infoBlockPresenter.view.showButtons(InfoBlockButton.GET_CONNECTED, InfoBlockButton.SELECT, InfoBlockButton.EDIT, InfoBlockButton.DELETE);
        } else {
            infoBlockPresenter.view.showButtons(InfoBlockButton.SELECT, InfoBlockButton.EDIT, InfoBlockButton.DELETE);
        }

    }

    @Override
    public final void showVin() {
        // Hidden rows are GONE, so they take no space.
        this.setVinVisibility(View.VISIBLE);
    }

    @Override
    public final void hideVin() {
        this.setVinVisibility(View.GONE);
    }

    @Override
    public final void showOnStarStatus() {
        this.setOnStarConnectionStatusVisibility(View.VISIBLE);
    }

    @Override
    public final void hideOnStarStatus() {
        this.setOnStarConnectionStatusVisibility(View.GONE);
    }

    /**
     * The block is cleared before the listener is replaced.
     */
    public final void setListener(VehicleActionListener listener) {
        this.clearInfoBlock();
        this.infoBlockPresenter.listener = listener;
    }

    /**
     * Routes clicks to infoBlockPresenter, which maps the index to a listener call.
     */
    @Override
    protected final InfoBlockButtonIndexListener getButtonListener() {
        return this.infoBlockPresenter;
    }

    /**
     * Implemented by GaragePresenter. Each call names the vehicle of the clicked block.
     */
    public interface VehicleActionListener {
        void onDelete(Vehicle vehicle);

        void onSelect(Vehicle vehicle);

        void onGetConnected(Vehicle vehicle);

        void onEdit(Vehicle vehicle);
    }
}
