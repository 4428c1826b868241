/*
 * Turns alarm, boot and activity-recognition broadcasts into control of the foreground service.
 * Alarm and boot intents reschedule the controller's alarm, and the alarm also requests activity
 * updates between sessions. Activity results are filtered and sorted down to one top record:
 * ordinal 0 with a count above 50 starts the service and broadcasts IN_VEHICLE, and ordinals 2, 7
 * or 8 broadcast WALKING. A dirty data store or disallowed tracking stops the service through a
 * permission-guarded broadcast.
 */
package com.gm.sentinel.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.gm.sentinel.enums.SentinelActivityType;
import com.google.android.gms.location.ActivityRecognitionResult;
import com.google.android.gms.location.DetectedActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import unnamed.ActivityRecognitionHelper;
import unnamed.ActivityRecord;
import unnamed.EventComparator;
import unnamed.SentinelComponent;
import unnamed.SentinelController;
import unnamed.SentinelDataBuffer;

public class SentinelActivityDetectionReceiver extends BroadcastReceiver {


    private SentinelController sentinelManager;
    private SentinelDataBuffer sessionTracker;


    @Override
    public void onReceive(Context context, Intent intent) {

        if (intent == null) {
            return;
        }
        // Both objects are fetched again on every broadcast rather than cached, and the
        // application context must implement SentinelComponent.
        sentinelManager = ((SentinelComponent)context.getApplicationContext()).getSentinelContext();
        sessionTracker = ((SentinelComponent)context.getApplicationContext()).getSentinelData();

        switch (intent.getAction()) {

            case "INTENT_SENTINEL_ALARM":

                /*No session in progress: request activity updates*/

                if(!sessionTracker.hasSession()){
                    // Skipped while a session is in progress, so recognition is requested only
                    // between sessions; the alarm is rescheduled either way.
                    ActivityRecognitionHelper.getInstance(context).requestActivityUpdates(sentinelManager.getActivityPendingIntent());
                }

                /*Reschedule the alarm*/
                sentinelManager.scheduleAlarm();
                break;

            case Intent.ACTION_BOOT_COMPLETED:

                /*Reschedule the alarm after a reboot*/
                sentinelManager.scheduleAlarm();
                break;

            case "INTENT_GOOGLE_ACTIVITY_TYPE":

                // Returns rather than breaks, so with tracking off no result is examined and only
                // the stop broadcast is sent.
                if(!sentinelManager.isTrackingAllowed()){
                    /*Tracking not allowed: stop the foreground service*/
                    sendServiceSlayerBroadcast();
                    return;
                }

                ActivityRecord topActivityItem = null;

                if (ActivityRecognitionResult.hasResult(intent)) {

                    ActivityRecognitionResult result = ActivityRecognitionResult.extractResult(intent);
                    List<DetectedActivity> detectedIntent = result.getProbableActivities();

                    SentinelController controller = sentinelManager;
                    List<ActivityRecord> activityItems = new ArrayList<>();
                    for (DetectedActivity activity : detectedIntent) {
                        // Types at or beyond the enum's length are dropped so that values()[type]
                        // cannot throw ArrayIndexOutOfBoundsException.
                        if (activity.getType() < SentinelActivityType.values().length) {
                            activityItems.add(new ActivityRecord(SentinelActivityType.values()[activity.getType()], activity.getConfidence()));
                        }
                    }
                    if (!activityItems.isEmpty()) {
                        // The first record after sorting with EventComparator wins; if every type
                        // was filtered out, topActivityItem stays null and nothing below runs.
                        Collections.sort(activityItems, new EventComparator(controller));
                        topActivityItem = activityItems.get(0);
                    }

                }

                if (topActivityItem != null) {

                    // Ordinals follow the detected activity type codes
                    if (topActivityItem.activityType.ordinal() == 0 && !sentinelManager.dataStore.dirty) {

                        // Strictly greater: a count of 51 starts or keeps the service and
                        // broadcasts IN_VEHICLE, while 50 does nothing.
                        if (topActivityItem.count > 50) {

                            if (!sentinelManager.isServiceRunning(SentinelForegroundService.class.getName())) {
                                Intent serviceIntent = new Intent(sentinelManager.context, SentinelForegroundService.class);
                                // From Android O a background start needs startForegroundService,
                                // after which the service must call startForeground, as its
                                // onCreate does when buildNotification returns a notification.
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                    sentinelManager.context.startForegroundService(serviceIntent);
                                } else {
                                    sentinelManager.context.startService(serviceIntent);
                                }
                            }
                            sentinelManager.broadcastActivityType(SentinelActivityType.IN_VEHICLE);
                        }
                    } else if (topActivityItem.activityType.ordinal() == 2 || topActivityItem.activityType.ordinal() == 7 || topActivityItem.activityType.ordinal() == 8) {
                        sentinelManager.setMonitoring(false);
                        sentinelManager.broadcastActivityType(SentinelActivityType.WALKING);
                    }

                    // Runs after either branch, so a dirty store stops a running service whatever
                    // the top activity is.
                    if (sentinelManager.dataStore.dirty) {
                        sendServiceSlayerBroadcast();
                    }
                }

                break;
        }
    }


    /**
     * The service's command receiver, registered with the same permission name, calls
     * stopMonitoring on INTENT_FILTER_SERVICE_SLAYER. Nothing is sent when the service is not
     * running.
     */
    private void sendServiceSlayerBroadcast() {

        if (sentinelManager.isServiceRunning(SentinelForegroundService.class.getName())) {

            Intent sentinelServiceSlayerIntent = new Intent("INTENT_FILTER_SERVICE_SLAYER");
            sentinelServiceSlayerIntent.putExtra("INTENT_KEY_SERVICE_SLAYER", 1234);
            sentinelManager.context.sendBroadcast(sentinelServiceSlayerIntent, sentinelManager.getPermissionName());
        }
    }
}
