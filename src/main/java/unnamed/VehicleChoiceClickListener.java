/*
 * Stores the option picked in a dialog on the garage presenter and shows the selected vehicle
 * again.
 */
package unnamed;

import android.content.DialogInterface;

final class VehicleChoiceClickListener implements DialogInterface.OnClickListener {
    private final GarageActions presenter;
    private final GarageActions.OptionItems items;

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        GarageActions actions = this.presenter;
        GarageActions.OptionItems optionItems = this.items;
        GaragePresenter garagePresenter = actions.presenter;
        // which is the clicked position, mapped to an option by OptionItems. With no selected
        // vehicle the pick is dropped and nothing is shown; otherwise VehicleSelectClickListener
        // later reads the stored option.
        VehicleOption option = optionItems.getItem(which);
        if ((garagePresenter.selectedVehicle != null)) {
            garagePresenter.selectedOption = option;
            GaragePresenter.GarageView vehicleView = garagePresenter.view;
            vehicleView.showVehicle(garagePresenter.selectedVehicle);
        }
    }

    VehicleChoiceClickListener(GarageActions presenter, GarageActions.OptionItems items) {
        this.presenter = presenter;
        this.items = items;
    }
}
