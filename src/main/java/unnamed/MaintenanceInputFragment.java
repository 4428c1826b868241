/*
 * Android screen where the user enters mileage, picks a driving condition and sees the maintenance
 * schedule as an expandable list. It implements the presenter's view interface: the presenter
 * holds the state and logic, and this class only binds widgets and forwards events. onCreateView
 * wires presenter.view and fills in the mileage. onResume restores labels, the condition choice,
 * the schedule and the expanded header. onDestroyView saves the button state into
 * lastConditionSelected so the next onResume can restore it.
 */
package unnamed;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import com.gm.gemini.model.CustomLocale;
import com.gm.gemini.plugin_common_resources.InfoBlock;
import com.gm.gemini.plugin_common_resources.ui.view.FontTextView;
import com.gm.gemini.plugin_common_resources.ui.view.GeminiEditText;
import com.gm.plugin.schedule_service.step_maintenance.ExpandableInfoBlockItemHeaderView;
import com.gm.plugin.schedule_service.step_maintenance.ExpandableInfoBlockItemList;
import com.gm.plugin.schedule_service.step_maintenance.MaintenanceScheduleRow;

import java.util.List;

public class MaintenanceInputFragment extends Fragment
        implements RadioGroup.OnCheckedChangeListener, MaintenanceInputPresenter.MaintenanceInputView
{
    /**
     * These must be set before onCreateView, which dereferences presenter and progressController.
     */
    public MaintenanceInputPresenter presenter;
    public RouteNavigator vehicleSession;
    public ProgressController progressController;
    private FontTextView conditionsText;
    private LinearLayout conditionsContainer;
    private View conditionsSeperator;
    private FontTextView mileageLabel;
    private GeminiEditText mileageEdit;
    private RadioGroup conditionsGroup;
    private RadioButton normalRadio;
    private RadioButton severeRadio;
    private FontTextView severeNote;
    private InfoBlockButtonContainer buttonBar;
    private TextView lastUpdatedText;
    private InfoBlock scheduleBlock;
    private ExpandableInfoBlockItemList scheduleList;
    private ScrollView scrollView;

    @Override
    public void onCreate(Bundle arg1)
    {
        super.onCreate(arg1);
        // Injection runs before any code path that reads presenter.
        ScheduleServiceCard.getComponent().injectMaintenanceInput(this);
        Analytics.trackScreen(R.string.analytics_screen_view_required_maintenance_input);
    }

    @Override
    public void onDestroyView()
    {
        // Saves whether the update button was enabled. onConditionSelected disables it again on
        // return when this is FALSE, and onResume then resets it to null.
        presenter.lastConditionSelected = presenter.updating;
        super.onDestroyView();
    }

    @Override
    public View onCreateView(LayoutInflater paramLayoutInflater, ViewGroup paramViewGroup, Bundle paramBundle)
    {
        View localView = paramLayoutInflater.inflate(R.layout.fragment_maintenance_input, paramViewGroup, false);
        scrollView = ((ScrollView)localView.findViewById(R.id.rootScrollView));
        conditionsContainer = ((LinearLayout)localView.findViewById(R.id.driving_conditions_container));
        conditionsSeperator = localView.findViewById(R.id.driving_conditions_separator);
        conditionsText = ((FontTextView)localView.findViewById(R.id.yearMakeModelTextView));
        mileageLabel = ((FontTextView)localView.findViewById(R.id.editMileageLabelTextView));
        mileageEdit = ((GeminiEditText)localView.findViewById(R.id.editMileageEditText));
        conditionsGroup = ((RadioGroup)localView.findViewById(R.id.conditionsRadioGroup));
        severeNote = ((FontTextView)localView.findViewById(R.id.noteSevereConditionsTextView));
        normalRadio = ((RadioButton)localView.findViewById(R.id.normalConditionsRadioButton));
        severeRadio = ((RadioButton)localView.findViewById(R.id.severeConditionsRadioButton));
        buttonBar = ((InfoBlockButtonContainer)localView.findViewById(R.id.info_block_buttons));
        lastUpdatedText = ((TextView)localView.findViewById(R.id.last_updated_text));
        conditionsGroup.setOnCheckedChangeListener(this);
        scheduleBlock = ((InfoBlock)localView.findViewById(R.id.maintenance_schedule_block));
        scheduleList = ((ExpandableInfoBlockItemList)localView.findViewById(R.id.maintenance_schedule_layout));
        // Changing the text away from the odometer value hides the last-updated label. Non-empty
        // text calls showLoading, which enables the buttons; empty text calls hideLoading, which
        // disables them.
        mileageEdit.addTextChangedListener(new TextWatcher()
        {
            @Override
            public final void afterTextChanged(Editable paramAnonymousEditable)
            {
                String str = paramAnonymousEditable.toString();
                if (!presenter.getOdometerText().equals(str))
                    presenter.view.hideLastUpdated();
                if (!str.isEmpty())
                {
                    presenter.showLoading();
                    return;
                }
                presenter.hideLoading();
            }

            @Override
            public final void beforeTextChanged(CharSequence paramAnonymousCharSequence, int paramAnonymousInt1, int paramAnonymousInt2, int paramAnonymousInt3)
            {
            }

            @Override
            public final void onTextChanged(CharSequence paramAnonymousCharSequence, int paramAnonymousInt1, int paramAnonymousInt2, int paramAnonymousInt3)
            {
            }
        });
        MaintenanceInputPresenter localMaintenanceInputPresenter = presenter;
        // The view must be attached first, because showScheduleError calls view.showErrorDialog.
        localMaintenanceInputPresenter.view = this;
        if (!localMaintenanceInputPresenter.stringSource.isNetworkConnected())
            localMaintenanceInputPresenter.showScheduleError();
        progressController.textBinder = new ProgressTextBinder(lastUpdatedText);
        progressController.refresh();
        presenter.view.refreshProgress();
        // setText fires the TextWatcher above, so a non-zero odometer reading enables the buttons
        // right away.
        presenter.view.setMileage(presenter.getOdometerText());
        return localView;
    }

    @Override
    public final void expandHeader(Integer paramInteger)
    {
        // findViewWithTag compares tags with equals, so a fresh Integer of the same value matches
        // the header tagged earlier.
        scheduleList.expandItem((ExpandableInfoBlockItemHeaderView)scheduleList.findViewWithTag(Integer.valueOf(paramInteger.intValue())));
    }

    @Override
    public final Bundle createDetailExtras(MaintenanceScheduleRow paramMaintenanceScheduleRow)
    {
        Bundle localBundle = new Bundle();
        // The row is stored under this key for the detail screen that ScheduleDetailClickListener
        // navigates to.
        localBundle.putParcelable("MaintenanceScheduleRow", paramMaintenanceScheduleRow);
        return localBundle;
    }

    @Override
    public final void showSchedule(final List<MaintenanceScheduleRow> paramList)
    {
        scheduleBlock.setVisibility(View.VISIBLE);
        // The adapter reads paramList on every call, so positions index directly into the list
        // passed here.
        scheduleList.setAdapter(new ScheduleRowAdapter<MaintenanceScheduleRow>()
        {
            @Override
            public final View.OnClickListener getClickListener()
            {
                return new ExpandableHeaderClickListener(MaintenanceInputFragment.this);
            }

            @Override
            public final ExpandableInfoBlockItemHeaderView createHeaderView(ViewGroup paramAnonymousViewGroup, int paramAnonymousInt)
            {
                MaintenanceScheduleRow localMaintenanceScheduleRow = (MaintenanceScheduleRow)paramList.get(paramAnonymousInt);
                ExpandableInfoBlockItemHeaderView localExpandableInfoBlockItemHeaderView = (ExpandableInfoBlockItemHeaderView)LayoutInflater.from(paramAnonymousViewGroup.getContext()).inflate(R.layout.service_item_list_header, paramAnonymousViewGroup, false);
                localExpandableInfoBlockItemHeaderView.setText(localMaintenanceScheduleRow.title);
                return localExpandableInfoBlockItemHeaderView;
            }

            @Override
            public final View createItemView(ViewGroup paramAnonymousViewGroup, int paramAnonymousInt)
            {
                LayoutInflater localLayoutInflater = LayoutInflater.from(paramAnonymousViewGroup.getContext());
                MaintenanceScheduleRow localMaintenanceScheduleRow = (MaintenanceScheduleRow)paramList.get(paramAnonymousInt);
                View localView = localLayoutInflater.inflate(R.layout.maintenance_result_row, paramAnonymousViewGroup, false);
                Button localButton1 = (Button)localView.findViewById(R.id.scheduleServiceButton);
                localButton1.setOnClickListener(new ScheduleServiceClickListener(MaintenanceInputFragment.this));
                // Only the current schedule row (the one built with isCurrent true) shows the
                // schedule-service button.
                localButton1.setVisibility(localMaintenanceScheduleRow.isCurrent ? View.VISIBLE : View.GONE);
                ((TextView)localView.findViewById(R.id.maintenanceMilesTextView)).setText(localMaintenanceScheduleRow.mileageText);
                LinearLayout localLinearLayout = (LinearLayout)localView.findViewById(R.id.body);
                // At most three service items are listed; the last one gets no bottom margin.
                for (int j = 0; (j < localMaintenanceScheduleRow.getServiceItemCount()) && (j < 3); j++)
                {
                    TextView localTextView = new TextView(getContext());
                    localTextView.setText(localMaintenanceScheduleRow.serviceItems.get(j).getName());
                    LinearLayout.LayoutParams localLayoutParams = new LinearLayout.LayoutParams(-2, -2);
                    // -2 is WRAP_CONTENT. With 2 items, item 0 gets the 20dp-resource margin and
                    // item 1 gets 0. With 5 items, items 0 and 1 get the margin and item 2 gets 0.
                    localLayoutParams.setMargins(0, 0, 0, (j == 2 || j == localMaintenanceScheduleRow.getServiceItemCount() - 1) ? 0 : getContext().getResources().getDimensionPixelSize(R.dimen.keyfob_margin_top_20dp));
                    localTextView.setLayoutParams(localLayoutParams);
                    localLinearLayout.addView(localTextView);
                }
                Button localButton2 = (Button)localView.findViewById(R.id.seeDetailsButton);
                // The label uses the full service-item count, so a row with 5 items shows 3 names
                // and a label built from 5.
                localButton2.setText(String.format(getString(R.string.button_label_all_services), new Object[] { Integer.valueOf(localMaintenanceScheduleRow.getServiceItemCount()) }));
                localButton2.setOnClickListener(new ScheduleDetailClickListener(MaintenanceInputFragment.this, localMaintenanceScheduleRow));
                return localView;
            }

            @Override
            public final int getCount()
            {
                return paramList.size();
            }
        });
    }

    @Override
    public final void showButtons(int paramInt)
    {
        // Adds a single button; callers clear the bar first, as onConditionSelected does.
        buttonBar.addActionButtons(presenter, new int[] { paramInt });
    }

    @Override
    public final void clearButtons()
    {
        buttonBar.clearButtons();
    }

    @Override
    public final void disableButtons()
    {
        buttonBar.disableAllButtons();
    }

    @Override
    public final void enableButtons()
    {
        buttonBar.enableAllButtons();
    }

    @Override
    public final void refreshProgress()
    {
        progressController.refresh();
    }

    @Override
    public final void scrollToBottom()
    {
        scrollView.fullScroll(View.FOCUS_DOWN);
    }

    @Override
    public final void setYearMakeModel(String paramString)
    {
        conditionsText.setText(paramString);
    }

    @Override
    public final void setMileageLabel(String paramString)
    {
        mileageLabel.setText(paramString);
    }

    @Override
    public final void setMileage(String paramString)
    {
        mileageEdit.setText(paramString);
    }

    @Override
    public final String getMileageText()
    {
        return mileageEdit.getText().toString();
    }

    @Override
    public final void hideConditions()
    {
        conditionsContainer.setVisibility(View.GONE);
        conditionsSeperator.setVisibility(View.GONE);
    }

    @Override
    public final void hideKeyboard()
    {
        ScrollViews.hideKeyboard(getView());
    }

    @Override
    public final void hideLastUpdated()
    {
        lastUpdatedText.setVisibility(View.GONE);
    }

    @Override
    public void onCheckedChanged(RadioGroup paramRadioGroup, int paramInt)
    {
        MaintenanceInputPresenter localMaintenanceInputPresenter = presenter;
        // Changing the condition enables the update button only if mileage has been entered. Any
        // checked id other than the normal button stores the severe label.
        if (!localMaintenanceInputPresenter.view.getMileageText().isEmpty())
            localMaintenanceInputPresenter.showLoading();
        if (paramInt == R.id.normalConditionsRadioButton)
        {
            localMaintenanceInputPresenter.scheduleModel.drivingCondition = MaintenanceInputPresenter.normalConditionLabel;
            return;
        }
        localMaintenanceInputPresenter.scheduleModel.drivingCondition = MaintenanceInputPresenter.severeConditionLabel;
    }

    @Override
    public void onResume()
    {
        super.onResume();
        // The static labels are reloaded from resources on each resume, and must be set before
        // drivingCondition is compared with them below.
        MaintenanceInputPresenter.normalConditionLabel = presenter.context.getString(R.string.required_maintenance_radio_button_normal);
        MaintenanceInputPresenter.severeConditionLabel = presenter.context.getString(R.string.required_maintenance_radio_button_severe);
        presenter.view.setMileageLabel(presenter.context.getString(R.string.required_maintenance_label_edit_mileage));
        presenter.view.setYearMakeModel(presenter.vinSource.describeVehicle());
        // In Mexico the condition controls are hidden and drivingCondition is left as is; the
        // request then always sends NORMAL.
        if (presenter.localeChecker.matchesCountry(CustomLocale.MEXICO))
        {
            presenter.view.hideConditions();
        }
        else if (MaintenanceInputPresenter.severeConditionLabel.equals(presenter.scheduleModel.drivingCondition))
        {
            // Checking the radio here may fire onCheckedChanged, which writes the label back into
            // drivingCondition.
            presenter.view.selectCondition(R.string.required_maintenance_radio_button_severe);
        }
        else
        {
            presenter.view.selectCondition(R.string.required_maintenance_radio_button_normal);
            // Any other stored value, including null, is normalised to the normal label.
            presenter.scheduleModel.drivingCondition = MaintenanceInputPresenter.normalConditionLabel;
        }
        List<MaintenanceScheduleRow> localList = presenter.buildScheduleRows();
        // With no rows, the schedule button is offered; otherwise the rows are shown, the
        // remembered header is re-expanded and the update button is offered.
        if (localList.isEmpty())
        {
            presenter.onConditionSelected(R.string.button_label_maintenance_schedule);
        }
        else
        {
            presenter.view.showSchedule(localList);
            if (presenter.selectedHeaderTag != null)
                presenter.view.expandHeader(presenter.selectedHeaderTag);
            presenter.onConditionSelected(R.string.button_label_update_schedule);
        }
        // Cleared only after onConditionSelected has read it, so the saved state affects just this
        // one resume.
        presenter.lastConditionSelected = null;
    }

    @Override
    public final void selectCondition(int paramInt)
    {
        conditionsGroup.setVisibility(View.VISIBLE);
        // Any id other than the severe string checks the normal button.
        if (paramInt == R.string.required_maintenance_radio_button_severe)
            severeRadio.setChecked(true);
        else
            normalRadio.setChecked(true);
        severeNote.setVisibility(View.VISIBLE);
    }

    @Override
    public final void showErrorDialog(int paramInt)
    {
        String str = getString(paramInt);
        // A single-button dialog showing the resolved message.
        DialogBuilder.createPositiveDialog(getContext(), str, getString(R.string.global_dialog_ok)).show();
    }
}
