package unnamed;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.gm.gemini.model.Vehicle;

import java.util.ArrayList;
import java.util.List;

/**
 * The garage screen: the list of the account's vehicles, the selected one first. Tapping a vehicle
 * selects it through the garage presenter.
 */
public class GarageFragment extends Fragment implements GaragePresenter.GarageView, AdapterView.OnItemClickListener {
    private final GarageActions actions = new GarageActions();
    private final List<Vehicle> vehicles = new ArrayList<>();
    private ListView list;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        GaragePlugin.getComponent().inject(actions);
        actions.presenter.view = this;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        list = new ListView(inflater.getContext());
        list.setId(R.id.garage_vehicle_list_container);
        list.setOnItemClickListener(this);
        return list;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        actions.presenter.updateGarageView();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        actions.presenter.onSelect(vehicles.get(position));
    }

    @Override
    public void showTitle(int titleResId, String make) {
        getActivity().setTitle(getString(titleResId, make));
    }

    @Override
    public void showLoading() {
        list.setEnabled(false);
    }

    @Override
    public void hideLoading() {
        list.setEnabled(true);
    }

    @Override
    public void showVehicle(Vehicle vehicle) {
        list.setSelection(vehicles.indexOf(vehicle));
    }

    @Override
    public void showDeleteSuccess() {
        refreshVehicles();
    }

    @Override
    public void showDeleteError() {
        showError(getString(R.string.global_dialog_service_error));
    }

    @Override
    public void refreshVehicles() {
        actions.presenter.updateGarageView();
    }

    @Override
    public void showError(String message) {
        new AlertDialog.Builder(getActivity()).setMessage(message).setPositiveButton(R.string.global_dialog_ok, null).show();
    }

    @Override
    public void showMake(String make) {
        showError(make);
    }

    @Override
    public void showNeedsAttention() {
        refreshVehicles();
    }

    @Override
    public void showVehicleGrid(List<? extends Vehicle> vehicles) {
        showVehicleList(vehicles);
    }

    @Override
    public void showVehicleList(List<? extends Vehicle> shown) {
        vehicles.clear();
        vehicles.addAll(shown);
        List<String> names = new ArrayList<>();
        for (Vehicle vehicle : vehicles) {
            names.add(VehicleFormatter.format(vehicle));
        }
        list.setAdapter(new ArrayAdapter<>(getActivity(), android.R.layout.simple_list_item_1, names));
    }

    @Override
    public void showAddButton() {
    }

    @Override
    public void hideAddButton() {
    }

    @Override
    public void showSortButton() {
    }

    @Override
    public void hideSortButton() {
    }
}
