/*
 * Screen that lists the vehicle's service reminders under a mileage entry header. onCreate injects
 * the presenter, links it back to this fragment, and seeds it with the odometer element and a
 * distance unit taken from the vehicle's unit set, or from the default set when that is null.
 * onCreateView builds the header and its button. onStart fills in the mileage and asks the
 * presenter to refresh and show the reminders. The presenter then calls the RemindersView methods
 * here, which create each reminder block once and re-add it to the container on every bind.
 */
package unnamed;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.gm.gemini.model.DiagnosticsElement;
import com.gm.gemini.model.DiagnosticsElementKey;
import com.gm.gemini.model.UnitOfMeasure;
import com.gm.gemini.model.UnitSet;
import com.gm.gemini.plugin_common_resources.GeminiHeader;

public class ServiceRemindersFragment extends VehicleServiceFragment implements BackPressHandler, ServiceRemindersPresenter.RemindersView {

    public ServiceRemindersPresenter presenter;
    public ServiceVisitBridge dashboardNavigator;

    private MotReminderBlock motBlock;
    private DriveBeltReminderBlock driveBeltBlock;
    private MileageEntryView header;
    private InspectionReminderBlock inspectionBlock;
    private View rootView;
    private LinearLayout blockContainer;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ServiceComponents.get().inject(this);
        // Must come before any presenter call that goes through view; onCreateView and onStart
        // both do.
        presenter.view = this;
        ServiceRemindersPresenter remindersPresenter = presenter;
        remindersPresenter.odometer = remindersPresenter.vehicleData.getDiagnosticsElement(DiagnosticsElementKey.ODOMETER);
        UnitSet set = remindersPresenter.vehicleData.getUnitSet();
        UnitSet unitSet = remindersPresenter.unitSettings.getDefaultUnitSet();
        // The vehicle's unit set takes precedence over the default one, and only its distance unit
        // is kept.
        remindersPresenter.distanceUnit = (set != null
                ? ServiceRemindersPresenter.resolveUnitSet(set)
                : ServiceRemindersPresenter.resolveUnitSet(unitSet)).getDistance();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_service_reminders, container, false);
        GeminiHeader header = (GeminiHeader) rootView.findViewById(R.id.header);
        header.setTitle(R.string.dashboard_label_title_service_reminder);
        View root = rootView;
        final ServiceRemindersPresenter remindersPresenter = presenter;
        this.header = new MileageEntryView(getActivity());
        MileageEntryView entryView = this.header;
        // The header's single action button uses the label id chosen by the presenter.
        int i = remindersPresenter.buttonLabelId;
        MileageButtonListener buttonListener = new MileageButtonListener(entryView, remindersPresenter);
        entryView.buttonBar.addActionButtons(buttonListener, new int[] { i });
        entryView.mileageInput.addTextChangedListener(new MileageTextWatcher(entryView));
        blockContainer = (LinearLayout) root.findViewById(R.id.reminderInfoBlockLayout);
        // The header is added first, so reminder blocks added later appear below it.
        blockContainer.addView(this.header, createBlockLayoutParams());
        // Any distance unit other than KILOMETERS labels the input in miles.
        if (remindersPresenter.distanceUnit == UnitOfMeasure.KILOMETERS) {
            remindersPresenter.view.setMileageLabel(remindersPresenter.strings.getString(R.string.global_unit_kilometer));
        }
        else {
            remindersPresenter.view.setMileageLabel(remindersPresenter.strings.getString(R.string.global_unit_miles));
        }
        return rootView;
    }

    @Override
    public void onStart() {
        super.onStart();
        ServiceRemindersPresenter remindersPresenter = presenter;
        try {
            // Fills the mileage only when the presenter holds none, so a value already entered
            // survives a fragment restart. onBackPressed clears it, so the next visit starts again
            // from the odometer.
            if (StringUtils3.isEmpty(remindersPresenter.mileage)) {
                DiagnosticsElement odometer = remindersPresenter.odometer;
                if (odometer != null && !StringUtils3.isEmpty(remindersPresenter.odometer.getValue())) {
                    long longValue;
                    // When the odometer's own unit matches the display unit, the reading is
                    // truncated to a whole number; for example, 12345.8 becomes 12345. Otherwise
                    // it is converted first.
                    if (UnitOfMeasure.valueFromUnitString(remindersPresenter.odometer.getUnit()) == remindersPresenter.distanceUnit) {
                        longValue = Double.valueOf(remindersPresenter.getOdometerValue()).longValue();
                    }
                    else {
                        // convert the odometer reading into the selected distance unit
                        switch (remindersPresenter.distanceUnit) {
                            case MILES:
                                longValue = ServiceRemindersPresenter.toMiles(remindersPresenter.getOdometerValue());
                                break;
                            case KILOMETERS:
                                longValue = ServiceRemindersPresenter.toKilometers(remindersPresenter.getOdometerValue());
                                break;
                            default:
                                // A display unit other than miles or kilometres stores a mileage
                                // of 0.
                                longValue = 0L;
                                break;
                        }
                    }
                    remindersPresenter.mileage = String.valueOf(longValue);
                }
            }
        }
        catch (NumberFormatException e) {
            // an unparsable odometer value leaves the mileage unchanged
        }
        // Runs even when parsing failed, and then shows whatever mileage the presenter already
        // had.
        remindersPresenter.view.setMileage(remindersPresenter.mileage);
        remindersPresenter.refreshState();
        // Reminder blocks are drawn only once the presenter has a status.
        if (remindersPresenter.getReminderStatus() != null) {
            remindersPresenter.showReminderStatus();
        }
    }

    @Override
    public final void refresh() {
        hideProgress();
    }

    @Override
    public final void showDefaultBlock() {
        showProgress(R.string.global_dynamic_text_please_wait);
    }

    @Override
    public final void removeReminderBlocks() {
        // The blocks are detached but kept in their fields, so a later bind reuses the same
        // instances and their buttons.
        blockContainer.removeView(motBlock);
        blockContainer.removeView(inspectionBlock);
        blockContainer.removeView(driveBeltBlock);
    }

    @Override
    public final String getMileage() {
        return header.getMileage();
    }

    @Override
    public final void setMileage(String mileage) {
        header.setMileage(mileage);
    }

    @Override
    public boolean onBackPressed() {
        // Clearing the mileage makes the next onStart read it again from the odometer.
        presenter.mileage = "";
        return false;
    }

    @Override
    public final void dismissKeyboard() {
        ScrollViews.hideKeyboard(rootView);
    }

    @Override
    public final void showMosServiceError() {
        final DialogOption option = new DialogOption(getString(R.string.global_dialog_ok), 
                                                    new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog,
                                int which) {
                final MainActivityHost host = (MainActivityHost) getActivity();
                // Assumes the hosting activity implements MainActivityHost; otherwise the cast
                // throws.
                host.getNavigator().navigateBack();
            }
        });
        DialogBuilder.createNeutralDialog(getActivity(), getString(R.string.global_dialog_mos_service_error), option).show();
    }

    @Override
    public final void bindMotReminder(ReminderStatus reminder) {
        // The block is created once and gets its schedule button only at creation, so repeated
        // binds do not add duplicate buttons.
        if (motBlock == null) {
            motBlock = new MotReminderBlock(getActivity());
            bindScheduleButton(motBlock);
        }

        addReminderBlock(motBlock);
        // A null unit is passed because the MOT block never shows mileage.
        motBlock.bindReminder(null, reminder);
    }

    @Override
    public final void bindInspectionReminder(UnitOfMeasure unit,
                                             ReminderStatus reminder) {
        if (inspectionBlock == null) {
            inspectionBlock = new InspectionReminderBlock(getActivity());
            bindScheduleButton(inspectionBlock);
        }

        addReminderBlock(inspectionBlock);
        inspectionBlock.bindReminder(unit, reminder);
    }

    @Override
    public final void setMileageLabel(String string) {
        header.setMileageLabel(string);
    }

    @Override
    public final void bindDriveBeltReminder(UnitOfMeasure unit,
                                            ReminderStatus reminder) {
        if (driveBeltBlock == null) {
            driveBeltBlock = new DriveBeltReminderBlock(getActivity());
            bindScheduleButton(driveBeltBlock);
        }

        addReminderBlock(driveBeltBlock);
        driveBeltBlock.bindReminder(unit, reminder);
    }

    private void addReminderBlock(ServiceReminderBlock paramView) {
        // Detaching first avoids the exception ViewGroup.addView throws for a child that already
        // has a parent. It also moves the block to the end of the container, so the blocks appear
        // in the order they were bound.
        if (paramView.getParent() != null) {
            ((ViewGroup) paramView.getParent()).removeView(paramView);
        }

        blockContainer.addView(paramView, createBlockLayoutParams());
    }

    @Override
    public final void showServiceErrorDialog() {
        header.buttonBar.showMessage(header.getResources().getString(MileageEntryView.dialogTitleRes), header.getResources().getString(MileageEntryView.dialogMessageRes));
    }

    private void bindScheduleButton(ServiceReminderBlock block) {
        // The presenter acts as the schedule listener for every reminder block's button.
        final MileageEntryView.ScheduleListener listener = presenter;
        final int scheduleServiceId = R.string.global_button_schedule_service;
        InfoBlockButtonIndexListener indexListener = new InfoBlockButtonIndexListener() {

            @Override
            public void infoBlockButtonClicked(int test) {
                // Each block's button bar reports the id of the clicked button; the comparison
                // happens in onScheduleButtonClick.
                ServiceReminderBlock.onScheduleButtonClick(scheduleServiceId, listener, test);
            }

        };
        block.buttons.addActionButtons(indexListener, new int[] { scheduleServiceId });
    }

    @Override
    public final void navigateBack() {
        // In this screen, navigateBack asks the dashboard bridge to request an appointment.
        dashboardNavigator.requestAppointment();
    }

    private LinearLayout.LayoutParams createBlockLayoutParams() {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                                                                         LinearLayout.LayoutParams.WRAP_CONTENT);
        // Only a bottom margin is set, so each stacked block, including the header, is separated
        // from the next by the info_block_margin dimension.
        params.setMargins(0,
                          0,
                          0,
                          getResources().getDimensionPixelSize(R.dimen.info_block_margin));

        return params;
    }

}
