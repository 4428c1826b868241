package com.gm.energyassistant.datamodels;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.gm.gemini.model.Vehicle;
import com.gm.gemini.model.VehicleRequestState;
import com.gm.vipkit.messages.Parser;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.BooleanFlag;
import unnamed.DiagnosticsReader;
import unnamed.JsBridgeResponder;
import unnamed.JsBridgeWebView;
import unnamed.NetworkStateEvent;
import unnamed.AccountManager;
import unnamed.VehicleDataReceiver;
import de.greenrobot.event.EventBus;

/**
 * A class that implements the {@link Handler.Callback} interface. Handles data processing from the Vehicle and notifies the web view through the {@link JsBridgeResponder} of certain events.
 */
public class GeminiCallbacksJavaScriptInterface implements Handler.Callback, EventBusRegistration {

  private static final String TAG = "GeminiCallbacksJavaScriptInterface";
  public static final String RETRIEVE_MASTER_MODULE = "retrieveMasterModel()";
  public static final String HANDLE_COMMAND = "handleRemoteCommand(%1$s)";
  public static final String RUNNING_MODE_CHANGE = "runningModeChanged(%1$s)";
  private static final String VIP_RECORD_RECEIVED = "vipRecordReceived(%1$s)";
  private static final String CONNECTION_STATE_CHANGE = "connectionStateChanged(%1$s)";
  private static final String VEHICLE_DATA_CHANGE = "latestVehicleDataChanged(%1$s)";
  public static final String SCREEN_INFO_CHANGE = "screenInfoChanged(%1$s)";

  /**
   * The interval in milliseconds between periodic vehicle data checks.
   */
  private static final int LOCATION_CHECK_DELAY = 1000;
  /**
   * The handler message type.
   */
  private static final int LOCATION_CHANGE_CHECK = 234;

  AccountManager persistedDataSource;

  EventBus eventBus;

  Vehicle vehicle;

  DiagnosticsReader dataDelegate;

  Context context;

  private Handler handler;
  private JsBridgeWebView jsBridgeWebViewInterface;
  private JsonConnectionState connectionState;
  private JsonVehicleData lastVehicleData;
  private JsonScreenInfo prevScreenInfo;

  /**
   * Initializes a new {@link GeminiCallbacksJavaScriptInterface} with the provided JS bridge web view interface.
   *
   * @param jsBridgeWebViewInterface The {@link JsBridgeWebView} interface to send the callbacks to.
   */
  public GeminiCallbacksJavaScriptInterface(JsBridgeWebView jsBridgeWebViewInterface) {
    this.jsBridgeWebViewInterface = jsBridgeWebViewInterface;
    prevScreenInfo = null;
  }

  public void init() {
    lastVehicleData = UtilsCommon.fetchVehicleData(this.dataDelegate, this.vehicle, this.persistedDataSource);
    handler = new Handler(Looper.getMainLooper(), this);
    connectionState = new JsonConnectionState();
  }

  /**
   * Receive BLE connection status change events.
   *
   * @param event The changed status.
   */
  public void onEventMainThread(BooleanFlag event) {
    connectionState.setBluetoothConnected(event.value);
    JsBridgeResponder.invokeJsFunction(jsBridgeWebViewInterface, CONNECTION_STATE_CHANGE, connectionState.toJson());
    new StringBuilder("************** onEventMainThread: authentication bt ").append(event.value);
  }

  /**
   * Receive VIP connection status change events.
   *
   * @param event The changed status.
   */
  public void onEventMainThread(VehicleDataReceiver.ConnectionEvent event) {
    connectionState.setVipConnected(event.connected);
    JsBridgeResponder.invokeJsFunction(jsBridgeWebViewInterface, CONNECTION_STATE_CHANGE, connectionState.toJson());
    new StringBuilder("************** onEventMainThread: vip connection state ").append(event.connected);
  }

  public void onEventMainThread(NetworkStateEvent event) {
    if (event.request.vehicleRequestState == VehicleRequestState.SUCCEEDED) {
      compareAndSetVehicleData(UtilsCommon.fetchVehicleData(this.dataDelegate, this.vehicle, this.persistedDataSource));
    }
  }

  /**
   * Sends the page that has initialized the vehicle's current data.
   *
   * @param event The page's initialization.
   */
  public void onEventMainThread(GeminiAppJavaScriptInterface.InitializedEvent event) {
    if (event.page == jsBridgeWebViewInterface) {
      lastVehicleData = UtilsCommon.fetchVehicleData(this.dataDelegate, this.vehicle, this.persistedDataSource);
      notifyVehicleDataChanged();
    }
  }

  /**
   * Receive new VIP data events.
   *
   * @param event The new VIP data.
   */
  public void onEventMainThread(VehicleDataReceiver.BufferRotation event) {
    JSONObject rotationBuffer = new JSONObject();

    try {
      for (Map.Entry<Parser.VehicleDataInfo, String> bufferEntries : event.buffer) {
        rotationBuffer.putOpt(bufferEntries.getKey().getBusName(), bufferEntries.getValue());
      }
    } catch (JSONException e) {
      // do nothing for now
    }

    JsBridgeResponder.invokeJsFunction(jsBridgeWebViewInterface, VIP_RECORD_RECEIVED, rotationBuffer.toString());
  }

  /**
   * Compares the current vehicle data with the given vehicle data and notifies the web view of an update if necessary.
   *
   * @param jsonVehicleData The new vehicle data.
   */
  private void compareAndSetVehicleData(JsonVehicleData jsonVehicleData) {
    if (!jsonVehicleData.equals(lastVehicleData)) {
      lastVehicleData = jsonVehicleData;
      notifyVehicleDataChanged();
    }
  }

  /**
   * Tells the JS while that the last vehicle data changed.
   */
  private void notifyVehicleDataChanged() {
    JsBridgeResponder.invokeJsFunction(jsBridgeWebViewInterface, VEHICLE_DATA_CHANGE, lastVehicleData.toJson());
  }

  /**
   * Call this function to notify the {@link GeminiCallbacksJavaScriptInterface} that the application running mode has changed to paused compared to the previously reported mode.
   */
  public void onPause() {
    notifyAppRunningModeChanged(false);
  }

  /**
   * Call this function to notify the {@link GeminiCallbacksJavaScriptInterface} that the application running mode has changed to resumed compared to the previously reported mode.
   */
  public void onResume() {
    notifyAppRunningModeChanged(true);

    JsonScreenInfo screenInfo = JsBridgeResponder.getScreenInfo(context, jsBridgeWebViewInterface);
    if (prevScreenInfo == null || !prevScreenInfo.equals(screenInfo)) {
      prevScreenInfo = screenInfo;
      JsBridgeResponder.invokeJsFunction(jsBridgeWebViewInterface, SCREEN_INFO_CHANGE, screenInfo.toJson());
    }
  }

  /**
   * Tells the JS while that the running mode has changed but does not consider the current mode compared to the previous mode.
   *
   * @param isAppForeground Whether running in foreground or in background.
   */
  private void notifyAppRunningModeChanged(boolean isAppForeground) {
    JsonRunningMode runningModeObject = new JsonRunningMode();
    runningModeObject.setAppForeground(isAppForeground);
    JsBridgeResponder.invokeJsFunction(jsBridgeWebViewInterface, RUNNING_MODE_CHANGE, runningModeObject.toJson());
  }

  /**
   * Registers for events on the event bus if not yet registered and starts the periodic vehicle data check.
   */
  @Override
  public void onStart() {
    if (!eventBus.isRegistered(this)) {
      eventBus.register(this);
    }

    handler.sendEmptyMessage(LOCATION_CHANGE_CHECK);
  }

  /**
   * Unregisters from the event bus, stops the periodic vehicle data check and releases the web view interface.
   */
  @Override
  public void onDestroy() {
    if (eventBus.isRegistered(this)) {
      eventBus.unregister(this);
    }

    handler.removeMessages(LOCATION_CHANGE_CHECK);
    jsBridgeWebViewInterface = null;
  }

  /**
   * Handles messages sent to the {@link #handler}. Does not handle message of type other than the declared {@link #LOCATION_CHANGE_CHECK},
   *
   * @param msg The {@link Message} to be handled.
   * @return Whether the message was handled or not.
   */
  @Override
  public boolean handleMessage(Message msg) {
    if (msg.what != LOCATION_CHANGE_CHECK) {
      return false;
    }

    if (this.vehicle != null && this.persistedDataSource != null && this.persistedDataSource.getDiagnosticsElements(this.vehicle) != null) {
      compareAndSetVehicleData(UtilsCommon.fetchVehicleData(this.dataDelegate, this.vehicle, this.persistedDataSource));
    }


    handler.sendEmptyMessageDelayed(LOCATION_CHANGE_CHECK, LOCATION_CHECK_DELAY);
    return true;
  }
}
