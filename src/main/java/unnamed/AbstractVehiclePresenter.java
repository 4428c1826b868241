/*
 * Base presenter that holds the vehicle screen's collaborators and hands them out through
 * AppComponents getters whose names differ from the objects they return. Subclasses implement
 * onStart and onStop and use the protected helpers. notifyIfValid starts or stops the command
 * service from Bluetooth state and the stored pairing key. getSmrfId and getVin read the account's
 * current vehicle. Events go out on the shared EventBus through post2 and postStatusUpdate.
 */
package unnamed;

import android.content.IntentFilter;

import com.gm.gemini.core.BluetoothBroadcastReceiver;
import com.gm.gemini.model.Vehicle;
import de.greenrobot.event.EventBus;

public abstract class AbstractVehiclePresenter implements AppComponents {
   protected final BluetoothSupport bluetoothSupport;
   protected final BluetoothBroadcastReceiver receiver;
   protected final CommandServiceLauncher commandLauncher;
   protected final BleRequestStore bleRequestStore;
   protected final SmrfVehicleQuery vehicleQuery;
   protected final EventBus bus;
   protected final AuthManager authManager;
   protected final AccountManager accountManager;
   protected final TaskFactory accountKey;
   /**
    * The constructor does not set this, so it stays null until some other code assigns it;
    * getSettings returns it as-is.
    */
   protected BluetoothRouter routeState;
   protected Navigator navigator;
   private final IntentHelper intentHelper;
   private final AppSettings2 analytics;
   private final SunsetWarningDialog sunsetWarningDialog;

   public AbstractVehiclePresenter(Navigator navigator, EventBus bus, AppSettings2 analytics, AuthManager authManager, AccountManager accountManager, BleRequestStore bleRequestStore, SmrfVehicleQuery vehicleQuery, BluetoothSupport bluetoothSupport, TaskFactory accountKey, IntentHelper intentHelper, BluetoothBroadcastReceiver receiver, CommandServiceLauncher commandLauncher, SunsetWarningDialog sunsetWarningDialog) {
      this.navigator = navigator;
      this.bus = bus;
      this.analytics = analytics;
      this.authManager = authManager;
      this.accountManager = accountManager;
      this.bleRequestStore = bleRequestStore;
      this.vehicleQuery = vehicleQuery;
      this.bluetoothSupport = bluetoothSupport;
      this.accountKey = accountKey;
      this.intentHelper = intentHelper;
      this.receiver = receiver;
      this.commandLauncher = commandLauncher;
      this.sunsetWarningDialog = sunsetWarningDialog;
   }

   /**
    * Wraps the dialog handler and this presenter in a DealerPair, so bus subscribers receive both
    * in one event.
    */
   public final void post2(DialogRequestHandler dialog) {
      this.bus.post(new DealerPair(dialog, this));
   }

   public void postStatusUpdate() {
      this.bus.post(new StatusUpdateEvent());
   }

   /**
    * Sends a command for the vin only when Bluetooth is on, deviceId is non-empty and a pairing
    * key exists for it; if any check fails, the command service is stopped instead. The empty
    * check runs first, so hasPairingKey is never asked about a null or empty id.
    */
   protected final void notifyIfValid(String deviceId, String vin) {
      if(this.bluetoothSupport.isEnabled() && !StringUtils.isEmpty(deviceId) && this.vehicleQuery.hasPairingKey(deviceId)) {
         this.commandLauncher.sendCommandWithVin(deviceId, vin);
      } else {
         this.commandLauncher.stopCommandService();
      }

   }

   /**
    * Each AppComponents getter below returns its field unchanged; the getter names don't match the
    * field types, so go by the return type.
    */
   @Override
   public final AuthManager getHasher() {
      return this.authManager;
   }

   @Override
   public final TaskFactory getAccountKey() {
      return this.accountKey;
   }

   @Override
   public final ScrollCallbacks getSettings() {
      return this.routeState;
   }

   @Override
   public final Navigator getVehicleStore() {
      return this.navigator;
   }

   @Override
   public final EventBus getEventBus() {
      return this.bus;
   }

   @Override
   public final AccountManager getSession() {
      return this.accountManager;
   }

   @Override
   public final IntentHelper getPreferences() {
      return this.intentHelper;
   }

   @Override
   public final AppSettings2 getAnalytics() {
      return this.analytics;
   }

   @Override
   public final SunsetWarningDialog getNetworkClient() {
      return this.sunsetWarningDialog;
   }

   /**
    * With no current vehicle the result is an empty string, not null; otherwise it is whatever the
    * vehicle's getSmrfId returns.
    */
   protected final String getSmrfId() {
      Vehicle currentVehicle = this.accountManager.getCurrentVehicle();
      String smrfId = "";
      if(currentVehicle != null) {
         smrfId = currentVehicle.getSmrfId();
      }

      return smrfId;
   }

   /**
    * Uses the same fallback as getSmrfId: an empty string when no vehicle is selected, else the
    * vehicle's getVinProtected value.
    */
   protected final String getVin() {
      Vehicle currentVehicle = this.accountManager.getCurrentVehicle();
      String vin = "";
      if(currentVehicle != null) {
         vin = currentVehicle.getVinProtected();
      }

      return vin;
   }

   public abstract void onStart();

   public abstract void onStop();

   /**
    * Adds receiver registration to ScrollCallbacks; it is the type of routeState, which
    * getSettings hands out as a plain ScrollCallbacks.
    */
   public interface BluetoothRouter extends ScrollCallbacks {
      void unregisterReceiver(BluetoothBroadcastReceiver receiver);

      void registerReceiver(BluetoothBroadcastReceiver receiver, IntentFilter filter, String permission);
   }
}
