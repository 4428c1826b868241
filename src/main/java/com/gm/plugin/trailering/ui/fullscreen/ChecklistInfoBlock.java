package com.gm.plugin.trailering.ui.fullscreen;

import android.app.AlertDialog;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ExpandableListView;

import com.gm.gemini.model.TraileringChecklistExpandedStep;
import com.gm.gemini.model.TraileringChecklistItem;
import com.gm.gemini.plugin_common_resources.InfoBlock;
import com.gm.plugin.trailering.util.TraileringConfigUtil;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import unnamed.ChecklistExpandableAdapter;
import unnamed.ChecklistGroupItem;
import unnamed.ChecklistListState;
import unnamed.ChecklistModel;
import unnamed.OverviewDialogClickListener;
import unnamed.R;
import unnamed.StateSubject;
import unnamed.TraileringChecklistItemImpl;
import unnamed.TraileringDashboardPlugin;

/**
 * The pre-departure checklist of the selected hitch: one group per hitch step, each with its
 * pages, and a check box the user ticks once the step is done. A tick is stored for the vehicle
 * and hitch type, and the ticks stored for the selected hitch are shown. The trailering component
 * gives it its model.
 */
public class ChecklistInfoBlock extends InfoBlock implements ChecklistModel.ChecklistModelListener, ChecklistExpandableAdapter.ChecklistCheckListener {
    public ChecklistModel model;
    /** Where the list was scrolled to, for the screen to save. */
    public final ChecklistListState listState = new ChecklistListState();
    private final ChecklistExpandableAdapter adapter;
    private final Set<String> doneItemNames = new HashSet<>();

    public ChecklistInfoBlock(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        TraileringDashboardPlugin.getInstance().inject(this);
        model.listener = this;
        adapter = new ChecklistExpandableAdapter(context, new StateSubject<Integer>());
        adapter.listener = this;
        ExpandableListView list = new ExpandableListView(context);
        list.setAdapter(adapter);
        list.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                View first = view.getChildAt(0);
                listState.firstPosition = firstVisibleItem;
                listState.secondPosition = first != null ? first.getTop() : 0;
            }
        });
        addView(list, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    /** The items saved as done; null means none. */
    public void setPersistedChecklist(List<? extends TraileringChecklistItem> items) {
        doneItemNames.clear();
        if (items != null) {
            for (TraileringChecklistItem item : items) {
                doneItemNames.add(item.getItemName());
            }
        }
        for (ChecklistGroupItem group : adapter.groups) {
            group.checked = doneItemNames.contains(group.title);
        }
        adapter.notifyStatus();
    }

    /** Shows the steps of the hitch; a null config empties the list. */
    public void setHitchSelected(TraileringConfigUtil.HitchConfig hitchConfig) {
        adapter.groups.clear();
        adapter.resetExpansion();
        if (hitchConfig != null) {
            model.vin = hitchConfig.getHitchType();
            model.items = null;
            doneItemNames.clear();
            doneItemNames.addAll(model.getItemNames());
            for (TraileringConfigUtil.HitchStepInfo step : hitchConfig.getSteps()) {
                String title = step.getTitle(getContext());
                adapter.groups.add(new ChecklistGroupItem(doneItemNames.contains(title), title, step));
            }
            model.listener.onHitchSelected(hitchConfig.getHitchType());
        }
        adapter.notifyStatus();
    }

    /** Stores a ticked step of the selected hitch for the vehicle, or forgets an unticked one. */
    @Override
    public void onGroupChecked(ChecklistGroupItem groupItem, boolean checked) {
        if (groupItem == null || !model.isSaveable()) {
            return;
        }
        TraileringChecklistItemImpl item = new TraileringChecklistItemImpl(groupItem.title, model.vehicleSource.get().getVin(), model.vin);
        if (checked) {
            doneItemNames.add(groupItem.title);
            model.checklistRepo.saveTraileringChecklistItem(item);
        } else {
            doneItemNames.remove(groupItem.title);
            model.checklistRepo.deleteTraileringChecklistItem(item);
        }
        model.items = null;
    }

    @Override
    public void onShowWarning() {
        new AlertDialog.Builder(getContext())
                .setTitle(R.string.trailering_warnings_title)
                .setPositiveButton(android.R.string.ok, new OverviewDialogClickListener(this))
                .show();
    }

    /** The checklist is done: it is saved for the vehicle. */
    @Override
    public void onFinished() {
        model.save();
    }

    @Override
    public void onError() {
    }

    @Override
    public void onDismiss() {
    }

    @Override
    public void onChecklistLoaded(String hitchType, List<ChecklistGroupItem> groups, TraileringChecklistExpandedStep expandedStep) {
        model.vin = hitchType;
        adapter.groups.clear();
        adapter.groups.addAll(groups);
        adapter.notifyStatus();
    }

    @Override
    public void onHitchSelected(String hitchType) {
    }
}
