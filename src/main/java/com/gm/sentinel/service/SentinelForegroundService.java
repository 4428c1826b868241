/*
 * Records sensor and location data for one vehicle session in the foreground and shuts itself down
 * when a stop condition arrives. onCreate posts the notification, registers commandReceiver for
 * login, battery, activity-type, stop and close broadcasts, requests activity updates when
 * tracking is allowed, and starts sensing. startSensing makes the monitor a location and sensor
 * listener and opens a new session in the shared buffer unless one exists. Activity broadcasts
 * restart a five-minute VehicleTimer and, for WALKING during a session, start a 30-second
 * WalkingTimer. Either timer or any stop broadcast ends in stopMonitoring, which tears everything
 * down and stops the service.
 */
package com.gm.sentinel.service;

import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.location.LocationManager;
import android.os.IBinder;

import com.gm.sentinel.enums.BatteryState;
import com.gm.sentinel.enums.SentinelActivityType;
import com.gm.sentinel.sdk.models.SentinelSession;

import java.util.UUID;

import unnamed.ActivityRecognitionHelper;
import unnamed.ActivityUpdateRequester;
import unnamed.ApiClientHolder;
import unnamed.PartitionDates;
import unnamed.ResultAwaiter;
import unnamed.SentinelComponent;
import unnamed.SentinelController;
import unnamed.SentinelDataBuffer;
import unnamed.SentinelMonitor;
import unnamed.StringHelper;

public class SentinelForegroundService extends Service {

    private SentinelController sentinelManager;


    private ActivityUpdateRequester notifier;

    private WalkingTimer walkingTimer;
    private VehicleTimer vehicleTimer;

    private SentinelMonitor sensorMonitor;

    /**
     * Set only after registerReceiver, so onDestroy never unregisters a receiver that was never
     * registered, which would throw IllegalArgumentException.
     */
    private boolean receiverRegistered;

    @Override
    public void onCreate() {

        super.onCreate();
        sentinelManager = ((SentinelComponent) getApplicationContext()).getSentinelContext();
        sensorMonitor = ((SentinelComponent) getApplicationContext()).getSentinelController();

        // All setup, including startForeground with id 1111, runs only when buildNotification
        // returns a notification; otherwise the service has no receiver, no listeners and no
        // session.
        if (sentinelManager.buildNotification() != null) {

            startForeground(1111, sentinelManager.buildNotification());

            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction("INTENT_FILTER_LOGIN_STATUS");
            intentFilter.addAction(Intent.ACTION_BATTERY_CHANGED);
            intentFilter.addAction("INTENT_FILTER_ACTIVITY_TYPE");
            intentFilter.addAction("INTENT_FILTER_SERVICE_SLAYER");
            intentFilter.addAction("ACTION_FILTER_NOTIFICATION_CLICK");
            intentFilter.addAction("ACTION_FILTER_CLOSE_BUTTON");
            // Passing the controller's permission name means only senders holding it, such as
            // SentinelActivityDetectionReceiver's stop broadcast, reach this receiver.
            registerReceiver(commandReceiver, intentFilter, sentinelManager.getPermissionName(), null);
            receiverRegistered = true;


            if (sentinelManager.isTrackingAllowed()) {
                // The helper is kept in notifier so that stopMonitoring can later remove these
                // same updates.
                if (notifier == null) {
                    notifier = ActivityRecognitionHelper.getInstance(SentinelForegroundService.this);
                }
                notifier.requestActivityUpdates(sentinelManager.getActivityPendingIntent());
            }

            startSensing();

        }
    }


    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onDestroy() {
        if (receiverRegistered) {
            unregisterReceiver(commandReceiver);
            receiverRegistered = false;
        }
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * Starts the sensors and a new session unless a session is already in progress.
     */
    private void startSensing() {
        // Guarded by hasSession, so a repeated IN_VEHICLE never replaces a running session; the
        // monitor's request flags and buffered events are reset before listening starts.
        SentinelMonitor monitor = sensorMonitor;
        if (!monitor.sensorData.hasSession()) {
            monitor.requestInFlight = false;
            monitor.requestSent = false;
            monitor.sensorData.events.clear();
            try {
                // GPS and network both report to the monitor every 2000 ms with no minimum
                // distance; without location permission the call throws SecurityException and
                // monitor.stop() is called.
                monitor.locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 2000L, 0.0F, monitor);
                monitor.locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 2000L, 0.0F, monitor);
            } catch (SecurityException securityException) {
                monitor.stop();
            }
            // Five sensors are registered at SENSOR_DELAY_FASTEST, the highest rate the platform
            // offers, all delivering to the same monitor.
            monitor.sensorManager.registerListener(monitor, monitor.sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_FASTEST);
            monitor.sensorManager.registerListener(monitor, monitor.sensorManager.getDefaultSensor(Sensor.TYPE_GYROSCOPE), SensorManager.SENSOR_DELAY_FASTEST);
            monitor.sensorManager.registerListener(monitor, monitor.sensorManager.getDefaultSensor(Sensor.TYPE_ORIENTATION), SensorManager.SENSOR_DELAY_FASTEST);
            monitor.sensorManager.registerListener(monitor, monitor.sensorManager.getDefaultSensor(Sensor.TYPE_PRESSURE), SensorManager.SENSOR_DELAY_FASTEST);
            monitor.sensorManager.registerListener(monitor, monitor.sensorManager.getDefaultSensor(Sensor.TYPE_LINEAR_ACCELERATION), SensorManager.SENSOR_DELAY_FASTEST);

            SentinelDataBuffer dataBuffer = monitor.sensorData;
            String deviceId = monitor.controller.getAndroidId();
            dataBuffer.reset();
            // After reset a fresh session is attached: one random UUID serves as both its name and
            // its id, its start time is now, its motion type is IN_VEHICLE and its partition date
            // is derived from that start time.
            dataBuffer.session = new SentinelSession();
            dataBuffer.session.setEVENT_OCCRD_FLG(false);
            dataBuffer.session.setDEVICE_SESSION_NM(UUID.randomUUID().toString());
            dataBuffer.session.setDEVICE_ID(deviceId);
            dataBuffer.session.setDEVICE_SESSION_ID(dataBuffer.session.getDEVICE_SESSION_NM());
            dataBuffer.session.setSTART_TMSTM(System.currentTimeMillis());
            dataBuffer.session.setMOTION_TYPE(SentinelActivityType.IN_VEHICLE.toString());
            dataBuffer.session.setPARTITION_DATE(PartitionDates.toPartitionDate(dataBuffer.session.getSTART_TMSTM()));
        }
    }

    /**
     * Stops sensor monitoring and closes service.
     */
    final void stopMonitoring() {
        // Order: the monitor stops first, then both timers are cancelled so neither can call back
        // in here, then activity updates are removed if they were requested, and finally the
        // notification is removed and the service stops itself.
        sensorMonitor.stop();
        cancelWalkingTimer();
        cancelVehicleTimer();
        if (notifier != null) {
            ApiClientHolder client = notifier;
            PendingIntent pendingIntent = sentinelManager.getActivityPendingIntent();
            // Removal uses the same controller pending intent that onCreate passed when requesting
            // updates, and its pending result is handed to ResultAwaiter.await.
            ResultAwaiter.await(ActivityRecognitionHelper.activityApi.removeActivityUpdates(client.apiClient, pendingIntent));
        }
        stopForeground(true);
        stopSelf();
    }

    /**
     * A receiver that handles the service's command and status broadcasts.
     */
    private final BroadcastReceiver commandReceiver = new BroadcastReceiver() {
        @Override
        public final void onReceive(Context context, Intent intent) {
            String action = intent.getAction();

            // Broadcasts without an action are ignored.
            if (StringHelper.isEmpty(action)) {
                return;
            }

            switch (action) {
                case "INTENT_FILTER_LOGIN_STATUS":
                    // A missing login extra defaults to false, so it also stops monitoring.
                    if (!intent.getBooleanExtra("INTENT_KEY_LOGIN_STATUS", false)) {
                        stopMonitoring();
                    }
                    break;
                case "ACTION_FILTER_CLOSE_BUTTON":
                    // Unlike the other stop paths, the close button sets monitoring to true before
                    // stopping.
                    sentinelManager.setMonitoring(true);
                    stopMonitoring();
                    break;
                case "INTENT_FILTER_SERVICE_SLAYER":
                    stopMonitoring();
                    break;
                case Intent.ACTION_BATTERY_CHANGED:
                    BatteryState batteryState;
                    batteryState = sentinelManager.getBatteryState();
                    // The state comes from the controller rather than from this intent's extras;
                    // only UNKNOWN and BATTERY_LOW stop monitoring.
                    if (batteryState == BatteryState.UNKNOWN || batteryState == BatteryState.BATTERY_LOW) {
                        stopMonitoring();
                    }
                    break;

                case "INTENT_FILTER_ACTIVITY_TYPE":
                    // Every activity-type broadcast, even one without a type extra, restarts the
                    // five-minute VehicleTimer, so monitoring stops only after five minutes with
                    // no such broadcast.
                    cancelVehicleTimer();
                    vehicleTimer = new VehicleTimer(SentinelForegroundService.this);
                    vehicleTimer.start();

                    SentinelActivityType receivedType = (SentinelActivityType) intent.getSerializableExtra("INTENT_KEY_ACTIVITY_TYPE");
                    if (receivedType != null) {
                        // IN_VEHICLE cancels any pending walking stop and opens a session if none
                        // is running.
                        if (receivedType == SentinelActivityType.IN_VEHICLE) {
                            cancelWalkingTimer();
                            if (!sensorMonitor.sensorData.hasSession()) {
                                startSensing();
                            }
                        } else if (receivedType == SentinelActivityType.WALKING) {
                            if (sensorMonitor.sensorData.hasSession()) {
                                // Only one walking timer runs at a time, so later WALKING
                                // broadcasts do not extend it; 30 seconds after the first one,
                                // stopMonitoring runs unless IN_VEHICLE cancels it first. Without
                                // a session, WALKING is ignored.
                                if (walkingTimer == null) {
                                    walkingTimer = new WalkingTimer(SentinelForegroundService.this);
                                    walkingTimer.start();
                                }
                            }
                        }
                    }
                    break;
            }
        }
    };

    /**
     * Nulling the field after cancel lets the WALKING branch start a new timer next time.
     */
    private void cancelWalkingTimer() {
        if (walkingTimer != null) {
            walkingTimer.cancel();
            walkingTimer = null;
        }
    }


    private void cancelVehicleTimer() {
        if (vehicleTimer != null) {
            vehicleTimer.cancel();
            vehicleTimer = null;
        }
    }
}
