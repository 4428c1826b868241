/*
 * Runs the advanced diagnostics settings screen as the view half of
 * DiagnosticNotificationsPresenter. onViewCreated binds the widgets, and onActivityCreated reads
 * them, so that order is required. onActivityCreated injects the presenter, wires the header
 * buttons and the OVD and DMN switches, binds itself and asks for preferences. The presenter then
 * drives the screen through the view methods, which set texts and switches, show dialogs and
 * report the switch states back. Only user toggles of the two wired switches reach the presenter,
 * through the shared changes subject; presenter-driven switch updates go through fill, which mutes
 * the listener.
 */
package unnamed;

import android.app.AlertDialog;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.SwitchCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.gm.gemini.core_plugins.appinfo.communication_preferences.advanced_diagnostics.ProactiveAlertsInfoBlock;
import com.gm.gemini.plugin_common_resources.GeminiHeader;

import rx.Observable;
import rx.subjects.PublishSubject;

/**
 * The advanced diagnostics screen of app info: the diagnostic report by e-mail (OVD) and the
 * dealer maintenance notifications (DMN) the user opts in or out of, with the alert settings that
 * follow them. The presenter comes from the app info component in onActivityCreated.
 */
public class AdvancedDiagnosticsFragment extends Fragment implements DiagnosticNotificationsPresenter.DiagnosticNotificationsView {

    /**
     * Injected holder of dependencies: onActivityCreated fills it through the app info injector
     * and then takes the presenter from it.
     */
    private final AccountFeatures features = new AccountFeatures();
    /**
     * A PublishSubject replays nothing, so a toggle reaches only those subscribed to
     * getChangeObservable at that moment.
     */
    private final PublishSubject<Boolean> changes = PublishSubject.create();
    /**
     * Stays null until onActivityCreated, which is why onDetach checks it before use.
     */
    private DiagnosticNotificationsPresenter presenter;
    private GeminiHeader header;
    private TextView reportText;
    private TextView emailText;
    private TextView dealerText;
    private TextView vehicleText;
    private SwitchCompat ovdSwitch;
    private SwitchCompat dmnSwitch;
    private SwitchCompat diagnosticSwitch;
    private SwitchCompat dealerSwitch;
    private ProactiveAlertsInfoBlock proactiveAlerts;
    /** True while the presenter sets a switch, so that only the user's changes count. */
    private boolean filling;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_advanced_diagnostics, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        header = (GeminiHeader) view.findViewById(R.id.header);
        header.setTitle(R.string.communication_label_advanced_diagnostics);
        reportText = (TextView) view.findViewById(R.id.diagnostic_report_text);
        emailText = (TextView) view.findViewById(R.id.diagnostic_report_email);
        dealerText = (TextView) view.findViewById(R.id.dealer_name);
        vehicleText = (TextView) view.findViewById(R.id.diagnostic_alerts_vehicle);
        ovdSwitch = (SwitchCompat) view.findViewById(R.id.diagnostic_report_switch);
        dmnSwitch = (SwitchCompat) view.findViewById(R.id.dealer_maintenance_switch);
        diagnosticSwitch = (SwitchCompat) view.findViewById(R.id.diagnostic_alerts_switch);
        dealerSwitch = (SwitchCompat) view.findViewById(R.id.dealer_alerts_switch);
        proactiveAlerts = (ProactiveAlertsInfoBlock) view.findViewById(R.id.proactive_alerts_info_block);
        // The proactive alerts header switch is disabled, so the user cannot toggle it; only
        // setProactiveSwitch changes it.
        proactiveAlerts.infoBlockHeader.titleView.setText(R.string.advanced_diagnostics_label_proactive_alerts);
        proactiveAlerts.infoBlockHeader.headerSwitch.setEnabled(false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        AppInfoPlugin.getInjector().injectAccountFeatures(features);
        presenter = features.presenter;
        // Save starts disabled; it turns on only when the presenter calls setSaveEnabled(true).
        header.setSaveButtonEnabled(false);
        header.setSaveButtonClickListener(view -> presenter.save());
        header.setCancelButtonClickListener(view -> presenter.cancel());
        // One listener serves both switches and emits just the new checked value, so the event
        // does not say which switch moved.
        CompoundButton.OnCheckedChangeListener changeListener = (button, checked) -> {
            if (!filling) {
                changes.onNext(checked);
            }
        };
        // Only the OVD and DMN switches get this listener; the diagnostic, dealer and proactive
        // switches never emit changes.
        ovdSwitch.setOnCheckedChangeListener(changeListener);
        dmnSwitch.setOnCheckedChangeListener(changeListener);
        // The programs and preferences are asked for once the view is bound; the dialog stays
        // until all have come.
        presenter.bindView(this);
        // The wait dialog is shown after bindView, so the presenter already holds the view when it
        // needs to dismiss the dialog.
        presenter.loadingDialog.show(R.string.global_dynamic_text_please_wait);
        presenter.preferencesRefresher.requestPreferences();
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.onViewResumed();
    }

    @Override
    public void onPause() {
        super.onPause();
        presenter.onViewPaused();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        if (presenter != null) {
            presenter.onViewDetached();
        }
    }

    @Override
    public void showProactiveAlerts(ProactiveAlertData proactiveAlertData) {
        // Only reveals the block; the state of its switch comes separately from
        // setProactiveSwitch.
        proactiveAlerts.setVisibility(View.VISIBLE);
    }

    @Override
    public void showDiagnosticAlerts(DiagnosticAlertData diagnosticAlertData) {
        vehicleText.setText(diagnosticAlertData.vehicleDescription);
    }

    @Override
    public void setReportText(CharSequence report) {
        reportText.setText(report);
    }

    @Override
    public void showMessage(String message) {
        // Presenter messages are written into the dealer name text.
        dealerText.setText(message);
    }

    @Override
    public void showAlertDialog(String body, String message, String edit, String save) {
        // The negative button has no listener, so it only dismisses the dialog and leaves pending
        // edits in place; the positive button saves them.
        new AlertDialog.Builder(getActivity()).setTitle(body).setMessage(message)
                .setNegativeButton(edit, null)
                .setPositiveButton(save, (dialog, which) -> presenter.save())
                .show();
    }

    @Override
    public void setOptIn(String email, boolean isOptedIn) {
        emailText.setText(email);
        fill(ovdSwitch, isOptedIn);
    }

    @Override
    public void setProactiveSwitch(boolean checked) {
        fill(proactiveAlerts.infoBlockHeader.headerSwitch, checked);
    }

    @Override
    public void setDiagnosticSwitch(boolean checked) {
        fill(diagnosticSwitch, checked);
    }

    @Override
    public SwitchState getOvdState() {
        // The state is read at call time, so it reflects the user's unsaved toggles as well.
        return new SwitchState(ovdSwitch.isChecked());
    }

    @Override
    public void setDealerSwitch(boolean checked) {
        fill(dealerSwitch, checked);
    }

    @Override
    public SwitchState getDmnState() {
        return new SwitchState(dmnSwitch.isChecked());
    }

    @Override
    public void setDmnChecked(boolean checked) {
        fill(dmnSwitch, checked);
    }

    /**
     * The report counts as enabled while the diagnostic report by e-mail is on.
     */
    @Override
    public boolean isReportEnabled() {
        return ovdSwitch.isChecked();
    }

    @Override
    public Observable<Boolean> getChangeObservable() {
        return changes;
    }

    @Override
    public void setSaveEnabled(boolean enabled) {
        header.setSaveButtonEnabled(enabled);
    }

    @Override
    public boolean isSaveEnabled() {
        return header.getSaveButtonEnabled();
    }

    @Override
    public void loadSettings() {
        // OK asks the presenter to discard the changes; Cancel only closes the dialog.
        new AlertDialog.Builder(getActivity()).setMessage(R.string.advanced_diagnostics_label_discard)
                .setNegativeButton(android.R.string.cancel, null)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> presenter.discardChanges())
                .show();
    }

    /**
     * setChecked calls the change listener synchronously when the state actually changes, and the
     * flag makes that listener skip emitting; for example, setOptIn(email, true) on an unchecked
     * OVD switch checks it without putting anything on changes.
     */
    private void fill(CompoundButton button, boolean checked) {
        filling = true;
        button.setChecked(checked);
        filling = false;
    }
}
