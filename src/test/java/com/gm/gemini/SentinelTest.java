/*
 * Drives the sentinel sensing feature under Robolectric. phoneReady sets up the device's locale,
 * id, location, sensors and battery; signedIn and startAgain let the app sync the account and
 * vehicle from the server. detect then feeds an activity recognition result through the pending
 * intent the app registered. driving chains these steps and builds the SentinelForegroundService
 * from its start intent. Tests then drive that service with sensor events, broadcasts and looper
 * time, and check the devices, sessions, events and readings the server recorded. The recognition
 * object is static and outlives a test, so stopRecognition removes any leftover registration
 * first. sensing consumes started-service intents, so each call sees only those started since the
 * previous call.
 */
package com.gm.gemini;

import static com.gm.gemini.AppDriver.launch;
import static com.gm.gemini.AppDriver.next;
import static com.gm.gemini.AppDriver.runServices;
import static com.gm.gemini.AppDriver.settle;
import static com.gm.gemini.AppDriver.signedIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlarmManager;
import android.app.Notification;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.location.LocationManager;
import android.os.BatteryManager;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.View;
import android.widget.FrameLayout;

import com.gm.sentinel.service.SentinelForegroundService;
import com.google.android.gms.location.ActivityRecognitionResult;
import com.google.android.gms.location.DetectedActivity;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.time.Duration;
import java.util.List;
import java.util.Locale;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;

import playservices.DeviceActivityRecognition;
import server.StubState;
import unnamed.ActivityRecognitionHelper;
import unnamed.DebugApplication;
import unnamed.R;

/**
 * Sentinel, the background sensing of driving events: an entitled owner's phone is registered and
 * its activity detection armed, detected driving starts the sensing service, a hard brake is
 * uploaded, and the notification's close button stops it.
 */
@RunWith(RobolectricTestRunner.class)
public class SentinelTest extends ServerTestBase.DemoModeOff {
    /**
     * phoneReady writes this as the device's ANDROID_ID; the server keys registered devices by it,
     * and sessions carry it as DEVICE_ID.
     */
    private static final String DEVICE = "a1b2c3d4e5f60708";

    @Before
    public void stopRecognition() {
        // Removing the registered pending intent leaves updates() null at the start of each test,
        // so the null checks in later tests reflect only that test's own steps.
        if (recognition().updates() != null) {
            recognition().removeActivityUpdates(null, recognition().updates());
        }
    }

    @Test
    public void anEntitledOwnerSignedInGetsThePhoneRegisteredAndDrivingDetectionArmed() throws Exception {
        phoneReady();
        signedIn();
        startAgain();
        startAgain();

        JsonObject device = server.state().sentinelDevices().get(DEVICE);
        assertEquals(StubState.ACCOUNT_NO, device.get("ACCOUNT_NUMBER").getAsString());
        assertEquals(StubState.VIN, device.getAsJsonArray("VINS").get(0).getAsString());
        // The thresholds the app fetched are kept as one string in its shared preferences, and
        // that string must name the HARD_BRAKE event type.
        assertTrue(app().getOmnibusSharedPreferenceFacade().getString("SENTINEL_THRESHOLD_KEY", "").contains("HARD_BRAKE"));
        // The job is looked up by its id and must be both periodic and persisted across reboots.
        JobInfo job = jobs().getPendingJob(20180805);
        assertTrue(job.isPeriodic() && job.isPersisted());

        // A boot broadcast, limited to the app's package, must leave an alarm scheduled. Firing
        // that alarm's PendingIntent must re-register activity updates with the same pending
        // intent that the sentinel context holds.
        app().sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED).setPackage(app().getPackageName()));
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(alarms()).getNextScheduledAlarm().operation.send();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(app().getSentinelContext().getActivityPendingIntent(), recognition().updates());
    }

    @Test
    public void drivingDetectedStartsTheSensingServiceWithItsNotificationAndANewSession() throws Exception {
        SentinelForegroundService service = driving();

        // The notification's custom content view is inflated into a throwaway FrameLayout so that
        // its texts can be read like any other screen.
        Notification notification = shadowOf(service).getLastForegroundNotification();
        View shown = notification.contentView.apply(app(), new FrameLayout(app()));
        assertTrue(AppDriver.texts(shown).contains(app().getString(R.string.app_name) + " is running"));
        // Gson turns the session into a JSON tree, so its fields are checked under their
        // serialized names.
        JsonObject session = new Gson().toJsonTree(app().getSentinelData().session).getAsJsonObject();
        assertEquals(DEVICE, session.get("DEVICE_ID").getAsString());
        assertEquals("IN_VEHICLE", session.get("MOTION_TYPE").getAsString());
    }

    @Test
    public void aHardBrakeOverTheFetchedThresholdUploadsTheSessionTheEventAndTheReadings() throws Exception {
        driving();
        // The session id is taken before any sensing, so the records uploaded later can be matched
        // to this session.
        String session = app().getSentinelData().session.getDEVICE_SESSION_ID();

        // The accelerometer reads 9.8 on z, about one g, and linear acceleration reads 19.6, twice
        // that. The test expects this spike to exceed the HARD_BRAKE threshold fetched from the
        // server.
        sense(Sensor.TYPE_ACCELEROMETER, 0f, 0f, 9.8f);
        sense(Sensor.TYPE_LINEAR_ACCELERATION, 0f, 0f, 19.6f);
        // Eleven seconds of looper time let the service's timed work run. settle is then given the
        // server state and a condition that both the event list and the readings list are
        // non-empty.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11));
        settle(server.state(), state -> !state.sentinelEvents().isEmpty() && !state.sentinelSensors().isEmpty());

        // The session must be flagged by EVENT_OCCRD_FLG. Exactly one event must exist, of type
        // HARD_BRAKE, in the same session, and the first readings upload must include
        // accelerometer data.
        assertTrue(server.state().sentinelSessions().get(session).get("EVENT_OCCRD_FLG").getAsBoolean());
        List<JsonObject> events = server.state().sentinelEvents();
        assertEquals(1, events.size());
        assertEquals(session, events.get(0).get("DEVICE_SESSION_ID").getAsString());
        assertEquals("HARD_BRAKE", events.get(0).get("EVENT_TYPE_CD").getAsString());
        assertTrue(server.state().sentinelSensors().get(0).get("DATA").getAsString().contains("ACCELEROMETER"));
    }

    @Test
    public void theNotificationsCloseButtonStopsSensingAndKeepsLaterDrivingFromRestartingIt() throws Exception {
        SentinelForegroundService service = driving();

        // The close button's action goes out as a plain broadcast, and idle delivers it to the
        // receiver the service registered.
        app().sendBroadcast(new Intent("ACTION_FILTER_CLOSE_BUTTON"));
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(shadowOf(service).isStoppedBySelf());
        assertTrue(shadowOf(sensors()).getListeners().isEmpty());
        assertNull(app().getSentinelData().session);
        assertNull(recognition().updates());
        // A confidence of 90 is above the 80 that starts sensing in driving(), so a null result
        // here comes from the close, not from low confidence.
        detect(DetectedActivity.IN_VEHICLE, 90);
        assertNull(sensing());
    }

    @Test
    public void unsureDetectionsAndAVehicleWithoutTheEntitlementStartNoSensing() throws Exception {
        phoneReady();
        signedIn();
        startAgain();
        // A confidence of 50 is below the 80 that driving() uses, so this unsure in-vehicle
        // detection must start nothing.
        detect(DetectedActivity.IN_VEHICLE, 50);
        assertNull(sensing());

        // Once the entitlement is revoked on the server, a restart syncs the change, and after
        // that even a confident detection starts no sensing.
        server.state().entitle(StubState.VIN, "SENTINEL_COLLECTION", false);
        startAgain();
        detect(DetectedActivity.IN_VEHICLE, 90);
        assertNull(sensing());
    }

    /**
     * Signed in, with the vehicle's entitlement fetched on the next start, the phone reports
     * driving: the sensing service the detection started is created.
     */
    private SentinelForegroundService driving() throws Exception {
        // phoneReady runs first so the device id, permission and sensors are in place when sign-in
        // and the restart reach the server.
        phoneReady();
        signedIn();
        startAgain();
        detect(DetectedActivity.IN_VEHICLE, 80);
        Intent started = sensing();
        assertNotNull(started);
        // buildService passes the start intent, but only create() is called, so the tests rely on
        // what the service's onCreate sets up.
        return Robolectric.buildService(SentinelForegroundService.class, started).create().get();
    }

    /**
     * The sensing service that the app started since the last look, or null; the account and
     * vehicle requests that the sync started meanwhile are passed over.
     */
    private static Intent sensing() {
        Intent started;
        do {
            // getNextStartedService pops started intents in order. For example, a queue of two
            // sync requests and then the sentinel start discards the first two and returns the
            // third; an emptied queue returns null.
            started = shadowOf(app()).getNextStartedService();
        } while (started != null && !SentinelForegroundService.class.getName().equals(started.getComponent().getClassName()));
        return started;
    }

    /** The phone in the US with location on and allowed, its sensors and a charged battery. */
    private static void phoneReady() {
        // The US locale, the fixed ANDROID_ID, the granted fine-location permission and an enabled
        // GPS provider are all set before the app is signed in.
        Locale.setDefault(Locale.US);
        Settings.Secure.putString(app().getContentResolver(), Settings.Secure.ANDROID_ID, DEVICE);
        shadowOf(app()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        shadowOf((LocationManager) app().getSystemService(Context.LOCATION_SERVICE)).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        // Each of the five sensor types is added to the shadow manager so that getDefaultSensor in
        // sense() finds it.
        for (int type : new int[] {Sensor.TYPE_ACCELEROMETER, Sensor.TYPE_GYROSCOPE, Sensor.TYPE_ORIENTATION,
                Sensor.TYPE_PRESSURE, Sensor.TYPE_LINEAR_ACCELERATION}) {
            shadowOf(sensors()).addSensor(ShadowSensor.newInstance(type));
        }
        // A discharging battery at level 80 of scale 100, 80 percent, is sent sticky, so a later
        // registerReceiver for ACTION_BATTERY_CHANGED gets it at once.
        Intent battery = new Intent(Intent.ACTION_BATTERY_CHANGED);
        battery.putExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_DISCHARGING);
        battery.putExtra(BatteryManager.EXTRA_LEVEL, 80);
        battery.putExtra(BatteryManager.EXTRA_SCALE, 100);
        app().sendStickyBroadcast(battery);
    }

    /** Opens the app again, as the user does later, and runs the requests it starts. */
    private static void startAgain() throws Exception {
        next(launch(new Intent()));
        runServices();
    }

    /** Play services' activity recognition reports the activity through the intent the app asked for it on. */
    private static void detect(int activity, int confidence) throws Exception {
        Intent result = new Intent();
        // The result carries one DetectedActivity with the given confidence, plus both a
        // wall-clock and an elapsed-realtime timestamp.
        result.putExtra("com.google.android.location.internal.EXTRA_ACTIVITY_RESULT",
                new ActivityRecognitionResult(new DetectedActivity(activity, confidence), System.currentTimeMillis(), SystemClock.elapsedRealtime()));
        // Sending the app's own PendingIntent delivers the result to whatever component the app
        // registered it for; idle then runs that delivery.
        app().getSentinelContext().getActivityPendingIntent().send(app(), 0, result);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void sense(int type, float x, float y, float z) {
        SensorManager manager = sensors();
        // The event's sensor comes from getDefaultSensor, so listeners see the requested type; the
        // three values fill x, y and z, and System.nanoTime() stamps the event.
        shadowOf(manager).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                .setSensor(manager.getDefaultSensor(type)).setValues(new float[] {x, y, z}).setTimestamp(System.nanoTime()).build());
    }

    private static DebugApplication app() {
        return (DebugApplication) RuntimeEnvironment.getApplication();
    }

    private static DeviceActivityRecognition recognition() {
        // The static activityApi is cast to DeviceActivityRecognition, whose updates() gives the
        // pending intent currently registered, or null.
        return (DeviceActivityRecognition) ActivityRecognitionHelper.activityApi;
    }

    private static SensorManager sensors() {
        return (SensorManager) app().getSystemService(Context.SENSOR_SERVICE);
    }

    private static JobScheduler jobs() {
        return (JobScheduler) app().getSystemService(Context.JOB_SCHEDULER_SERVICE);
    }

    private static AlarmManager alarms() {
        return (AlarmManager) app().getSystemService(Context.ALARM_SERVICE);
    }
}
