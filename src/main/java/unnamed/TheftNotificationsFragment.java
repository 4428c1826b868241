/*
 * Screen for theft alert contact settings over email, SMS and voice. onCreate injects and
 * initializes the presenter, onCreateView finds the views, and onActivityCreated attaches the view
 * and wires the header, so the presenter's setters arrive after the views exist. Each set*Option
 * call fills one contact view and subscribes to its change observable; a true emission sends that
 * contact's current switch, plus the selected phone for SMS and voice, to the presenter under
 * Theft Alert, and errors are dropped. getChangeObservable combines all three views for change
 * tracking.
 */
package unnamed;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.gm.gemini.plugin_common_resources.GeminiHeader;
import com.gm.gemini.plugin_common_resources.ui.view.GeminiPreferenceView;
import com.gm.gemini.plugin_common_resources.ui.view.NotificationSingleContactDetails;

import java.util.Arrays;
import java.util.List;
import rx.Observable;
import rx.functions.Action1;

public class TheftNotificationsFragment extends Fragment implements TheftAlertPresenter.TheftAlertView, View.OnClickListener {
    private final static String TAG = "akx";

    public TheftAlertPresenter presenter;
    public WarningDialogLauncher navigator;
    public ViewChangeObservableCombiner changeTracker;
    /**
     * Package-visible so that VoiceCommunicationChangeAction can read it.
     */
    GeminiPreferenceView<AccountPhoneBuilder.PhoneEntry> voicePreference;
    private GeminiHeader header;
    private NotificationSingleContactDetails emailDetails;
    private GeminiPreferenceView<AccountPhoneBuilder.PhoneEntry> smsPreference;
    private InfoBlockButtonContainer infoButtons;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_theft_notifications, container, false);
        this.header = (GeminiHeader) view.findViewById(R.id.header);
        emailDetails = (NotificationSingleContactDetails) view.findViewById(R.id.email_address);
        smsPreference = (GeminiPreferenceView) view.findViewById(R.id.sms_communications_preference);
        voicePreference = (GeminiPreferenceView) view.findViewById(R.id.voice_communications_preference);
        infoButtons = (InfoBlockButtonContainer) view.findViewById(R.id.info_block_buttons);
        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must run before initialize, because it fills presenter.
        AppInfoPlugin.getInjector().injectDealerFeatures(this);
        presenter.initialize();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        presenter.attachView(this);
        presenter.onLearnMoreClicked();

        // This fragment handles both header buttons in onClick, telling them apart by view id.
        header.setCancelButtonClickListener(this);

        // Save starts disabled; setSaveEnabled turns it on later.
        header.setSaveButtonEnabled(false);
        header.setSaveButtonClickListener(this);
    }


    @Override
    public final void setEmailOption(String email, boolean checked) {
        emailDetails.setValueText(email);
        emailDetails.setSwitchEnabled(true);
        emailDetails.setChecked(checked);
        Observable<Boolean> emailOptObservable = emailDetails.getViewChangeObservable();
        Action1 action = new Action1() {
            @Override
            public final void call(Object o) {
                boolean isValid = ((Boolean)o).booleanValue();
                // Only true emissions update, and the view's current switch value is what gets
                // sent, not the emitted value.
                if(isValid) {
                    presenter.updateEmailPreference("Theft Alert", emailDetails.contactSwitch.isChecked());
                }
            }
        };
        emailOptObservable.subscribe(action, new Action1() {
            @Override
            public final void call(Object o) {
                // Error handler that drops the error without acting on it.
                String tag = TAG;
            }
        });
    }

    @Override
    public final void setSmsOption(List<AccountPhoneBuilder.PhoneEntry> numbers, int type, boolean checked) {
        smsPreference.setValues(numbers);
        smsPreference.setSelectedIndex(type);
        smsPreference.setSwitchEnabled(true);
        smsPreference.setChecked(checked);
        Observable<Boolean> smsOptObservable = smsPreference.getViewChangeObservable();
        Action1 action = new Action1() {
            @Override
            public final void call(Object o) {
                boolean isValid = ((Boolean)o).booleanValue();
                if(isValid) {
                    // Sends the current switch state together with the selected phone entry under
                    // the SMS channel key.
                    presenter.updatePhonePreference("SMS", "Theft Alert", smsPreference.isSwitchChecked(), (AccountPhoneBuilder.PhoneEntry)smsPreference.getSelected());
                }
            }
        };
        smsOptObservable.subscribe(action, new Action1() {
            @Override
            public final void call(Object o) {
                String tag = TAG;
            }
        });
    }

    @Override
    public final void setVoiceOption(List<AccountPhoneBuilder.PhoneEntry> numbers, int type, boolean checked) {
        voicePreference.setValues(numbers);
        voicePreference.setSelectedIndex(type);
        voicePreference.setSwitchEnabled(true);
        voicePreference.setChecked(checked);
        Observable<Boolean> voiceOptObservable = voicePreference.getViewChangeObservable();
        // Voice uses named action classes instead of inline ones, but follows the same pattern as
        // SMS with the Voice channel key.
        VoiceCommunicationChangeAction voiceAction = new VoiceCommunicationChangeAction(this);
        Action1 ignoreAction = IgnoreAction.INSTANCE;
        voiceOptObservable.subscribe(voiceAction, ignoreAction);
    }

    @Override
    public final boolean isSaveEnabled() {
        return header.getSaveButtonEnabled();
    }

    @Override
    public final void setSaveEnabled(boolean b) {
        header.setSaveButtonEnabled(b);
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
        presenter.onViewDetached();
    }

    @Override
    public final Observable<Boolean> getChangeObservable() {
        // Combines the change signals of all three contact views into one observable.
        return changeTracker.addAll(Arrays.asList(new ViewChangeObservableCombiner.ViewChangeObservable[]{emailDetails, voicePreference, smsPreference})).combine();
    }

    @Override
    public final void loadSettings() {
        WarningDialogLauncher dialogLauncher = navigator;
        DialogInterface.OnClickListener listener = new ResumeClickListener(this);
        dialogLauncher.showWarning(listener);
    }

    @Override
    public void onClick(View v) {
        // Clicks from any other view id are ignored.
        if (v.getId() == R.id.header_cancel_button) {
            presenter.cancel();
        } else if (v.getId() == R.id.header_save_button) {
            presenter.save();
        }
    }

    @Override
    public final void addInfoBlockButton(InfoBlockButtonIndexListener listener, int label) {
        // Wraps the single label in the array form that addActionButtons takes.
        infoButtons.addActionButtons(listener, new int[]{label});
    }

    /**
     * Target of IgnoreAction; does nothing.
     */
    static final void noop() {
    }
}
