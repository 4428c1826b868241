package unnamed;

import com.gm.gemini.core_plugins.garage.ui.fullscreen.addvehicle.AddVehicleInfoBlock;

/**
 * Injects the add-vehicle info block of the garage; each instance brings its own injector module.
 */
public interface AddVehicleInfoBlockSubcomponent extends GarageSubcomponent {
    void injectAddVehicleInfoBlock(AddVehicleInfoBlock block);
}
