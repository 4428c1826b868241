/*
 * Wraps the Android context and injected collaborators that gate and drive a monitoring feature.
 * It reads battery state, decides whether tracking may run, builds a status notification, sends
 * permission-protected broadcasts and schedules a wake-up alarm. isTrackingAllowed combines
 * region, login, entitlement, location permission, GPS and battery checks, and scheduleAlarm
 * proceeds only when it returns true. The alarm and activity PendingIntents target the same
 * receiver class and are told apart by their action strings and request codes.
 */
package unnamed;

import android.Manifest;
import android.app.AlarmManager;
import android.app.Notification;
import android.app.PendingIntent;
import android.app.TaskStackBuilder;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.os.BatteryManager;
import android.os.Build;
import android.provider.Settings;
import android.widget.RemoteViews;

import com.gm.sentinel.enums.BatteryState;
import com.gm.sentinel.enums.SentinelActivityType;
import com.gm.sentinel.sdk.models.SentinelThreshold;
import com.gm.sentinel.service.SentinelActivityDetectionReceiver;

import java.util.Collections;
import java.util.List;
import java.util.Locale;

public class SentinelController {

    private final AuthManager sessionManager;
    public final Context context;
    public final PreferenceStore preferences;
    public final SentinelDataBuffer dataStore;
    private final IntentHelper intentHelper;
    private BrandState userSession;
    private final LocaleResolver3 localeProvider;
    private final EntitlementChecker featureGate;
    /**
     * Default returned by getIntExtra when a battery extra is absent.
     */
    private final int unsetValue = -1;
    private final int initialState = 1;

    public SentinelController(Context context, SentinelDataBuffer dataStore, IntentHelper intentHelper, PreferenceStore preferences, LocaleResolver3 locale, AuthManager sessionManager, EntitlementChecker featureGate, BrandState userSession) {
        this.context = context;
        this.dataStore = dataStore;
        this.featureGate = featureGate;
        this.intentHelper = intentHelper;
        this.preferences = preferences;
        this.localeProvider = locale;
        this.sessionManager = sessionManager;
        this.userSession = userSession;
    }

    public final boolean isServiceRunning(String classname) {
        return intentHelper.isServiceRunning(classname);
    }

    public final BatteryState getBatteryState() {
        IntentFilter intentFilter = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);
        // Registering a null receiver for the sticky battery broadcast returns its last Intent
        // without subscribing. Null means none is available, which yields UNKNOWN.
        Intent status = this.context.registerReceiver(null, intentFilter);
        if (status == null) {
            return BatteryState.UNKNOWN;
        }
        int chargingStatus = status.getIntExtra(BatteryManager.EXTRA_STATUS, unsetValue);
        int charge = status.getIntExtra(BatteryManager.EXTRA_LEVEL, unsetValue);
        int max = status.getIntExtra(BatteryManager.EXTRA_SCALE, unsetValue);
        // Level divided by scale gives a fraction: level 12 on scale 100 is 0.12, which is below
        // the 0.15 cutoff.
        float batteryPercent = (float) charge / max;
        boolean isCharging = (chargingStatus == BatteryManager.BATTERY_STATUS_CHARGING);
        // Charging takes precedence over the other checks, so a low battery that is charging
        // reports POWER_CONNECTED.
        if (isCharging) {
            return BatteryState.POWER_CONNECTED;
        }
        boolean isFull = chargingStatus == BatteryManager.BATTERY_STATUS_FULL;
        boolean hasLowCharge = batteryPercent <= 0.15;
        // A full status overrides a low percentage; otherwise a fraction of 0.15 or less is
        // BATTERY_LOW.
        if (!isFull && hasLowCharge) {
            return BatteryState.BATTERY_LOW;
        }
        return BatteryState.BATTERY_OKAY;
    }

    /**
     * Only sets a flag on the shared data buffer. The monitor calls this with true when a location
     * fix lies outside every region.
     */
    public final void setMonitoring(boolean dirty) {
        this.dataStore.dirty = dirty;
    }

    /**
     * Fallback used when no stored thresholds parse: a single threshold built from 1.5 and
     * "DEFAULT", given id 9999, in an immutable one-element list.
     */
    public static List<SentinelThreshold> defaultThresholds() {
        SentinelThreshold defaultData = new SentinelThreshold(1.5, "DEFAULT");
        defaultData.setId(9999);
        return Collections.singletonList(defaultData);
    }

    /**
     * Requires all of the following: default locale country US, not logged out, entitlement met,
     * fine location permission granted, and GPS provider enabled. The checks short-circuit in that
     * order, so the battery is read only when the rest pass, and it must then be neither low nor
     * unknown.
     */
    public final boolean isTrackingAllowed() {
        LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        String region = Locale.getDefault().getCountry();
        boolean isUS = StringUtil.isNotEmpty(region) && region.equalsIgnoreCase("US");
        if (isUS && !this.sessionManager.isLoggedOut() && this.featureGate.isMet()
                && PermissionHelper.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                && lm != null && lm.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            BatteryState batteryState = this.getBatteryState();
            boolean batterySafe = batteryState != BatteryState.BATTERY_LOW && batteryState != BatteryState.UNKNOWN;
            if (batterySafe) {
                return true;
            }
        }
        return false;
    }

    public final Notification buildNotification() {
        String brand = intentHelper.getAppName().toString();
        RemoteViews remoteViews =
                new RemoteViews(context.getPackageName(), R.layout.sentinel_notification_layout);
        remoteViews.setTextViewText(R.id.tvSentinelBrand, brand);
        remoteViews.setTextViewText(R.id.tvSentinelMessage, brand + " is running");
        remoteViews.setImageViewResource(R.id.ivSentinelMain, 2131231303);
        // The close button fires the ACTION_FILTER_CLOSE_BUTTON broadcast.
        Intent snoozeIntent = new Intent("ACTION_FILTER_CLOSE_BUTTON");
        PendingIntent snoozePendingIntent = PendingIntent.getBroadcast(context, 0, snoozeIntent, 0);
        remoteViews.setOnClickPendingIntent(R.id.btnSentinelClose, snoozePendingIntent);
        TaskStackBuilder stackBuilder = TaskStackBuilder.create(context);
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // The launch intent can be null, in which case nothing is added to the task stack.
        if (intent != null) {
            stackBuilder.addNextIntentWithParentStack(intent);
        }
        // Serves as the request code of the tap PendingIntent; FLAG_UPDATE_CURRENT updates an
        // existing matching one in place.
        final int notificationMax = 1;
        PendingIntent resultPendingIntent = PendingIntent.getActivity(
                context,
                notificationMax,
                intent,
                PendingIntent.FLAG_UPDATE_CURRENT);

        NotificationBuilders.Builder mBuilder = new NotificationBuilders.Builder(context, "DefaultNotificationChannel")
                .setSmallIcon(2131230817);

        // The custom RemoteViews layout is assigned directly as the notification's content view.
        mBuilder.notification.contentView = remoteViews;

        mBuilder.contentIntent = resultPendingIntent;

        return mBuilder.createBuildHelper().build();
    }

    public final String getAndroidId() {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /**
     * Broadcasts true when the session is not logged out; only receivers holding the permission
     * from getPermissionName get it.
     */
    public final void sendLoginStatus() {
        Intent intent = new Intent("INTENT_FILTER_LOGIN_STATUS");
        intent.putExtra("INTENT_KEY_LOGIN_STATUS", !sessionManager.isLoggedOut());
        context.sendBroadcast(intent, getPermissionName());
    }

    /**
     * Request code 0 with FLAG_UPDATE_CURRENT means repeated calls yield one matching
     * PendingIntent, updated in place.
     */
    public final PendingIntent getActivityPendingIntent() {
        Intent intent = new Intent(context, SentinelActivityDetectionReceiver.class);
        intent.setAction("INTENT_GOOGLE_ACTIVITY_TYPE");
        return PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
    }

    public final void broadcastActivityType(SentinelActivityType activityType) {
        Intent intent = new Intent("INTENT_FILTER_ACTIVITY_TYPE");
        intent.putExtra("INTENT_KEY_ACTIVITY_TYPE", activityType);
        context.sendBroadcast(intent, getPermissionName());
    }

    /**
     * Schedules a single wake-up 300000 ms (five minutes) ahead and picks the API by platform
     * level. It uses set below KitKat, setExact from KitKat up to M, and setExactAndAllowWhileIdle
     * from M on, so the alarm also fires while the device is idle.
     */
    public final void scheduleAlarm() {
        // No alarm is set when any tracking condition fails.
        if (!isTrackingAllowed()) {
            return;
        }
        try {
            AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
            if (alarmManager != null) {
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
                    alarmManager.set(AlarmManager.RTC_WAKEUP,
                            System.currentTimeMillis() + 300000L,
                            buildAlarmIntent());
                } else if (Build.VERSION_CODES.KITKAT <= Build.VERSION.SDK_INT && Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                    alarmManager.setExact(AlarmManager.RTC_WAKEUP,
                            System.currentTimeMillis() + 300000L,
                            buildAlarmIntent());
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + 300000L, buildAlarmIntent());
                }
            }
        } catch (Exception e) {
            SentinelController.class.getName();
        }
    }

    /**
     * The fixed request code and action keep this PendingIntent separate from the activity one.
     * FLAG_UPDATE_CURRENT returns the same PendingIntent each time, so a new schedule replaces the
     * pending alarm instead of adding another.
     */
    private PendingIntent buildAlarmIntent() {
        Intent intent = new Intent(context, SentinelActivityDetectionReceiver.class);
        intent.setAction("INTENT_SENTINEL_ALARM");
        return PendingIntent.getBroadcast(context, 20180804
                , intent, PendingIntent.FLAG_UPDATE_CURRENT);
    }

    /**
     * Permission string used by both broadcasts: the application id with ".sentinel_permission"
     * appended.
     */
    public final String getPermissionName() {
        return intentHelper.getApplicationId() + ".sentinel_permission";
    }
}
