/*
 * Saves a user-chosen device name. Any info-block button click reads the view's text and, if it
 * passes the letters-and-digits check, shows an in-progress message and starts a SAVE_DEVICE_NAME
 * command for the current vehicle's SMRF id through the command service launcher. The presenter
 * registers itself as that command's callback, and through subscribe it watches a status stream,
 * dismissing the feedback bar when the work ends or fails. The public view field must be assigned
 * before any click, because the constructor does not set it.
 */
package unnamed;

import android.content.Intent;
import android.support.annotation.StringRes;

import com.gm.onstar.smrf.sdk.service.BaseCommandVehicleService;
import rx.Observable;
import rx.functions.Action1;

public final class DeviceNamePresenter implements InfoBlockButtonIndexListener, BleCommandListener {
    public static final QrPassPhraseData initialStep = QrPassPhraseData.NAME_YOUR_DEVICE;
    public static final int waitMessageRes = R.string.global_dynamic_text_please_wait;
    public final SmrfVehicleQuery bleState;
    public final VehicleScanController scanController;
    /**
     * Null until assigned from outside; saveDeviceName dereferences it without a check.
     */
    public DeviceNameView view;
    private final CommandServiceLauncher serviceClient;
    private final PairingDialogs dialogs;
    private final StringResolver resources;

    public DeviceNamePresenter(CommandServiceLauncher serviceClient, SmrfVehicleQuery bleState, VehicleScanController scanController, PairingDialogs dialogs,
                               StringResolver resources) {
        this.serviceClient = serviceClient;
        this.bleState = bleState;
        this.scanController = scanController;
        this.dialogs = dialogs;
        this.resources = resources;
    }

    @Override
    public final void infoBlockButtonClicked(int i) {
        this.saveDeviceName();
    }

    @Override
    public final void subscribe(Observable<RefSource> methodRef) {
        // The first action handles each status emission and the second handles a stream error;
        // both only touch the feedback bar.
        methodRef.subscribe(new Action1() {
            @Override
            public final void call(Object status) {
                RefSource _status_ = ((RefSource)status);
                // The bar stays up while the status is inProgress; any other status, such as a
                // finished one, dismisses it.
                if (_status_.status != PendingStatus.inProgress) {
                    DeviceNamePresenter.this.dialogs.feedback.dismiss();
                }
            }
        }, new Action1() {
            @Override
            public final void call(Object status) {
                DeviceNamePresenter.this.dialogs.feedback.dismiss();
            }
        });
    }

    public static interface DeviceNameView {
        void showConnecting();
        void showSaving();
        void showSuccess();
        void hideSaving();
        void showDeviceNameError();
        void dismissInfoBlock();
        void setInfoBlockHeaderText(@StringRes int msg);
        void setInfoBlockDescription(@StringRes int msg);
        void setButtons(InfoBlockButtonIndexListener listener, boolean disabled, @StringRes int... ids);
        void setDeviceName(String deviceName);
        String getEditTextString();
    }

    public final void saveDeviceName() {
        String name = this.view.getEditTextString();
        // The pattern needs at least one ASCII letter or digit and nothing else: "MyCar2" is
        // saved, while "My Car", "Café" or an empty string are dropped with no message shown.
        if (name.matches("[A-Za-z0-9]+")) {
            this.dialogs.showToast(R.string.global_label_in_progress);
            CommandServiceLauncher launcher = this.serviceClient;
            String smrfId = this.scanController.getSmrfId();
            // The callback is registered for this command type before the intent is built and the
            // service started, so it is already in place when the command runs.
            launcher.registerCallback(BaseCommandVehicleService.CommandType2.SAVE_DEVICE_NAME, this);
            Intent intent = launcher.buildCommandIntent(smrfId, BaseCommandVehicleService.CommandType2.SAVE_DEVICE_NAME);
            // The name travels as an extra keyed by the command type's enum name, the same
            // constant used to build the intent.
            intent.putExtra(BaseCommandVehicleService.CommandType2.SAVE_DEVICE_NAME.name(), name);
            launcher.startService(intent);
        }
    }

    public final String getString(@StringRes int str) {
        return this.resources.getString(str);
    }
}
