/*
 * Fragment for the data usage alert settings on the Wi-Fi notifications screen, serving as the
 * view of its presenter. On creation it is injected and its presenter initialized; once the
 * activity exists it is attached, and it then forwards resume, pause and detach. The presenter
 * fills the email and SMS controls, and each control's change stream writes its new state back
 * through the presenter. The header's save and cancel buttons route to save and cancel.
 */
package unnamed;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.gm.gemini.plugin_common_resources.GeminiHeader;
import com.gm.gemini.plugin_common_resources.ui.view.GeminiPreferenceView;
import com.gm.gemini.plugin_common_resources.ui.view.NotificationSingleContactDetails;

import java.util.Arrays;
import java.util.List;
import rx.Observable;
import rx.functions.Action1;

public class WifiDataNotificationsFragment extends Fragment implements DataUsagePresenter.DataUsageView, View.OnClickListener {
    /**
     * Package-visible so the SMS toggle listener can read its switch state and selection.
     */
    GeminiPreferenceView<AccountPhoneBuilder.PhoneEntry> smsPreference;
    public WarningDialogLauncher dialogHelper;
    public DataUsagePresenter presenter;
    private GeminiHeader header;
    private NotificationSingleContactDetails emailDetails;
    private TextView wifiDescription;
    /**
     * Injected, and used only by getChangeObservable.
     */
    public ViewChangeObservableCombiner validator;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_wifi_data_notifications, container, false);
        this.header = (GeminiHeader) view.findViewById(R.id.header);
        this.emailDetails = (NotificationSingleContactDetails) view.findViewById(R.id.email_address);
        this.smsPreference = (GeminiPreferenceView) view.findViewById(R.id.sms_preference);
        this.wifiDescription = (TextView) view.findViewById(R.id.wifi_description);
        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must run before presenter.initialize(), because the presenter field is filled by
        // it.
        AppInfoPlugin.getInjector().injectServiceFeatures(this);
        this.presenter.initialize();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        DataUsagePresenter presenter = this.presenter;
        presenter.attachView(this);
        setWifiDescription(presenter.stringProvider.resources.getString(R.string.communication_nbm_label_wifi_description));
        this.header.setCancelButtonClickListener(this);
        // Save starts disabled, and can be turned on through setSaveEnabled.
        this.header.setSaveButtonEnabled(false);
        this.header.setSaveButtonClickListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each lifecycle callback is forwarded to the presenter.
        this.presenter.onViewResumed();
    }

    @Override
    public void onPause() {
        super.onPause();
        this.presenter.onViewPaused();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        this.presenter.onViewDetached();
    }

    @Override
    public final void loadSettings() {
        // Shows the discard warning; confirming it calls the presenter's onDiscardConfirmed.
        this.dialogHelper.showWarning(new CancelClickListener2(this));
    }

    @Override
    public final boolean isSaveEnabled() {
        return this.header.getSaveButtonEnabled();
    }

    @Override
    public final void setWifiDescription(String description) {
        this.wifiDescription.setText(description);
    }

    @Override
    public final void setSaveEnabled(boolean isEnabled) {
        this.header.setSaveButtonEnabled(isEnabled);
    }

    @Override
    public void onClick(View view) {
        // One listener serves both header buttons, which are told apart by view id; other ids are
        // ignored.
        if (view.getId() == R.id.header_cancel_button) {
            this.presenter.cancel();
        } else if (view.getId() == R.id.header_save_button) {
            this.presenter.save();
        }
    }

    @Override
    public final void setEmailAlert(String email, boolean isEnabled) {
        this.emailDetails.setValueText(email);
        this.emailDetails.setChecked(isEnabled);
        // Only true change events save, and they write the switch's current state for the data
        // usage alert.
        this.emailDetails.getViewChangeObservable().subscribe(new Action1() {
            @Override
            public final void call(Object emailChanged) {
                if ((Boolean) emailChanged) {
                    WifiDataNotificationsFragment.this.presenter.updateEmailPreference("Data Usage Alert", WifiDataNotificationsFragment.this.emailDetails.contactSwitch.isChecked());
                }
            }
        });
        // The switch is enabled only after its value and change listener are in place.
        this.emailDetails.setSwitchEnabled(true);
    }

    @Override
    public final void setSmsPreference(List<AccountPhoneBuilder.PhoneEntry> smsOptions, int smsIndex, boolean smsEnabled) {
        this.smsPreference.setValues(smsOptions);
        // The list is set first so that the index, which comes from the presenter's phone type
        // lookup, refers to it.
        this.smsPreference.setSelectedIndex(smsIndex);
        this.smsPreference.setChecked(smsEnabled);
        // Changes are written back by the SMS toggle listener.
        this.smsPreference.getViewChangeObservable().subscribe(new SmsToggleListener(this));
        this.smsPreference.setSwitchEnabled(true);
    }

    @Override
    public final Observable<Boolean> getChangeObservable() {
        // Combines the email and SMS change streams through the validator into one Boolean stream.
        return this.validator.addAll(Arrays.asList(new ViewChangeObservableCombiner.ViewChangeObservable[]{this.emailDetails, this.smsPreference})).combine();
    }
}
