/*
 * Presenter behind the hotspot edit block. It shows the stored SSID, passphrase and status from
 * HotspotDataReader, validates user edits, and sends set-info and enable or disable commands
 * through VehicleServiceLauncher. Command results become confirmation or error dialogs. The
 * constructor makes this presenter the HotspotCommandTracker listener so onResult receives
 * responses. attachView must come before refresh, because updateView does nothing while view is
 * null. onSaveClicked records outstanding commands in HotspotCommandTracker's static state, and
 * onResult resolves them. pendingEdit carries the user's unsaved values across a save so the next
 * full redraw puts them back.
 */
package unnamed;

import android.content.Intent;

import com.gm.gemini.model.VehicleRequestState;
import com.gm.gemini.sdk.service.MyGMVehicleService;
import com.gm.onstar.sdk.response.HotspotStatus;

import java.util.regex.Matcher;
import java.util.regex.Pattern;
import com.google.common.base.Optional;

public final class EditHotspotPresenter implements BackPressHandler, HotspotCommandTracker.Listener {
    public final HotspotCommandTracker hotspotController;
    protected EditHotspotView view;
    private final HotspotDataReader settings;
    private final Navigator router;
    private final VehicleCondition featureFlags;
    private final VehicleServiceLauncher vehicleService;
    private final ProviderHolder validator;
    /**
     * onSaveClicked fills this with only the fields that differed. updateView uses it once, and
     * both a successful result and onDiscardClicked clear it.
     */
    protected PendingHotspotEdit pendingEdit;

    public EditHotspotPresenter(HotspotCommandTracker hotspotController, VehicleServiceLauncher vehicleServiceLauncher, Navigator router, VehicleCondition wifiVehicleFeatureDeprecated, ProviderHolder validator, HotspotDataReader hotspotDataReader) {
        this.hotspotController = hotspotController;
        this.vehicleService = vehicleServiceLauncher;
        this.router = router;
        this.featureFlags = wifiVehicleFeatureDeprecated;
        this.validator = validator;
        this.settings = hotspotDataReader;
        hotspotController.listener = this;
    }

    public final void refresh() {
        updateView();
    }

    public final void attachView(EditHotspotView hotspotView) {
        this.view = hotspotView;
        // The view is stored before the tracker registers, because onResult calls methods on it.
        this.hotspotController.register();
    }

    private void updateView() {
        if (this.view != null) {
            // While a command is outstanding, every field shows a please-wait placeholder and is
            // disabled, so nothing can be edited or saved mid-request.
            if (this.hotspotController.hasActiveRequest()) {
                showPlaceholder(R.string.global_dynamic_text_please_wait);
                this.view.setInfoBlockColorAttr(R.attr.brandAccent);
                return;
            }
            String ssid = this.settings.getSsid();
            String password = this.settings.getPassword();
            HotspotStatus status = this.settings.getStatus();
            // Only the case where everything is empty (both strings empty and no status) falls
            // through to the dashes placeholder and grey color.
            if (hasHotspotInfo(ssid, password, status)) {
                boolean enabled;
                if (status == HotspotStatus.enabled) {
                    enabled = true;
                } else {
                    enabled = false;
                }
                this.view.setHeaderDynamicText(getStatusLabelRes(enabled));
                // When the condition is met and the provider is enabled, an SSID such as
                // "DIRECT-ab-Car 1" has "DIRECT-ab-" passed to setUpDirectWiFiSsid. Anything else
                // goes to setUpWiFiSsid with 14, the same upper bound onSaveClicked accepts for a
                // plain SSID when the provider is enabled.
                if (this.featureFlags.isMet()) {
                    ProviderHolder ssidValidator = this.validator;
                    Optional directPrefix;
                    if (ssid != null) {
                        if (ssidValidator.provider.isEnabled()) {
                            Matcher matcher = Pattern.compile("(DIRECT-[a-zA-Z0-9]{2}-)[a-zA-Z0-9 ]+").matcher(ssid);
                            if (matcher.matches() && ssidValidator.provider.isEnabled()) {
                                directPrefix = Optional.of(matcher.group(1));
                            } else {
                                directPrefix = Optional.absent();
                            }
                        } else {
                            directPrefix = Optional.absent();
                        }
                    } else {
                        directPrefix = Optional.absent();
                    }
                    if (directPrefix.isPresent()) {
                        this.view.setUpDirectWiFiSsid((String) directPrefix.get());
                    } else {
                        this.view.setUpWiFiSsid(14);
                    }
                }
                // Stored values are written first, then pendingEdit overrides only the fields the
                // user changed, so after a failed save the user's input reappears. It is dropped
                // after this one use.
                this.view.setSsid(ssid);
                this.view.setPassphrase(password);
                updateStatusToggle(enabled);
                if (this.pendingEdit != null) {
                    if (this.pendingEdit.ssid != null) {
                        this.view.setSsid(this.pendingEdit.ssid);
                    }
                    if (this.pendingEdit.passphrase != null) {
                        this.view.setPassphrase(this.pendingEdit.passphrase);
                    }
                    if (this.pendingEdit.statusEnabled != null) {
                        updateStatusToggle(this.pendingEdit.statusEnabled.booleanValue());
                    }
                    this.pendingEdit = null;
                }
                // Reached only with real info and no active request, so every input and save is
                // re-enabled.
                this.view.setSsidFieldIsEnabled(true);
                this.view.setPassphraseFieldIsEnabled(true);
                this.view.setStatusSwitchIsEnabled(true);
                this.view.setSaveButtonIsEnabled(true);
                this.view.setInfoBlockColorAttr(R.attr.brandAccent);
                return;
            }
            showPlaceholder(R.string.global_dynamic_dashes);
            this.view.setInfoBlockColorRes(R.color.gray_78);
        }
    }

    private static boolean hasHotspotInfo(String ssid, String password, HotspotStatus hotspotStatus) {
        // Returns false only when the SSID and password are both empty and the status is null. For
        // example, empty strings with a disabled status still count as info.
        return (StringUtils.isEmpty(ssid) && StringUtils.isEmpty(password) && hotspotStatus == null) ? false : true;
    }

    /**
     * The same resource fills the header, SSID, passphrase and status label. The toggle is turned
     * off and every input and save is disabled; the spinner appears only when the feature
     * condition is met.
     */
    private void showPlaceholder(int placeholderRes) {
        if (this.featureFlags.isMet()) {
            this.view.showSpinner();
        }
        this.view.setHeaderDynamicText(placeholderRes);
        this.view.setSsid(placeholderRes);
        this.view.setPassphrase(placeholderRes);
        this.view.setStatusToggle(false);
        this.view.setStatusLabel(placeholderRes);
        this.view.setSsidFieldIsEnabled(false);
        this.view.setPassphraseFieldIsEnabled(false);
        this.view.setStatusSwitchIsEnabled(false);
        this.view.setSaveButtonIsEnabled(false);
    }

    /**
     * Shared by redraws and the switch listener, so the label always matches the toggle state it
     * was given.
     */
    final void updateStatusToggle(boolean enabled) {
        this.view.setStatusToggle(enabled);
        this.view.setStatusLabel(getStatusLabelRes(enabled));
    }

    private static int getStatusLabelRes(boolean enabled) {
        if (enabled) {
            return R.string.wifi_settings_enabled;
        }
        return R.string.wifi_settings_disabled;
    }

    @Override
    public final boolean onBackPressed() {
        String ssid = this.settings.getSsid();
        String password = this.settings.getPassword();
        HotspotStatus status = this.settings.getStatus();
        // Back is left to default handling (false) while a command runs, when no info is stored,
        // or when the SSID, passphrase and status all match storage. Otherwise the leave
        // confirmation appears and the press is consumed; for example, flipping only the switch
        // triggers it.
        if (this.hotspotController.hasActiveRequest() || !hasHotspotInfo(ssid, password, status) || !(isSsidChanged(ssid) || isPassphraseChanged(password) || isStatusChanged(status))) {
            return false;
        }
        this.view.showLeaveConfirmation();
        return true;
    }

    @Override
    public final void onResult(DataResponse response) {
        if (!(response == null || response.request == null)) {
            VehicleRequestState vehicleRequestState = response.request.vehicleRequestState;
            String vehicleCommand = response.request.vehicleCommand;
            // Only commands that are already tracked get their state updated; responses for other
            // commands still cause a redraw below.
            if (HotspotCommandTracker.hasState(vehicleCommand)) {
                HotspotCommandTracker.putState(vehicleCommand, vehicleRequestState);
            }
            // Requests are finished once no tracked command is still in an active state
            boolean requestsFinished = true;
            if (!HotspotCommandTracker.pendingStates.isEmpty()) {
                for (VehicleRequestState state : HotspotCommandTracker.pendingStates.values()) {
                    if (HotspotCommandTracker.activeStates.contains(state)) {
                        requestsFinished = false;
                        break;
                    }
                }
            }
            // Once nothing tracked is active: if all succeeded, pendingEdit is dropped and the
            // save is confirmed. A failure with no cancellation shows the discard confirmation, or
            // the error dialog when the feature condition is met. Any cancellation shows no
            // dialog.
            if (requestsFinished) {
                if (HotspotCommandTracker.hasAnyState()) {
                    if (HotspotCommandTracker.allSucceeded()) {
                        this.pendingEdit = null;
                        this.view.showSaveConfirmation();
                    } else if (!HotspotCommandTracker.hasCancelled() && !this.featureFlags.isMet()) {
                        this.view.showDiscardConfirmation();
                    } else if (!HotspotCommandTracker.hasCancelled() && this.featureFlags.isMet()) {
                        this.view.showErrorDialog();
                    }
                }
                // States are cleared before the redraw, so the next save starts from an empty
                // record.
                HotspotCommandTracker.clearStates();
                updateView();
                return;
            }
            // A tracked command is still active, so states are kept for the next response and only
            // the view is redrawn.
            updateView();
        }
    }

    public final void onSaveClicked() {
        // Progress is hidden on every click; clicks made while a command is outstanding do nothing
        // further.
        this.view.hideProgress();
        if (!this.hotspotController.hasActiveRequest()) {
            ProviderHolder ssidValidator = this.validator;
            // When the provider is enabled, a DIRECT-xx- SSID needs 16 to 24 characters
            // ("DIRECT-ab-MyCar1" is exactly 16), and any other SSID needs 6 to 14 letters, digits
            // or spaces. When it is disabled, 6 to 18 letters, digits or spaces are allowed. A
            // null SSID is invalid.
            String ssid = this.view.getSsid();
            // Direct Wi-Fi SSIDs keep their DIRECT-xx- prefix and may be longer
            boolean ssidValid = (ssid == null || (ssidValidator.provider.isEnabled() ? !(ssid.matches("(DIRECT-[a-zA-Z0-9]{2}-)[a-zA-Z0-9 ]+") ? ssid.length() >= 16 && ssid.length() <= 24 : ssid.matches("[a-zA-Z0-9 ]+") && ssid.length() >= 6 && ssid.length() <= 14) : !(ssid.matches("[a-zA-Z0-9 ]+") && ssid.length() >= 6 && ssid.length() <= 18))) ? false : true;
            String passphrase = this.view.getPassphrase();
            // The passphrase needs at least 8 characters, letters and digits only, with no upper
            // limit checked here.
            boolean passphraseValid = passphrase.matches("[a-zA-Z0-9]+") && passphrase.length() >= 8;
            if (ssidValid && passphraseValid) {
                boolean infoChanged;
                boolean isStatusChanged;
                HotspotDataReader hotspotDataReader = this.settings;
                // If either text field differs, one set-info intent is sent carrying both current
                // values, even when only one of them changed.
                if (isSsidChanged(hotspotDataReader.getSsid()) || isPassphraseChanged(hotspotDataReader.getPassword())) {
                    infoChanged = true;
                } else {
                    infoChanged = false;
                }
                if (infoChanged) {
                    String ssid2 = this.view.getSsid();
                    String passphrase2 = this.view.getPassphrase();
                    VehicleServiceLauncher vehicleServiceLauncher = this.vehicleService;
                    Intent createIntent = vehicleServiceLauncher.createIntent(MyGMVehicleService.Action.SET_HOT_SPOT_INFO);
                    createIntent.putExtra(IntentExtra.SSID.name(), ssid2);
                    createIntent.putExtra(IntentExtra.PASS_PHRASE.name(), passphrase2);
                    vehicleServiceLauncher.startIntent(createIntent);
                    // Recording REQUESTING makes this command tracked, so onResult waits for its
                    // final state.
                    HotspotCommandTracker.putState("setHotspotInfo", VehicleRequestState.REQUESTING);
                }
                // A changed switch sends exactly one command, enable or disable, matching the
                // switch position, and tracks it the same way.
                isStatusChanged = isStatusChanged(this.settings.getStatus());
                if (isStatusChanged) {
                    if (this.view.getStatusToggleBool()) {
                        this.vehicleService.sendCommand(MyGMVehicleService.Action.SET_HOT_SPOT_STATUS_ENABLE);
                        HotspotCommandTracker.putState("enableHotspot", VehicleRequestState.REQUESTING);
                    } else {
                        this.vehicleService.sendCommand(MyGMVehicleService.Action.SET_HOT_SPOT_STATUS_DISABLE);
                        HotspotCommandTracker.putState("disableHotspot", VehicleRequestState.REQUESTING);
                    }
                }
                // pendingEdit is rebuilt after the commands go out, holding only the fields that
                // differ from storage, so a failed save can restore them.
                if (infoChanged || isStatusChanged) {
                    HotspotDataReader hotspotDataReader2 = this.settings;
                    this.pendingEdit = new PendingHotspotEdit();
                    if (isSsidChanged(hotspotDataReader2.getSsid())) {
                        this.pendingEdit.ssid = this.view.getSsid();
                    }
                    if (isPassphraseChanged(hotspotDataReader2.getPassword())) {
                        this.pendingEdit.passphrase = this.view.getPassphrase();
                    }
                    if (isStatusChanged(hotspotDataReader2.getStatus())) {
                        this.pendingEdit.statusEnabled = Boolean.valueOf(this.view.getStatusToggleBool());
                        return;
                    }
                    return;
                }
                return;
            } else if (this.featureFlags.isMet()) {
                this.view.showErrorDialog();
                return;
            } else {
                this.view.showDiscardConfirmation();
                return;
            }
        }
        return;
    }

    private boolean isSsidChanged(String savedSsid) {
        String ssid = this.view.getSsid();
        // A null field counts as unchanged; otherwise plain equality is used, so any text against
        // a null stored SSID counts as a change.
        return (ssid == null || ssid.equals(savedSsid)) ? false : true;
    }

    private boolean isPassphraseChanged(String savedPassphrase) {
        String passphrase = this.view.getPassphrase();
        return (passphrase == null || passphrase.equals(savedPassphrase)) ? false : true;
    }

    private boolean isStatusChanged(HotspotStatus hotspotStatus) {
        HotspotStatus fromBoolean = HotspotStatus.fromBoolean(this.view.getStatusToggleBool());
        // A switch state that maps to no status is treated as unchanged.
        return fromBoolean != null && fromBoolean != hotspotStatus;
    }

    public final void onDiscardClicked() {
        // pendingEdit is dropped before leaving, so a later redraw cannot restore abandoned input.
        this.pendingEdit = null;
        this.view.hideProgress();
        this.router.goBack();
    }

    public interface EditHotspotView {
        void hideProgress();

        void showSaveConfirmation();

        void showDiscardConfirmation();

        void showLeaveConfirmation();

        void showSpinner();

        void showErrorDialog();

        String getPassphrase();

        String getSsid();

        boolean getStatusToggleBool();

        void setHeaderDynamicText(int textRes);

        void setInfoBlockColorAttr(int colorAttr);

        void setInfoBlockColorRes(int colorRes);

        void setPassphrase(int textRes);

        void setPassphrase(String passphrase);

        void setPassphraseFieldIsEnabled(boolean enabled);

        void setSaveButtonIsEnabled(boolean enabled);

        void setSsid(int textRes);

        void setSsid(String ssid);

        void setSsidFieldIsEnabled(boolean enabled);

        void setStatusLabel(int textRes);

        void setStatusSwitchIsEnabled(boolean enabled);

        void setStatusToggle(boolean checked);

        void setUpDirectWiFiSsid(String prefix);

        void setUpWiFiSsid(int maxLength);
    }

    static final class PendingHotspotEdit {
        String passphrase;
        String ssid;
        Boolean statusEnabled;

        private PendingHotspotEdit() {
        }
    }
}
