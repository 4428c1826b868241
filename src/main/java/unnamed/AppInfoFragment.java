/*
 * Screen listing info block buttons whose set depends on vehicle and feature conditions held by
 * the presenter. The layout's button container is captured in onCreateView; onActivityCreated then
 * injects the presenter, binds this fragment as its view and asks it to add a button per
 * applicable label, with each click reported back to the presenter.
 */
package unnamed;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.ViewGroup;

public class AppInfoFragment extends Fragment implements AppInfoPresenter.View {
    AppInfoPresenter presenter;
    private InfoBlockButtonContainer infoButtons;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        MessengerAnalytics.trackScreen(R.string.analytics_screen_view_app_info);
    }

    @Override
    public android.view.View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        android.view.View inflate = layoutInflater.inflate(R.layout.fragment_app_info, viewGroup, false);
        this.infoButtons = (InfoBlockButtonContainer) inflate.findViewById(R.id.info_block_buttons);
        return inflate;
    }

    @Override
    public void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        // The plugin's injector must exist by now; the presenter's view is set right after because
        // addInfoBlock calls back through it.
        AppInfoPlugin.getInjector().injectSettingsFeatures(this);
        this.presenter.view = this;
        AppInfoPresenter appInfoPresenter = this.presenter;
        boolean z = false;
        // Command history shows for vehicles meeting the command support condition or passing the
        // boltEvCondition check.
        if (appInfoPresenter.vehicleCommandSupport.isMet() || appInfoPresenter.boltEvCondition.isBoltEv()) {
            z = true;
        }
        if (z) {
            appInfoPresenter.addInfoBlock(AppInfoPresenter.commandHistoryLabel);
        }
        if (appInfoPresenter.preferenceSupport.isEnabled()) {
            PreferenceSupport preferenceSupport = appInfoPresenter.preferenceSupport;
            // These availability checks run only when preference support is enabled; any one of
            // vehicle, account or its own availability is enough.
            boolean z2 = preferenceSupport.vehicleSupport.isAvailable() || preferenceSupport.accountSupport.isAvailable() || preferenceSupport.isAvailable();
            if (z2) {
                appInfoPresenter.addInfoBlock(AppInfoPresenter.communicationLabel);
            }
        }
        // Units, terms, acknowledgements and regional info are added with no condition.
        appInfoPresenter.addInfoBlock(AppInfoPresenter.unitsLabel);
        boolean z3 = false;
        if (appInfoPresenter.boltEvCondition.isBoltEv() && appInfoPresenter.navigator.isEnabled("ble/show")) {
            z3 = true;
        }
        if (z3) {
            appInfoPresenter.addInfoBlock(AppInfoPresenter.bluetoothPairingLabel);
        }
        appInfoPresenter.addInfoBlock(AppInfoPresenter.termsLabel);
        // Read from stored preferences, defaulting to off when the key is absent.
        if (appInfoPresenter.appSettings.preferences.getBoolean("enableAllLegalDocsView", false)) {
            appInfoPresenter.addInfoBlock(AppInfoPresenter.allLegalTermsLabel);
        }
        boolean z4 = false;
        if (appInfoPresenter.navigator.isEnabled("atyourservice/showSettings") && appInfoPresenter.couponsCondition.isMet()) {
            z4 = true;
        }
        if (z4) {
            // Calls the view directly with the presenter as listener, which has the same effect as
            // addInfoBlock.
            appInfoPresenter.view.addInfoBlockButton(appInfoPresenter, AppInfoPresenter.aysSettingsLabel);
        }
        appInfoPresenter.addInfoBlock(AppInfoPresenter.acknowledgementsLabel);
        appInfoPresenter.addInfoBlock(AppInfoPresenter.regionalInfoLabel);
        boolean z5 = false;
        // Fingerprint needs both command support and an available fingerprint sensor.
        if (appInfoPresenter.vehicleCommandSupport.isMet() && appInfoPresenter.fingerprintAuthHelper.isFingerprintAvailable()) {
            z5 = true;
        }
        if (z5) {
            appInfoPresenter.addInfoBlock(AppInfoPresenter.fingerprintLabel);
        }
    }

    @Override
    public final void addInfoBlockButton(InfoBlockButtonIndexListener infoBlockButtonIndexListener, int i) {
        this.infoButtons.addListButtons(infoBlockButtonIndexListener, i);
    }
}
