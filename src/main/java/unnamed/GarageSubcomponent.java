package unnamed;

import com.gm.gemini.core_plugins.garage.ui.fullscreen.addvehicle.AddVehicleInfoBlock;

/**
 * The part of the garage graph that wires the add-vehicle info block; each one is made fresh by
 * GarageComponent.getGarageSubcomponent.
 */
public interface GarageSubcomponent {

    void injectAddVehicleInfoBlock(AddVehicleInfoBlock block);
}
