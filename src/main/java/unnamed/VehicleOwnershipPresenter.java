/*
 * Records the user's answer to the ownership prompt. recordOwnershipResponse builds an
 * OwnershipResponseRecord with the answer, the time and the protected VIN, saves it through the
 * account manager, and posts events saying whether the VIN changed. onEventMainThread handles the
 * ownership timeout and records a "no" when it fires. The fragment reads the vehicle and the
 * string resolver from here to fill in its header fields.
 */
package unnamed;

import com.gm.gemini.model.VehicleOwnershipResponse;
import de.greenrobot.event.EventBus;

/**
 * Implements the presenter contract for Vehicle Ownership.
 * <br/>
 */
public final class VehicleOwnershipPresenter {

    public final AccountManager vehicleRepository;
    public final EventBus eventBus;
    private final Navigator analyticsTracker;
    final StringResolver stringResolver;
    public final VehicleServiceLauncher ownershipService;
    public VehicleOwnershipView view;
    public boolean hasResponded = false;

    public VehicleOwnershipPresenter(
            final AccountManager vehicleRepository2,
            final EventBus eventBus,
            final Navigator analyticsTracker,
            final StringResolver stringResolver,
            final VehicleServiceLauncher ownershipService) {
        this.vehicleRepository = vehicleRepository2;
        this.eventBus = eventBus;
        this.analyticsTracker = analyticsTracker;
        this.stringResolver = stringResolver;
        this.ownershipService = ownershipService;
    }

    /**
     * Save the user's response
     */
    public final void recordOwnershipResponse(final long timestamp, final String answer) {
        // Navigation is requested first, before the record is built and saved.
        this.analyticsTracker.goBack();

        // A missing vehicle leaves the VIN null in the saved record.
        String vinProtected = this.vehicleRepository.getVehicle() == null
                ? null : this.vehicleRepository.getVehicle().getVinProtected();

        VehicleOwnershipResponse ownershipResponse = new OwnershipResponseRecord();
        ownershipResponse.setTimestamp(timestamp);
        ownershipResponse.setOwnershipConfirmationResponse(answer);
        ownershipResponse.setIsSentToBackOffice(false);
        ownershipResponse.setVinProtected(vinProtected);

        this.vehicleRepository.save(ownershipResponse);

        // Post the VIN Changed event if the user responded with yes.
        final boolean changeVin = "yes".equals(answer);
        if (changeVin) {
            eventBus.post(new VinChangedEvent());
        }
        // AutomatedFlag is posted for every answer and carries true only for an exact,
        // case-sensitive "yes"; for example, "Yes" posts only AutomatedFlag(false).
        eventBus.post(new AutomatedFlag(changeVin));
    }

    public final void onEventMainThread(OwnershipTimeoutEvent event) {
        // Unregistering first makes the handler one-shot: later timeout events no longer reach
        // this presenter, whether or not this one timed out.
        if (eventBus.isRegistered(this)) {
            eventBus.unregister(this);
        }
        if (event.timedOut) {
            // A timeout is recorded as "no" at the current time, so no VinChangedEvent is posted
            // and AutomatedFlag carries false.
            recordOwnershipResponse(System.currentTimeMillis(), "no");
        }
    }


    public interface VehicleOwnershipView {

        void showLoading();

        void showVehicleTitle(String vehicleTitle);

        void hideLoading();

        void showVehicleVin(String vehicleVin);

        void showDeactivateBlock();

        void hideDeactivateBlock();

        boolean isDeactivateBlockVisible();

        void showProgress();

        void showDeactivationLabel();

        void hideDeactivationLabel();
    }

    /**
     * Plain holder for one response; each field keeps its Java default until the presenter sets
     * it.
     */
    final class OwnershipResponseRecord implements VehicleOwnershipResponse {

        private String confirmation;
        private boolean sentToBackOffice;
        private long timestamp;
        private String vinProtected;

        public OwnershipResponseRecord() {
        }

        /** {@inheritDoc} */
        @Override
        public final void setOwnershipConfirmationResponse(String response) {
            confirmation = response;
        }

        /** {@inheritDoc} */
        @Override
        public final String getOwnershipConfirmationResponse() {
            return confirmation;
        }

        /** {@inheritDoc} */
        @Override
        public final void setIsSentToBackOffice(boolean backOffice) {
            sentToBackOffice = backOffice;
        }

        /** {@inheritDoc} */
        @Override
        public final boolean isSentToBackOffice() {
            return sentToBackOffice;
        }

        /** {@inheritDoc} */
        @Override
        public final void setTimestamp(long time) {
            timestamp = time;
        }

        /** {@inheritDoc} */
        @Override
        public final long getTimestamp() {
            return timestamp;
        }

        /** {@inheritDoc} */
        @Override
        public final void setVinProtected(String vin) {
            vinProtected = vin;
        }

        /** {@inheritDoc} */
        @Override
        public final String getVinProtected() {
            return vinProtected;
        }

    }

}
