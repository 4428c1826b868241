package unnamed;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.gm.gemini.core_plugins.garage.ui.fullscreen.addvehicle.AddVehicleInfoBlock;

/**
 * The garage screen for adding a vehicle ("garage/showAddVehicle"): it shows the add-vehicle
 * info block, wired by the garage component.
 */
public class AddVehicleFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        AddVehicleInfoBlock infoBlock = new AddVehicleInfoBlock(inflater.getContext(), null);
        GaragePlugin.getComponent().getGarageSubcomponent().injectAddVehicleInfoBlock(infoBlock);
        return infoBlock;
    }
}
