/*
 * Finishes a metrics upload by marking what was sent. When a MetricsSentEvent reports success,
 * each unsent legal acceptance for the current country and device language, and the ownership
 * response if it is unsent, is flagged as sent and saved, so later MetricsBuilder runs leave them
 * out. The listener hears the outcome either way, and the syncer then unregisters from the
 * EventBus, so it handles one event per registration.
 */
package unnamed;

import com.gm.gemini.model.Account;
import com.gm.gemini.model.LegalAcceptance;
import com.gm.gemini.model.VehicleOwnershipResponse;

import java.util.ArrayList;
import java.util.Locale;
import de.greenrobot.event.EventBus;

public final class LegalAcceptanceSyncer {
    Account account;
    AccountManager userSession;
    VehicleServiceLauncher sessionManager;
    DeviceInfo deviceInfo;
    EventBus eventBus;
    BackOfficeSyncListener listener;
    ArrayList<MetricInput> metrics;
    boolean sentToBackOffice;

    public LegalAcceptanceSyncer(AccountManager accountManager, VehicleServiceLauncher vehicleServiceLauncher, DeviceInfo deviceInfo, EventBus eventBus) {
        this.userSession = accountManager;
        this.sessionManager = vehicleServiceLauncher;
        this.deviceInfo = deviceInfo;
        this.eventBus = eventBus;
        this.metrics = new ArrayList<>();
        // The account is captured once here and is not read again later.
        this.account = accountManager.getAccount();
    }

    public final void onEventMainThread(MetricsSentEvent event) {
        boolean success = event.success;
        if (success) {
            // Uses the same country code and device language as buildLegalMetrics, so the
            // acceptances that were sent are the ones marked.
            for (LegalAcceptance legalAcceptance : this.userSession.getLegalAcceptancesByLanguage(this.userSession.getCountryCode(), Locale.getDefault().getLanguage())) {
                if (!legalAcceptance.isSentToBackOffice()) {
                    legalAcceptance.setIsSentToBackOffice(true);
                    this.userSession.saveLegalAcceptance(legalAcceptance);
                }
            }
            VehicleOwnershipResponse response = this.userSession.getOwnershipResponse();
            if (response != null && !response.isSentToBackOffice()) {
                response.setIsSentToBackOffice(true);
                this.userSession.saveOwnershipResponse(response);
            }
        }
        // A null listener is allowed; the outcome then goes only to the marking above.
        if (this.listener != null) {
            this.listener.onSyncFinished(success);
        }
        this.eventBus.unregister(this);
    }
}
