/*
 * Fragment that serves as the garage presenter's view. onCreate injects a GarageActions holder and
 * registers this fragment on its presenter, and every tap, long press and menu choice is forwarded
 * to that presenter. The presenter calls back through the GarageView methods. showVehicleList
 * copies the vehicles into a local list whose indices match the list rows, and the click handlers
 * read from it by position. Vehicle removal is a two-step dialog chosen by the presenter's
 * selectedOption, and the add menu item follows the canAdd flag.
 */
package unnamed;

import android.app.AlertDialog;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.gm.gemini.model.Vehicle;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The garage screen: the list of the account's vehicles, the selected one first. Tapping a vehicle
 * selects it through the garage presenter; a long press opens its menu (edit, delete, get
 * connected). Its menu adds a vehicle and opens the garage's explanation.
 */
public class GarageFragment extends Fragment implements GaragePresenter.GarageView, AdapterView.OnItemClickListener, AdapterView.OnItemLongClickListener {
    /** The reasons offered for removing a vehicle, sent with an owner-center vehicle. */
    static final List<VehicleOption> REMOVAL_REASONS = Arrays.asList(
            new VehicleOption("SOLD", R.string.garage_remove_reason_sold),
            new VehicleOption("LEASE_ENDED", R.string.garage_remove_reason_lease_ended),
            new VehicleOption("OTHER", R.string.garage_remove_reason_other));
    /**
     * Its presenter field is filled only by the injection in onCreate, so presenter calls need
     * onCreate to have run first.
     */
    private final GarageActions actions = new GarageActions();
    /**
     * Mirrors the rows shown and is rebuilt on each showVehicleList, so row n maps to
     * vehicles.get(n).
     */
    private final List<Vehicle> vehicles = new ArrayList<>();
    private ListView list;
    /**
     * Read whenever the options menu is built. showAddButton and hideAddButton flip it and rebuild
     * the menu.
     */
    private boolean canAdd;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The garage component must already exist. The presenter has to be injected before the
        // next line hands it this view.
        GaragePlugin.getComponent().inject(actions);
        actions.presenter.view = this;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        list = new ListView(inflater.getContext());
        list.setId(R.id.garage_vehicle_list_container);
        list.setOnItemClickListener(this);
        list.setOnItemLongClickListener(this);
        // Without this, neither onCreateOptionsMenu nor onOptionsItemSelected is called for this
        // fragment.
        setHasOptionsMenu(true);
        return list;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // The add item is always created but stays hidden unless canAdd is true, so its id can
        // still be matched in onOptionsItemSelected.
        menu.add(Menu.NONE, R.id.garage_menu_add_vehicle, Menu.NONE, R.string.garage_button_label_add_vehicle).setVisible(canAdd);
        menu.add(Menu.NONE, R.id.garage_menu_learn_more, Menu.NONE, R.string.garage_button_label_learn_more);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.garage_menu_add_vehicle) {
            // Reuses the listeners built for buttons, with the list passed only as the clicked
            // view.
            new AddVehicleClickListener(actions).onClick(list);
            return true;
        }
        if (item.getItemId() == R.id.garage_menu_learn_more) {
            new LearnMoreClickListener(actions).onClick(list);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The first data is requested only once the list exists, because showVehicleList writes
        // into it.
        actions.presenter.updateGarageView();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The position indexes the local copy, which lines up with the adapter because both are
        // filled from the same list.
        actions.presenter.onSelect(vehicles.get(position));
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        final Vehicle vehicle = vehicles.get(position);
        String[] items = {getString(R.string.garage_button_label_edit), getString(R.string.garage_button_label_delete), getString(R.string.garage_button_label_get_connected)};
        // Item order decides the action: index 0 edits, 1 deletes, and any other index (here only
        // 2) starts get connected.
        new AlertDialog.Builder(getActivity()).setTitle(VehicleFormatter.format(vehicle)).setItems(items, (dialog, which) -> {
            if (which == 0) {
                actions.presenter.onEdit(vehicle);
            } else if (which == 1) {
                actions.presenter.onDelete(vehicle);
            } else {
                actions.presenter.onGetConnected(vehicle);
            }
        }).show();
        return true;
    }

    /** Opens the get-connected page of the make under the title. */
    @Override
    public void showTitle(int titleResId, String make) {
        // The formatted title and the make are both URL-encoded, so a make such as "A&B" cannot
        // split the query into extra parameters.
        actions.presenter.navigator.navigateToUrl("garage/showWebViewFragment?HEADER_TITLE=" + Uri.encode(getString(titleResId, make)) + "&VEHICLE_MAKE=" + Uri.encode(make));
    }

    @Override
    public void showLoading() {
        // While disabled, the list ignores taps; hideLoading enables it again.
        list.setEnabled(false);
    }

    /** The removal's answer may come on a background thread, so the list is changed on its own. */
    @Override
    public void hideLoading() {
        // Posting to the list runs the change on the UI thread whatever thread calls this.
        list.post(() -> list.setEnabled(true));
    }

    /**
     * Asks why the vehicle is removed until a reason is picked, then asks to confirm the removal.
     */
    @Override
    public void showVehicle(Vehicle vehicle) {
        // A null selectedOption means no reason has been picked yet, so the reason picker is
        // shown; otherwise the confirm dialog is shown.
        if (actions.presenter.selectedOption == null) {
            // Labels are built in REMOVAL_REASONS order, so dialog index i maps back to the same
            // option through OptionItems. For example, a tap on the second label picks
            // LEASE_ENDED.
            String[] reasons = new String[REMOVAL_REASONS.size()];
            for (int i = 0; i < reasons.length; i++) {
                reasons[i] = getString(REMOVAL_REASONS.get(i).optionNameResId);
            }
            new AlertDialog.Builder(getActivity()).setTitle(R.string.garage_remove_label_reason)
                    .setItems(reasons, new VehicleChoiceClickListener(actions, new GarageActions.OptionItems(REMOVAL_REASONS))).show();
        } else {
            // Delete hands the vehicle to the select listener, while Keep hands it null.
            new AlertDialog.Builder(getActivity()).setMessage(getString(R.string.garage_remove_label_confirm, VehicleFormatter.format(vehicle)))
                    .setPositiveButton(R.string.garage_button_label_delete, new VehicleSelectClickListener(actions, vehicle))
                    .setNegativeButton(R.string.garage_button_label_keep, new VehicleSelectClickListener(actions, null)).show();
        }
    }

    @Override
    public void showDeleteSuccess() {
        // A successful delete reloads the list through the presenter.
        refreshVehicles();
    }

    @Override
    public void showDeleteError() {
        // Posted for the same reason as hideLoading, since the dialog has to be built on the UI
        // thread.
        list.post(() -> showError(getString(R.string.global_dialog_service_error)));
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
        // The make string is shown as the message of a plain OK dialog.
        showError(make);
    }

    @Override
    public void showNeedsAttention() {
        refreshVehicles();
    }

    @Override
    public void showVehicleGrid(List<? extends Vehicle> vehicles) {
        // There is no grid layout here, so a grid request falls back to the plain list.
        showVehicleList(vehicles);
    }

    @Override
    public void showVehicleList(List<? extends Vehicle> shown) {
        // Clearing before copying keeps the click indices equal to the rows. An empty list gives
        // an empty adapter.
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
        canAdd = true;
        // Invalidating makes the activity rebuild the menu, and onCreateOptionsMenu then reads the
        // new canAdd.
        getActivity().invalidateOptionsMenu();
    }

    @Override
    public void hideAddButton() {
        canAdd = false;
        getActivity().invalidateOptionsMenu();
    }

    /**
     * This screen has no sort control, so both sort calls do nothing.
     */
    @Override
    public void showSortButton() {
    }

    @Override
    public void hideSortButton() {
    }
}
