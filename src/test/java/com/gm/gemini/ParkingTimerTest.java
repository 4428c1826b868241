/*
 * Drives the parking screen's meter timer and photo flow for a signed-in owner, checking effects
 * through Robolectric's alarm, notification and activity shadows. setTimer sets minutes in the
 * dialog's NumberPicker and confirms; the scheduled alarm is then read, cancelled, restored by a
 * boot broadcast to BootReceiver and fired by sending its PendingIntent. leave pauses and stops
 * the activity to mimic going home before the alarm fires, and both tests that leave end by
 * destroying the activity through the instrumentation. The private tap insists the labelled view
 * exists and is shown before clicking and idling.
 */
package com.gm.gemini;

import static com.gm.gemini.AppDriver.current;
import static com.gm.gemini.AppDriver.find;
import static com.gm.gemini.AppDriver.idle;
import static com.gm.gemini.AppDriver.texts;
import static com.gm.gemini.ParkingTest.signedInParking;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Instrumentation;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.provider.MediaStore;
import android.view.View;
import android.widget.NumberPicker;

import com.gm.plugin.parking.util.BootReceiver;

import androidx.test.platform.app.InstrumentationRegistry;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowNotificationManager;

import unnamed.ParkingFragment;

/** The parking screen's meter timer with its reminder, and the photo of the spot taken with the camera app. */
@RunWith(RobolectricTestRunner.class)
public class ParkingTimerTest extends ServerTestBase {

    @Test
    public void parkingShowsTheSetTimerButton() throws Exception {
        MainActivity main = signedInParking();
        assertTrue(texts(current(main).getView()).toString(), texts(current(main).getView()).contains("Set timer"));
    }

    @Test
    public void aTimerSetOnTheParkingScreenOutlastsARestartAndRemindsOfTheMeterWhenItEnds() throws Exception {
        MainActivity main = signedInParking();
        // before is read ahead of setTimer so the trigger can be bracketed: for 30 minutes it must
        // fall 30 × 60,000 = 1,800,000 ms after some moment between before and now.
        long before = System.currentTimeMillis();
        setTimer(main, 30);
        ShadowAlarmManager.ScheduledAlarm alarm = alarms().peekNextScheduledAlarm();
        assertTrue(alarm.getTriggerAtMs() >= before + 30 * 60_000L && alarm.getTriggerAtMs() <= System.currentTimeMillis() + 30 * 60_000L);

        // Once the app is left, the alarm is cancelled as a reboot would drop it; BOOT_COMPLETED
        // sent explicitly to BootReceiver must then schedule it again.
        leave(main);
        Application application = RuntimeEnvironment.getApplication();
        application.getSystemService(AlarmManager.class).cancel(alarm.operation);
        application.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED).setClass(application, BootReceiver.class));
        idle();
        // The restored alarm keeps the original trigger time instead of restarting the 30 minutes
        // from the boot.
        assertEquals(alarm.getTriggerAtMs(), alarms().peekNextScheduledAlarm().getTriggerAtMs());

        // Sending the saved operation fires the alarm by hand; the reminder must then be the first
        // posted notification.
        alarm.operation.send();
        idle();
        Notification reminder = notifications().getAllNotifications().get(0);
        assertEquals("Your parking meter timer has expired", shadowOf(reminder).getContentTitle().toString());
        // The content intent's saved intent carries the deep link back to the parking screen, and
        // the package manager must resolve it to MainActivity.
        Intent link = shadowOf(reminder.contentIntent).getSavedIntent();
        assertEquals("gemini://parking/show", link.getDataString());
        assertEquals(MainActivity.class.getName(), RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(link, 0).activityInfo.name);
        InstrumentationRegistry.getInstrumentation().callActivityOnDestroy(main);
    }

    @Test
    public void aCancelledTimerKeepsNoAlarmAndALateAlarmRemindsOfNothing() throws Exception {
        MainActivity main = signedInParking();
        setTimer(main, 30);
        ShadowAlarmManager.ScheduledAlarm alarm = alarms().peekNextScheduledAlarm();

        // Tapping Set timer while a timer runs and confirming must leave no scheduled alarm at
        // all.
        tap(main, "Set timer");
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(alarms().getScheduledAlarms().isEmpty());

        leave(main);
        // The operation captured before cancelling is still sent, as a late delivery would be, and
        // must post no notification.
        alarm.operation.send();
        idle();
        assertEquals(0, notifications().size());
        InstrumentationRegistry.getInstrumentation().callActivityOnDestroy(main);
    }

    @Test
    public void aPhotoTakenWithTheCameraAppIsStoredForTheSpot() throws Exception {
        MainActivity main = signedInParking();
        // A resolver for the image-capture action makes a camera app appear installed, so the
        // photo choice has something to start.
        ResolveInfo camera = new ResolveInfo();
        camera.activityInfo = new ActivityInfo();
        camera.activityInfo.packageName = "com.example.camera";
        camera.activityInfo.name = "Camera";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .addResolveInfoForIntent(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), camera);

        tap(main, "Add photo");
        tap(main, "Take photo");
        // The capture request is read from the activity's started-for-result queue; its
        // EXTRA_OUTPUT holds the URI the camera is told to write to.
        Intent capture = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        // RESULT_OK comes with no data intent, so the result cannot carry a photo URI and the
        // stored one must come from the capture request's output.
        shadowOf(main).receiveResult(capture, Activity.RESULT_OK, null);
        idle();

        // The stored photo URI must equal the EXTRA_OUTPUT URI handed to the camera, compared as
        // strings.
        String photo = capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT).toString();
        assertEquals(photo, ((ParkingFragment) current(main)).parkingModel.getPhotoUri());
    }

    /** Leaves the app for the home screen. */
    private static void leave(MainActivity main) {
        Instrumentation instrumentation = InstrumentationRegistry.getInstrumentation();
        // Pause then stop, in lifecycle order, leaving the activity stopped but not destroyed.
        instrumentation.callActivityOnPause(main);
        instrumentation.callActivityOnStop(main);
    }

    private static void setTimer(MainActivity main, int minutes) {
        tap(main, "Set timer");
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((NumberPicker) shadowOf(dialog).getView()).setValue(minutes);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    private static ShadowAlarmManager alarms() {
        return shadowOf(RuntimeEnvironment.getApplication().getSystemService(AlarmManager.class));
    }

    private static ShadowNotificationManager notifications() {
        return shadowOf(RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class));
    }

    private static void tap(MainActivity main, String label) {
        // The failure message lists the label with every text on screen; isShown also fails when
        // the view or any ancestor is hidden.
        View button = find(current(main).getView(), label);
        assertNotNull(label + " " + texts(current(main).getView()), button);
        assertTrue(label, button.isShown());
        button.performClick();
        idle();
    }
}
