package unnamed;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.gm.gemini.core_plugins.garage.ui.fullscreen.addvehicle.AddVehicleInfoBlock;

/**
 * The garage screen for editing a vehicle ("garage/showEditVehicle"): it shows the vehicle info
 * block, whose presenter the garage component picks for editing.
 */
public class EditVehicleFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        AddVehicleInfoBlock infoBlock = new AddVehicleInfoBlock(inflater.getContext(), null);
        GaragePlugin.getComponent().getGarageSubcomponent().injectAddVehicleInfoBlock(infoBlock);
        return infoBlock;
    }
}
