/*
 * Shows a trailering checklist screen built from an overview block with hitch-type tabs and a
 * checklist block, and acts as the view for ChecklistPresenter. The fragment lifecycle sets the
 * order of steps. The blocks are found in onViewCreated, and the presenter is injected and given
 * this view in onActivityCreated. onResume then uses the presenter's repository and vehicle to
 * pick the checklist and the tab. Checking a tab runs TabCheckedListener, which calls back into
 * showChecklist and showHitchConfig here through the presenter. onPause writes the checklist
 * block's two list positions back through its model, or clears them.
 */
package unnamed;

import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import com.gm.gemini.model.TraileringChecklistExpandedStep;
import com.gm.gemini.model.TraileringChecklistItem;
import com.gm.gemini.model.Vehicle;
import com.gm.plugin.trailering.ui.fullscreen.ChecklistInfoBlock;
import com.gm.plugin.trailering.ui.fullscreen.ChecklistOverviewInfoBlock;
import com.gm.plugin.trailering.util.TraileringConfigUtil;

import java.util.Collections;
import java.util.List;

import javax.inject.Inject;
import android.support.v4.util.Pair;

public class ChecklistFragment extends Fragment implements ChecklistPresenter.ChecklistView {
    /**
     * Both blocks are looked up in onViewCreated, so they are null until then. Every show method
     * below depends on that having run.
     */
    private ChecklistOverviewInfoBlock overviewBlock;
    private ChecklistInfoBlock checklistBlock;
    @Inject
    public ChecklistPresenter presenter;

    @Override
    @Nullable
    public View onCreateView(LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle bundle) {
        return layoutInflater.inflate(R.layout.fragment_checklist, viewGroup, false);
    }

    @Override
    public void onViewCreated(final View view, @Nullable Bundle bundle) {
        super.onViewCreated(view, bundle);
        Analytics.trackScreen(R.string.analytics_trailering_pre_departure_checklists);
        this.overviewBlock = (ChecklistOverviewInfoBlock) view.findViewById(R.id.checklist_overview_info_block);
        this.checklistBlock = (ChecklistInfoBlock) view.findViewById(R.id.checklist_info_block);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle bundle) {
        super.onActivityCreated(bundle);
        // presenter is an @Inject field that this class never assigns. inject(this) runs before
        // it is dereferenced.
        TraileringDashboardPlugin.getInstance().inject(this);
        // The presenter keeps this fragment as its view, and onResume and TabCheckedListener reach
        // back through presenter.view. So the link must exist before onResume runs.
        this.presenter.view = this;
    }

    @Override
    public void onResume() {
        super.onResume();
        ChecklistPresenter checklistPresenter = this.presenter;
        boolean hasVehicle = checklistPresenter.vehicleSource.isPresent();
        TraileringChecklistExpandedStep step = null;
        String vin;
        TraileringChecklistItem item;
        // The saved item is read only when vehicleSource.isPresent() holds and the VIN passes StringUtil.isNotEmpty.
        // Otherwise item stays null.
        if (hasVehicle && StringUtil.isNotEmpty(vin = checklistPresenter.vehicleSource.get().getVin())) {
            item = checklistPresenter.checklistData.getLatestTraileringChecklistItem(vin);
        } else {
            item = null;
        }
        // The expanded step needs only a vehicle, not a VIN, so it can be found even when the
        // saved item was not.
        if (checklistPresenter.vehicleSource.isPresent()) {
            step = checklistPresenter.checklistData.getLatestTraileringChecklistExpandedStep(checklistPresenter.vehicleSource.get());
        }
        // Items are fetched only when there is both a saved item, whose hitch type is the key, and
        // a non-empty VIN. Every other case shows an empty list.
        List<? extends TraileringChecklistItem> list;
        if (checklistPresenter.vehicleSource.isPresent()) {
            String vehicleVin = checklistPresenter.vehicleSource.get().getVin();
            list = Collections.emptyList();
            if (item != null && StringUtil.isNotEmpty(vehicleVin)) {
                String hitchType = item.getHitchType();
                list = checklistPresenter.checklistData.getTraileringChecklistItems(hitchType, vehicleVin);
            }
        } else {
            list = Collections.emptyList();
        }
        checklistPresenter.view.showChecklist(list);
        // the saved item's hitch type wins over the expanded step's
        int tab = item != null ? ChecklistPresenter.hitchTabFor(item.getHitchType())
                : step != null ? ChecklistPresenter.hitchTabFor(step.getHitchType()) : R.id.default_trailering_tab;
        // For example, a saved item of hitch "goose" selects the gooseneck tab whatever the step
        // holds. With neither an item nor a step, the default tab is checked.
        checklistPresenter.view.showTab(tab);
    }

    @Override
    public void onPause() {
        super.onPause();
        ChecklistInfoBlock checklistInfoBlock = this.checklistBlock;
        ChecklistModel model = checklistInfoBlock.model;
        ChecklistListState listState = checklistInfoBlock.listState;
        Pair<Integer, Integer> save = new Pair<>(listState.firstPosition, listState.secondPosition);
        // Nothing is written unless the model has a vehicle and a non-empty vin. That check also
        // guards the vehicleSource.get() calls below.
        if (model.isSaveable()) {
            // A null or negative value in either slot clears the saved step by writing nulls. For
            // example, positions (3, -1) clear it, while (3, 0) are saved as they are.
            if (save.first == null || ((Integer)save.first).intValue() < 0 || save.second == null || ((Integer)save.second).intValue() < 0) {
                model.checklistRepo.saveTraileringChecklistExpandedStep(model.vin, model.vehicleSource.get(), null, null);
                return;
            }
            AccountManager checklistData = model.checklistRepo;
            String vin = model.vin;
            Vehicle vehicle = model.vehicleSource.get();
            Integer firstPosition = (Integer)save.first;
            Integer secondPosition = (Integer)save.second;
            checklistData.saveTraileringChecklistExpandedStep(vin, vehicle, firstPosition, secondPosition);
        }
    }

    @Override
    public final void showTab(@IdRes int n) {
        // The RadioGroup is looked up again on every call and stored in the overview block's
        // field.
        overviewBlock.trailerTypeTabs = (RadioGroup) overviewBlock.findViewById(R.id.trailer_type_tabs);
        // RadioGroup ignores a check of the id it already holds, so clearing first makes check(n)
        // a real change even when n was checked. That way the listener attached next runs for n.
        overviewBlock.trailerTypeTabs.clearCheck();
        overviewBlock.trailerTypeTabs.setOnCheckedChangeListener(new TabCheckedListener(this));
        this.overviewBlock.trailerTypeTabs.check(n);
    }

    @Override
    public final void showChecklist(List<? extends TraileringChecklistItem> list) {
        this.checklistBlock.setPersistedChecklist(list);
    }

    @Override
    public final void showHitchConfig(TraileringConfigUtil.HitchConfig hitchConfig) {
        // The same config goes to both blocks.
        this.overviewBlock.setHitchSelected(hitchConfig);
        this.checklistBlock.setHitchSelected(hitchConfig);
    }
}
