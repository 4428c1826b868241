/*
 * Presenter for the diagnostic notification settings screen. loadData requests entitlements and
 * programs from the vehicle service, and bus events for loaded preferences, programs and
 * entitlements each set a LoadState flag; only when all four flags are set do populateView and
 * bindAlerts fill the view. Saving compares the OVD and DMN opt-ins with the view switches, sends
 * only the changed programs, and arms a CountDownLatch that the response and error handlers count
 * down. A background wait on that latch hides the dialog and navigates back once every pending
 * answer has arrived.
 */
package unnamed;

import com.gm.gemini.model.Account;
import com.gm.gemini.model.NotificationPreferences;
import com.gm.gemini.model.PhoneType;
import com.gm.gemini.model.Vehicle;
import com.gm.gemini.sdk.service.MyGMVehicleService;
import com.gm.gmoc.dealer.Dealer;

import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import android.support.v4.util.Pair;
import de.greenrobot.event.EventBus;
import rx.Emitter;
import rx.Observable;
import rx.functions.Action1;

public class DiagnosticNotificationsPresenter extends BasePresenter<DiagnosticNotificationsPresenter.DiagnosticNotificationsView> {
   private static final String TAG = "akc";
   /**
    * Platform line separator, used to break the report text into lines and bullets.
    */
   private final String lineSeparator = System.getProperty("line.separator");
   private VehicleDetail.VehicleProgram ovdProgram;
   private VehicleDetail.VehicleProgram dmnProgram;
   /**
    * Records which of the four load steps have happened; populateView and applyViewState do
    * nothing until all of them are done.
    */
   private LoadState loadState = new DiagnosticNotificationsPresenter.LoadState();
   private final PreferenceSupport alertSettings;
   private final VehicleServiceLauncher vehicleService;
   private final FavoriteDealersImpl dealerInfo;
   /**
    * Shared with AwaitLatchAction, which waits on the latch it holds; save installs a new latch
    * and the event handlers below count it down.
    */
   final LatchHolder latch;
   final StringResolver resources;
   /**
    * Resource id of the current make label, passed as the format argument of the report
    * description.
    */
   final int formatArg;

   public DiagnosticNotificationsPresenter(EventBus eventBus, AccountManager accountManager, Navigator navigator, PreferencesRefresher accountPreferenceManager, NavBar navBar, AccountPhoneBuilder accountPhoneBuilder, RxUtils rxUtils, PreferenceSupport alertSettings, VehicleServiceLauncher vehicleService, TaskRunner taskRunner, LatchHolder latch, FavoriteDealersImpl dealerInfo, AppSettings2 string, StringResolver resources) {
      super(eventBus, accountManager, navigator, accountPreferenceManager, navBar, accountPhoneBuilder, rxUtils, taskRunner);
      this.alertSettings = alertSettings;
      this.vehicleService = vehicleService;
      this.latch = latch;
      this.dealerInfo = dealerInfo;
      this.resources = resources;
      this.formatArg = string.getCurrentMakeLabelResId();
   }

   @Override
   public final void loadData() {
      // First of the four load steps; the two service requests below answer through the bus
      // handlers further down.
      this.loadState.started = true;
      this.vehicleService.startIntent(this.vehicleService.createIntent(MyGMVehicleService.Action.GET_VEHICLE_ENTITLEMENTS));
      this.vehicleService.startIntent(this.vehicleService.createIntent(MyGMVehicleService.Action.GET_VEHICLE_PROGRAMS));
   }

   @Override
   public void onEventMainThread(EnrollmentResponse.PreferencesLoaded response) {
      // Marks the configuration step of LoadState before the base handling runs.
      this.loadState.configLoaded = true;
      super.onEventMainThread(response);
   }

   public void onEventMainThread(VehicleProgramsResponseEvent event) {
      // A failed response or missing data leaves programsLoaded false, so the view stays
      // unpopulated.
      if (event.success && event.data != null) {
         Iterator<VehicleDetail.VehicleProgram> iterator = event.data.vehicleProgram.iterator();

         while(iterator.hasNext()) {
            VehicleDetail.VehicleProgram vehicleProgram = iterator.next();
            // parseBoolean gives true only for "true" in any case; null and any other text give
            // false.
            boolean optedIn = Boolean.parseBoolean(vehicleProgram.isOptedIn);
            byte programIndex = -1;
            // String switch on the program name: the hash picks a case and equals confirms it, so
            // OVD maps to 0, DMN to 1 and any other name to -1, which matches neither case below
            // and is skipped.
            switch(vehicleProgram.name.hashCode()) {
            case 67813:
               if (vehicleProgram.name.equals("DMN")) {
                  programIndex = 1;
               }
               break;
            case 78653:
               if (vehicleProgram.name.equals("OVD")) {
                  programIndex = 0;
               }
            }

            switch(programIndex) {
            case 0:
               // Kept so that save can compare it with the view and send it back changed.
               this.ovdProgram = vehicleProgram;
               Account account = this.accountRepository.getAccount();
               this.view.setOptIn(account.getEmail(), optedIn);
               break;
            case 1:
               this.dmnProgram = vehicleProgram;
               this.view.setDmnChecked(optedIn);
            }
         }

         this.loadState.programsLoaded = true;
         this.populateView();
         this.applyViewState();
      }

   }

   public void onEventMainThread(VehicleEntitlementsResponseEvent event) {
      // Only a successful entitlements response completes the fourth load step.
      if (event.success) {
         this.loadState.preferencesUpdated = true;
         this.populateView();
         this.applyViewState();
      }

   }

   @Override
   public final void save() {
      super.save();
      // The base count of 1 remains even when neither program changed, so at least one release
      // must arrive; with both programs changed, three are needed.
      int count = 1;
      // Boolean.valueOf(String) is true only for "true" in any case; when it differs from the
      // switch, the stored string is rewritten and the program is sent.
      if (Boolean.valueOf(this.ovdProgram.isOptedIn) != this.view.getOvdState().checked) {
         this.ovdProgram.isOptedIn = Boolean.toString(this.view.getOvdState().checked);
         this.vehicleService.setVehicleProgram(this.ovdProgram);
         ++count;
      }

      if (Boolean.valueOf(this.dmnProgram.isOptedIn) != this.view.getDmnState().checked) {
         this.dmnProgram.isOptedIn = Boolean.toString(this.view.getDmnState().checked);
         this.vehicleService.setVehicleProgram(this.dmnProgram);
         ++count;
      }

      // One count per pending request; the dialog closes once all of them have answered
      this.latch.latch = new CountDownLatch(count);
      // The blocking wait goes through RxUtils.ioToMainObservable before subscribing; on its
      // emission, dismiss hides the dialog and goes back, while IgnoreErrorAction drops any error,
      // including an interrupted wait, leaving the screen open.
      Observable.create(new AwaitLatchAction(this), Emitter.BackpressureMode.NONE).compose(RxUtils.ioToMainObservable()).subscribe(new LoadCompleteAction(this), IgnoreErrorAction.INSTANCE);
   }

   final void dismiss() {
      this.loadingDialog.hide();
      this.navigator.goBack();
   }

   @Override
   public void onEventMainThread(EnrollmentResponse.UpdateError response) {
      // An update error still counts as an answer, so the save wait is not left blocked.
      errorHandler.handleError(response);
      this.latch.release();
   }

   @Override
   public void onEventMainThread(EnrollmentResponse.RequestFailure response) {
      // GET failures end the loading dialog and POST failures count as an answer to a pending
      // save; any other method does neither.
      if (response.httpMethod.equalsIgnoreCase("GET")) {
         this.loadingDialog.hide();
      }

      if (response.httpMethod.equalsIgnoreCase("POST")) {
         this.latch.release();
      }

   }

   /**
    * Each successful program or preference update answers one pending request.
    */
   public void onEventMainThread(VehicleProgramEvents.ProgramUpdated response) {
      this.latch.release();
   }

   public void onEventMainThread(PreferencesUpdateEvent event) {
      this.latch.release();
   }

   final void bindAlerts(boolean reportEnabled) {
      // Starts from the description formatted with the make label; when the report is off, lines
      // for the enabled alert types are appended.
      StringBuilder reportText = new StringBuilder(this.resources.getFormattedString(R.string.communication_nbm_label_diagnostic_report_description, new int[]{this.formatArg}));
      if (!reportEnabled) {
         // Example: with the report off and only proactive alerts enabled, just a line break and
         // the proactive bullet are added, because the option heading needs diagnostic, advanced
         // or dealer alerts.
         if (this.alertSettings.diagnosticAlerts.isEnabled() || this.alertSettings.advancedDiagnostics.isEnabled() || this.alertSettings.dealerMaintenance.isEnabled()) {
            reportText.append(this.lineSeparator);
            reportText.append(this.lineSeparator);
            reportText.append(this.resources.getString(R.string.communication_label_diagnostic_report_option));
            reportText.append(this.lineSeparator);
         }

         if (this.alertSettings.proactiveAlerts.isEnabled()) {
            reportText.append(this.lineSeparator);
            reportText.append(this.resources.getString(R.string.communication_label_proactive_alerts_bullet));
         }

         if (this.alertSettings.diagnosticAlerts.isEnabled()) {
            reportText.append(this.lineSeparator);
            reportText.append(this.resources.getString(R.string.communication_label_diagnostic_alerts_bullet));
         }

         if (this.alertSettings.dealerMaintenance.isEnabled()) {
            reportText.append(this.lineSeparator);
            reportText.append(this.resources.getString(R.string.communication_label_dealer_maintenance_notifications_bullet));
         }
      }

      this.view.setReportText(reportText.toString());
      // Each switch is on only when the report is on and that alert type is enabled, so turning
      // the report off clears all three.
      this.view.setProactiveSwitch(reportEnabled && this.alertSettings.proactiveAlerts.isEnabled());
      this.view.setDiagnosticSwitch(reportEnabled && this.alertSettings.diagnosticAlerts.isEnabled());
      this.view.setDealerSwitch(reportEnabled && this.alertSettings.dealerMaintenance.isEnabled());
   }

   /**
    * Hands out the single no-op error handler that save also uses.
    */
   static Action1<Throwable> ignoreError() {
      return IgnoreErrorAction.INSTANCE;
   }

   @Override
   protected final void populateView() {
      // Waits for all four load steps; earlier calls return without touching the view.
      if (this.loadState.isComplete()) {
         Account account = this.accountRepository.getAccount();
         NotificationPreferences prefs = this.accountRepository.getNotificationPreferences(account.getSelectedVin(), account);
         List<AccountPhoneBuilder.PhoneEntry> numbers = phoneEntryBuilder.buildPhoneEntries(account);
         // Pair of phone type and enabled status for the SMS channel of diagnostic alerts; the
         // type becomes an index into the phone list for the view.
         Pair defaultPhone = prefs.getPhoneTypeAndStatus("SMS", "Diagnostic Alert");
         int phoneType = AccountPhoneBuilder.indexOfPhoneType(numbers, (PhoneType)defaultPhone.first);
         Vehicle v = this.accountRepository.getSelectedVehicle();
         String vehicleText = v.getYear() + " " + v.getMake() + " " + v.getModel();
         boolean emailChecked = prefs.getStatus("Email", "Diagnostic Alert");
         boolean isVIEnabled = prefs.getStatus("In Vehicle", "Diagnostic Alert");
         DiagnosticAlertData data = new DiagnosticAlertData();
         data.email = account.getEmail();
         data.enabled = emailChecked;
         data.phoneNumbers = numbers;
         data.phoneType = phoneType;
         data.smsEnabled = (Boolean)defaultPhone.second;
         data.vehicleDescription = vehicleText;
         data.inVehicleEnabled = isVIEnabled;
         this.view.showDiagnosticAlerts(data);
         // The phone entries are rebuilt for the proactive data instead of sharing the diagnostic
         // list.
         numbers = phoneEntryBuilder.buildPhoneEntries(account);
         defaultPhone = prefs.getPhoneTypeAndStatus("SMS", "Proactive Alert");
         phoneType = AccountPhoneBuilder.indexOfPhoneType(numbers, (PhoneType)defaultPhone.first);
         emailChecked = prefs.getStatus("Email", "Proactive Alert");
         ProactiveAlertData proactiveAlertData = new ProactiveAlertData();
         proactiveAlertData.email = account.getEmail();
         proactiveAlertData.enabled = emailChecked;
         proactiveAlertData.phoneNumbers = numbers;
         proactiveAlertData.phoneType = phoneType;
         proactiveAlertData.smsEnabled = (Boolean)defaultPhone.second;
         this.view.showProactiveAlerts(proactiveAlertData);
         // Dealer label order: first favorite service dealer, else first favorite sales dealer,
         // else first dealer of any kind; with no dealer source or no dealers, an empty message is
         // shown.
         if (dealerInfo != null && dealerInfo.hasDealers()) {
            if (dealerInfo.hasFavoriteService()) {
               view.showMessage(((Dealer) dealerInfo.getFavoriteService().get(0)).dealerName);
            } else if (dealerInfo.hasFavoriteSales()) {
               view.showMessage(((Dealer) dealerInfo.getFavoriteSales().get(0)).dealerName);
            } else {
               view.showMessage(((Dealer) dealerInfo.getDealers().get(0)).dealerName);
            }
         } else{
            this.view.showMessage("");
         }

         // Change tracking starts only after the view holds the loaded values; then the loading
         // dialog is hidden.
         this.trackChanges();
         this.loadingDialog.hide();
      }
   }

   /**
    * Reads the report toggle from the view and rebinds the alert switches, but only once loading
    * is complete.
    */
   private void applyViewState() {
      if (this.loadState.isComplete()) {
         this.bindAlerts(this.view.isReportEnabled());
      }

   }

   /**
    * Body of IgnoreErrorAction; does nothing.
    */
   static final void noop() {
   }

   /**
    * Four flags set by loadData and the bus handlers in any order; isComplete needs all of them.
    */
   public final class LoadState {
      boolean started;
      boolean configLoaded;
      boolean programsLoaded;
      boolean preferencesUpdated;

      protected LoadState() {
      }

      final boolean isComplete() {
         return this.started && this.configLoaded && this.programsLoaded && this.preferencesUpdated;
      }
   }

   /**
    * Screen operations used by this presenter; getOvdState and getDmnState supply the switch
    * states that save compares with the programs.
    */
   public interface DiagnosticNotificationsView extends BasePresenter.BaseView {
      void showProactiveAlerts(ProactiveAlertData proactiveAlertData);

      void showDiagnosticAlerts(DiagnosticAlertData diagnosticAlertData);

      void setReportText(CharSequence report);

      void showMessage(String message);

      void showAlertDialog(String body, String message, String edit, String save);

      void setOptIn(String email, boolean isOptedIn);

      void setProactiveSwitch(boolean checked);

      void setDiagnosticSwitch(boolean checked);

      SwitchState getOvdState();

      void setDealerSwitch(boolean checked);

      SwitchState getDmnState();

      void setDmnChecked(boolean checked);

      boolean isReportEnabled();
   }
}
