/*
 * Keeps the accident report's state, meaning the report data, the selected vehicle, the map
 * snapshot file and the photo stack, and drives the fragment through AccidentReportView. Event-bus
 * handlers on the main thread react to location results, address lookups, photo removal and
 * account fetch outcomes, and they fill the header, driver and vehicle text. view and photoStack
 * are assigned by the fragment after construction and must be set before refresh or any event
 * arrives. resetReport clears the location text and deletes the snapshot, so a removed location is
 * never attached to the email.
 */
package unnamed;

import android.graphics.Bitmap;
import android.location.Address;
import android.location.Location;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;

import com.gm.gemini.model.Account;
import com.gm.gemini.model.DiagnosticsElement;
import com.gm.gemini.model.DiagnosticsElementKey;
import com.gm.gemini.model.Vehicle;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import de.greenrobot.event.EventBus;
import com.google.common.base.Joiner;

public final class AccidentReportPresenter implements AccountRetrievalPrompt.AccountRetrievalCallback {
    /**
     * The fragment's onClick compares a clicked view's id against these three ids to choose the
     * action.
     */
    static final int currentLocationButtonId = R.id.currentLocationButton;
    static final int sendReportButtonId = R.id.sendReportButton;
    static final int addPhotoButtonId = R.id.addPhotoButton;
    final ReportDataImpl reportData;
    final EventBus eventBus;
    final EmailReportContent emailBuilder;
    final ReportHolder reportStore;
    final PermissionGateway permissionStore;
    final IntentHelper dialogHelper;
    final ExternalStorageAccess photoState;
    final SendButtonState sendButtonState;
    final StringResolver stringProvider;
    final AccountRetrievalPrompt accountPresenter;
    final ReportDependencies permissionChecker;
    final OnStarSubscribedCondition networkState;
    final FeatureGate2 featureFlags;
    final Navigator locationSource;
    private final ReportLocationHelper photoWriter;
    private final AccountManager vehicleRepository;
    private final ReportMapHelper locationChecker;
    private final LocationSource locationUpdater;
    /**
     * Set by fillVehicleInfo and read when the email subject is chosen. It is null when no vehicle
     * is selected.
     */
    Vehicle vehicle;
    PhotoStack photoStack;
    AccidentReportView view;
    /**
     * Holds the saved map snapshot, or null. onClick attaches it to the email, and resetReport
     * deletes it.
     */
    File snapshotFile;

    public AccidentReportPresenter(
            ReportLocationHelper photoWriter,
            Navigator locationSource,
            EventBus eventBus,
            AccountManager vehicleRepository,
            ReportMapHelper locationChecker,
            ReportHolder reportStore,
            StringResolver stringProvider,
            LocationSource locationUpdater,
            IntentHelper dialogHelper,
            PermissionGateway permissionStore,
            ReportDataImpl reportData,
            EmailReportContent emailBuilder,
            AccountRetrievalPrompt accountPresenter,
            ReportDependencies permissionChecker,
            OnStarSubscribedCondition networkState,
            FeatureGate2 featureFlags,
            SendButtonState sendButtonState,
            ExternalStorageAccess photoState) {
        this.photoWriter = photoWriter;
        this.locationSource = locationSource;
        this.eventBus = eventBus;
        this.vehicleRepository = vehicleRepository;
        this.locationChecker = locationChecker;
        this.reportStore = reportStore;
        this.stringProvider = stringProvider;
        this.locationUpdater = locationUpdater;
        this.sendButtonState = sendButtonState;
        this.photoState = photoState;
        this.dialogHelper = dialogHelper;
        this.permissionStore = permissionStore;
        this.reportData = reportData;
        this.emailBuilder = emailBuilder;
        this.accountPresenter = accountPresenter;
        this.permissionChecker = permissionChecker;
        this.networkState = networkState;
        this.featureFlags = featureFlags;
    }

    public void refresh() {
        // The button is hidden first and shown again only when all four checks pass. For example,
        // an available stack with 3 photos and location enabled but not allowed leaves it hidden.
        view.hideAddPhotoButton();
        if (photoStack.isAvailable() && view.canAddPhoto() && locationChecker.isEnabled() && locationChecker.isAllowed()) {
            view.showAddPhotoButton();
        }
    }

    public final void onEventMainThread(BoolFlag event) {
        // A true flag only hides the progress indicator. A false flag reads the last location,
        // pins it, and arranges the map snapshot. If no location is available, nothing changes.
        if (event.value) {
            this.view.hideProgress();
            return;
        }
        Location currentLocation = this.locationUpdater.getLocation();
        if (currentLocation != null) {
            double latitude = currentLocation.getLatitude();
            double longitude = currentLocation.getLongitude();
            this.view.showLocationOnMap(latitude, longitude);
            this.view.listenForMapReady();
        }
    }

    public final void onEventMainThread(AddressEvent event) {
        this.view.hideProgress();

        Address address = event.address;
        // On success the two address lines fill the header's middle and bottom text under a
        // current-location title.
        if (!event.isFailure() && address != null) {
            String addressLineOne = address.getAddressLine(0);
            String addressLineTwo = address.getAddressLine(1);
            this.view.setMiddleText(StringUtils3.orEmpty(addressLineOne));
            this.view.setBottomText(StringUtils3.orEmpty(addressLineTwo));
            // Address line one is stored in reportData.locationText and line two in locationDetail.
            // resetReport() clears both.
            this.reportData.locationText = StringUtils3.orEmpty(addressLineOne);
            this.reportData.locationDetail = StringUtils3.orEmpty(addressLineTwo);
            this.view.setTopText(this.stringProvider.resolve(R.string.accident_subtitle_label_current_location));
            return;
        }

        // If the lookup fails or returns no address, the header lines are blanked, the snapshot is
        // deleted through resetReport, and the top line reads no location.
        this.view.setMiddleText("");
        this.view.setBottomText("");
        this.resetReport();
        this.view.setTopText(this.stringProvider.resolve(R.string.parking_label_button_no_location));
    }

    public final void onEventMainThread(PhotoRemovedEvent event) {
        PhotoStack stack = this.photoStack;
        String tag = event.tag;
        // Removes the photo's fragment found by tag and forgets it in the stack, then refreshes so
        // the add button can return once fewer than five photos remain.
        FragmentTransaction transaction = stack.fragmentManager.beginTransaction();
        Fragment fragment = stack.fragmentManager.findFragmentByTag(tag);
        transaction.remove(fragment);
        transaction.commitAllowingStateLoss();
        stack.fragments.remove(tag);
        this.refresh();
    }

    public final void onEventMainThread(EnrollmentResponse.EnrollSuccess success) {
        this.view.hideProgress();
        AccountResponse response = success.accountResponse;
        if (response != null && !response.isFailure()) {
            String driverInfo;
            // With fetched account data, the driver text has the name, then the address lines with
            // null parts skipped by the Joiner, then the email and phone, each on its own line and
            // labelled. Without it, the summary is built from the stored account.
            if (response.account != null) {
                AccountResponse.AccountData data = response.account;
                String labelEmail = this.stringProvider.resolve(R.string.account_info_label_email);
                String labelPhone = this.stringProvider.resolve(R.string.account_info_label_phone);
                String name = StringUtils3.orEmpty(data.accountOwner.fname) + " " + StringUtils3.orEmpty(data.accountOwner.lname);
                String email = labelEmail + " " + StringUtils3.orEmpty(data.accountOwner.email);
                String phone = labelPhone + " " + StringUtils3.orEmpty(data.accountOwner.phone);
                AccountResponse.AccountAddress address = data.accountOwner.address;
                String line1 = StringUtils3.orEmptyOrNull(address.addressLine1);
                String line2 = StringUtils3.orEmptyOrNull(address.addressLine2);
                // Joins city, state code and postal code with spaces on one line, skipping nulls.
                // That line then goes after the two street lines, also skipping nulls.
                String cityLine = Joiner.on(" ").skipNulls().join(StringUtils3.orEmptyOrNull(address.city),
                        StringUtils3.orEmptyOrNull(address.provinceOrStateCode), StringUtils3.orEmptyOrNull(address.postalCode));
                String addressLine = Joiner.on("\n").skipNulls().join(line1, line2, cityLine);
                driverInfo = name + "\n" + addressLine + "\n" + email + "\n" + phone + "\n";
            } else {
                Account customerData = this.vehicleRepository.getAccount();
                driverInfo = this.buildAccountSummary(customerData);
            }
            this.view.setDriverInformation(StringUtils3.orEmpty(driverInfo));
            this.fillVehicleInfo();
        }

        this.fillVehicleInfo();
    }

    public final void onEventMainThread(EnrollmentResponse.EnrollFailure failure) {
        this.view.hideProgress();
        // A failed fetch leaves the driver field empty, and the user can fill it in.
        this.view.setDriverInformation("");
    }

    public final void onEventMainThread(EnrollmentResponse.EnrollError error) {
        this.view.hideProgress();
        this.view.setDriverInformation("");
        // Removing the error means the bus no longer holds it as a sticky event.
        this.eventBus.removeStickyEvent(error);
        this.fillVehicleInfo();
    }

    public final void fillVehicleInfo() {
        Vehicle vehicle = this.vehicleRepository.getSelectedVehicle();
        this.vehicle = vehicle;

        // Runs only when a vehicle is selected and the field is empty, so an earlier fill or user
        // edits are kept.
        if (vehicle != null && this.view.getVehicleData().isEmpty()) {
            String details = "";
            String yearMakeModel = StringUtils3.orEmpty(vehicle.getYear()) + " "
                    + StringUtils3.orEmpty(vehicle.getMake()) + " "
                    + StringUtils3.orEmpty(vehicle.getModel()) + "\n";
            String labelVin = this.stringProvider.resolve(R.string.add_vehicle_label_vin);
            // The VIN line and the mileage line are both added only when the feature gate is met.
            // The VIN line also needs a non-blank protected VIN.
            if (this.featureFlags.isMet() && !StringUtils3.isBlank(vehicle.getVinProtected())) {
                details = labelVin + " " + vehicle.getVinProtected() + "\n";
            }

            String labelMileage = stringProvider.resolve(R.string.garage_label_mileage);
            String mileage = "";
            if (this.featureFlags.isMet()) {
                DiagnosticsElement element = vehicleRepository.getDiagnosticElement(DiagnosticsElementKey.ODOMETER);
                // The odometer value is parsed as a double and rounded before it is formatted into
                // the mileage label. For example, "12345.6" becomes 12346.
                if (element != null && element.getValue() != null)
                    mileage = String.format(labelMileage, Math.round(Double.parseDouble(element.getValue()))) + "\n";
            }

            String vehicleData = yearMakeModel + details + mileage;
            this.view.setVehicleData(vehicleData);
        }
    }

    @Override
    public final void onDeclined() {
        this.view.setDriverInformation("");
    }

    @Override
    public final String getPromptTitle() {
        return this.stringProvider.resolve(R.string.accident_report_label_profile_fetch_confirm);
    }

    /**
     * Clearing both location fields and snapshotFile means an email sent afterwards carries no
     * location text and no map image.
     */
    final void resetReport() {
        this.reportData.locationText = "";
        this.reportData.locationDetail = "";
        // The file on disk is deleted too, not only the reference, so old snapshots do not build
        // up.
        if (this.snapshotFile != null && this.snapshotFile.exists()) {
            this.snapshotFile.delete();
        }

        this.snapshotFile = null;
    }

    final void saveSnapshot(Bitmap bitmap) {
        // Names the file JPEG_yyyyMMdd_HHmmss_accident_location. Locale.US keeps the digits ASCII
        // on any device locale.
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date());
        String imageFileName = "JPEG_" + timeStamp + "_" + "accident_location";
        this.snapshotFile = this.photoWriter.save(bitmap, imageFileName);
    }

    private String buildAccountSummary(Account customerData) {
        String labelEmail = this.stringProvider.resolve(R.string.account_info_label_email);
        String labelPhone = this.stringProvider.resolve(R.string.account_info_label_phone);
        String name = StringUtils3.orEmpty(customerData.getFname()) + " " + StringUtils3.orEmpty(customerData.getLname());
        String email = labelEmail + " " + StringUtils3.orEmpty(customerData.getEmail());
        // The phone is optional. When it is absent, null goes to orEmpty.
        String phone = labelPhone + " " + StringUtils3.orEmpty(customerData.getPhone().isPresent() ? (String) customerData.getPhone().get() : null);
        return name + "\n" + email + "\n" + phone + "\n";
    }

    final void requestLocation() {
        // With location enabled, progress is shown and updates start. Otherwise the user is
        // pointed to the location settings, and the map area stays visible.
        if (this.permissionChecker.locationSource.isEnabled()) {
            this.view.showProgress();
            this.locationUpdater.start();
            return;
        }
        this.view.showLocationServicesDialog();
    }

    @Override
    public final void onAccepted() {
        // Used when the account prompt is accepted. The driver text comes from the stored account
        // through buildAccountSummary.
        Account customerData = this.vehicleRepository.getAccount();
        String driverInfo = this.buildAccountSummary(customerData);
        this.view.setDriverInformation(driverInfo);
    }

    /**
     * Implemented by AccidentReportFragment. The presenter reaches the UI only through these
     * methods.
     */
    public interface AccidentReportView {
        void showPermissionDeniedDialog();

        void showLocationOnMap(double latitude, double longitude);

        void setTopText(String value);

        void showNoEmailDialog();

        void setMiddleText(String value);

        void setBottomText(String value);

        boolean isLocationShown();

        void showLocation();

        void setReportTitle(String value);

        void hideLocation();

        void setDriverInformation(String value);

        void showLocationServicesDialog();

        void setVehicleData(String value);

        void clearMap();

        void setNotes(String value);

        void showProgress();

        void hideProgress();

        void listenForMapReady();

        void hideAddPhotoButton();

        void showAddPhotoButton();

        boolean canAddPhoto();

        List<File> getPhotoFiles();

        String getReportTitle();

        String getDriverInformation();

        String getVehicleData();

        String getNotes();

        void showPhotoPermissionDialog();
    }
}
