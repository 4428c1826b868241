/*
 * Dialog handler that deletes the chosen vehicle, or only refreshes the garage when no vehicle is
 * held.
 */
package unnamed;

import android.content.DialogInterface;

import com.gm.gemini.model.Vehicle;

final class VehicleSelectClickListener implements DialogInterface.OnClickListener {
    private final GarageActions presenter;
    private final Vehicle vehicle;

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        GarageActions actions = this.presenter;
        Vehicle selected = this.vehicle;
        GaragePresenter garagePresenter = actions.presenter;
        // The vehicle becomes selectedVehicle before the branch, since hasSmrfId, openSmrf and
        // removeVehicle all read that field.
        if(selected != null) {
            garagePresenter.selectedVehicle = selected;
            String gmocVehicleId = garagePresenter.selectedVehicle.getGmocVehicleId();
            // With a gmoc vehicle id, deletion goes through the server: loading is shown, and the
            // request carries the id plus the code and resolved name of selectedOption, so
            // selectedOption must be set. GarageCallback then finishes the deletion.
            if(!StringUtils.isEmpty(gmocVehicleId)) {
                GaragePresenter.GarageCallback callback = garagePresenter.new GarageCallback(garagePresenter.selectedVehicle);
                GaragePresenter.GarageView garageView = garagePresenter.view;
                garageView.showLoading();
                VehicleSyncManager vehicleService = garagePresenter.vehicleService;
                String optionCode = garagePresenter.selectedOption.optionCode;
                String optionName = garagePresenter.vehicleIdResolver.resolve(garagePresenter.selectedOption.optionNameResId);
                vehicleService.loadAccountSession(new VehicleSyncRequest(vehicleService, gmocVehicleId, optionCode, optionName, callback));
            } else if(garagePresenter.hasSmrfId()) {
                garagePresenter.openSmrf();
            } else {
                garagePresenter.removeVehicle(selected);
                garagePresenter.refreshView();
            }
            return;
        }

        garagePresenter.refreshView();
    }

    VehicleSelectClickListener(GarageActions presenter, Vehicle vehicle) {
        this.presenter = presenter;
        this.vehicle = vehicle;
    }
}
