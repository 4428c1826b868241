/*
 * Holds one checklist's state: the vin key, the optional vehicle, the repository, a lazily loaded
 * item list, and a listener that other classes call. save asks the repository to delete the items
 * for vin and the vehicle's VIN, then stores the expanded step with null positions. getItemNames
 * loads the items once and maps them to their names. isSaveable is the guard that both save and
 * ChecklistFragment.onPause check before calling vehicleSource.get().
 */
package unnamed;

import android.content.Context;

import com.gm.gemini.model.TraileringChecklistExpandedStep;
import com.gm.gemini.model.TraileringChecklistItem;
import com.gm.gemini.model.Vehicle;

import java.util.ArrayList;
import java.util.List;
import com.google.common.base.Optional;

public final class ChecklistModel {
    public final Context context;
    /**
     * Mutable, and passed as the first key of the repository calls, the slot where
     * ChecklistFragment passes a hitch type. It must be non-empty for isSaveable to pass.
     */
    public String vin;
    public final Optional<Vehicle> vehicleSource;
    public final AccountManager checklistRepo;
    /**
     * Null means not loaded yet; getItemNames fills it on first use.
     */
    public List<? extends TraileringChecklistItem> items;
    public ChecklistModelListener listener;

    public interface ChecklistModelListener {
        void onShowWarning();

        void onFinished();

        void onError();

        void onDismiss();

        void onChecklistLoaded(String str, List<ChecklistGroupItem> list, TraileringChecklistExpandedStep traileringChecklistExpandedStep);

        void onHitchSelected(String str);
    }

    public ChecklistModel(AccountManager checklistRepository, Optional<Vehicle> vehicleSource, Context context) {
        this.checklistRepo = checklistRepository;
        this.vehicleSource = vehicleSource;
        this.context = context;
    }

    public final void save() {
        if (isSaveable()) {
            this.checklistRepo.deleteTraileringChecklistItemsByHitch(this.vin,
                    this.vehicleSource.get().getVin());
            this.checklistRepo.saveTraileringChecklistExpandedStep(this.vin, this.vehicleSource.get(), null, null);
        }
    }

    public final List<String> getItemNames() {
        List<? extends TraileringChecklistItem> itemList = this.items;
        // Loaded only once. With no vehicle an empty list is cached, so later calls do not query
        // the repository again.
        if (itemList == null) {
            itemList = new ArrayList<>();
            if (this.vehicleSource.isPresent()) {
                itemList = this.checklistRepo.getTraileringChecklistItems(this.vin, this.vehicleSource.get().getVin());
            }
            this.items = itemList;
        }
        List<String> names = new ArrayList<>();
        for (TraileringChecklistItem item : this.items) {
            names.add(item.getItemName());
        }
        return names;
    }

    public final boolean isSaveable() {
        return this.vehicleSource.isPresent() && StringUtil.isNotEmpty(this.vin);
    }
}
