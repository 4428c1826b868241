package unnamed;

import com.gm.gemini.model.Account;
import com.gm.gemini.model.Vehicle;
import com.gm.gmoc.dealer.Dealer;

import de.greenrobot.event.EventBus;

/**
 * The owner-center preferred dealers of the selected vehicle: as a sync step it loads them into
 * the store, and as the hub's updater it saves a dealer as preferred. Each stored change posts a
 * DealerEvent (DEALERS_LOADED after a load, REFRESHED after a save); a failed call posts ERROR.
 * A vehicle without an owner-center id has no preferred dealers to load or save.
 */
public final class PreferredDealerSync extends BaseSyncTask implements DealerServiceHub.PreferredDealerUpdater {
    private final VehicleSyncManager sessions;
    private final AccountManager accountManager;
    private final EventBus eventBus;

    public PreferredDealerSync(VehicleSyncManager sessions, AccountManager accountManager, EventBus eventBus) {
        this.sessions = sessions;
        this.accountManager = accountManager;
        this.eventBus = eventBus;
    }

    @Override
    public final void sync() {
        final Vehicle vehicle = selectedOrFirst();
        if (vehicle != null && !StringUtils3.isEmpty(vehicle.getGmocVehicleId())) {
            sessions.loadAccountSession(new VehicleSyncManager.SessionCallback() {
                @Override
                public void onSessionError() {
                    eventBus.post(new DealerEvent(DealerEventType.ERROR));
                }

                @Override
                public void onSessionReady(SessionHandler session) {
                    session.fetchPreferredDealers(vehicle.getGmocVehicleId(), new StoreCallback(vehicle, DealerEventType.DEALERS_LOADED));
                }
            });
        }
        reportSuccess();
    }

    /**
     * The selected vehicle; before one is selected, the account's first, which the garage sync
     * selects then.
     */
    private Vehicle selectedOrFirst() {
        Vehicle vehicle = accountManager.getSelectedVehicle();
        Account account = accountManager.getAccount();
        if (vehicle == null && account != null && account.vehicles() != null && !account.vehicles().isEmpty()) {
            vehicle = account.vehicles().get(0);
        }
        return vehicle;
    }

    @Override
    public final void setPreferredDealer(final Dealer dealer) {
        final Vehicle vehicle = accountManager.getSelectedVehicle();
        if (vehicle == null || StringUtils3.isEmpty(vehicle.getGmocVehicleId())) {
            eventBus.post(new DealerEvent(DealerEventType.ERROR));
            return;
        }
        sessions.loadAccountSession(new VehicleSyncManager.SessionCallback() {
            @Override
            public void onSessionError() {
                eventBus.post(new DealerEvent(DealerEventType.ERROR));
            }

            @Override
            public void onSessionReady(SessionHandler session) {
                session.savePreferredDealer(vehicle.getGmocVehicleId(), dealer, new StoreCallback(vehicle, DealerEventType.REFRESHED));
            }
        });
    }

    /**
     * Stores the answered dealers as the vehicle's and posts the event type.
     */
    final class StoreCallback implements Callback2 {
        private final Vehicle vehicle;
        private final int eventType;

        StoreCallback(Vehicle vehicle, int eventType) {
            this.vehicle = vehicle;
            this.eventType = eventType;
        }

        @Override
        public void onSuccess(Object result) {
            accountManager.saveGmocDealers(result == null ? new Dealer[0] : (Dealer[]) result, vehicle);
            eventBus.post(new DealerEvent(eventType));
        }

        @Override
        public void onError() {
            eventBus.post(new DealerEvent(DealerEventType.ERROR));
        }
    }
}
