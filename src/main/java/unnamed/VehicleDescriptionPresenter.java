/*
 * Gives the garage screen the description of the selected vehicle. getDescription asks the model
 * for that vehicle and formats it as year, make and model.
 */
package unnamed;

import de.greenrobot.event.EventBus;

/**
 * Presenter of a garage vehicle's description, built on the vehicle description model.
 */
public class VehicleDescriptionPresenter {
    final VehicleDescriptionModel model;
    final DemoMode demoMode;
    final EventBus eventBus;

    public VehicleDescriptionPresenter(VehicleDescriptionModel model, DemoMode demoMode, EventBus eventBus) {
        this.model = model;
        this.demoMode = demoMode;
        this.eventBus = eventBus;
    }

    public String getDescription() {
        // When no vehicle is selected, VehicleFormatter turns the null into an empty string.
        return VehicleFormatter.getDescription(this.model.getSelectedVehicle());
    }

    public EventBus eventBus() {
        return this.eventBus;
    }
}
