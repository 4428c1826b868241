/*
 * Sync step that keeps Sentinel registration and background activity detection in line with
 * entitlement. Each sync stores the entitlement result. When the DemoMode store reports active and
 * the user is entitled, an unregistered device is registered through the request manager, while a
 * registered one refreshes thresholds and schedules detection. Otherwise the detection job is
 * cancelled. Registration success returns through onRegistered, which records the flag and
 * schedules detection.
 */
package unnamed;

import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.os.Build;

import com.gm.gemini.model.Account;
import com.gm.gemini.model.Vehicle;
import com.gm.sentinel.sdk.models.SentinelRequestWrapper;
import com.gm.sentinel.sdk.models.SentinelUser;
import com.gm.sentinel.service.SentinelActivityDetectJob;
import com.squareup.okhttp.OkHttpClient;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import retrofit.client.OkClient;

public final class SentinelSyncTask extends BaseSyncTask implements SentinelCallback {
    private final SentinelRequestManager requestManager;
    private final AccountManager vehicleManager;
    private final DemoMode settingsStore;
    final PreferenceStore preferences;
    private final EntitlementChecker entitlementChecker;
    private final SentinelController context;

    public SentinelSyncTask(SentinelRequestManager requestManager, AccountManager vehicleManager, DemoMode settingsStore, PreferenceStore preferences, EntitlementChecker entitlementChecker, SentinelController context) {
        this.vehicleManager = vehicleManager;
        this.settingsStore = settingsStore;
        this.preferences = preferences;
        this.entitlementChecker = entitlementChecker;
        this.requestManager = requestManager;
        this.context = context;
    }

    @Override
    public final void sync() {
        boolean status = this.entitlementChecker.isMet();
        // The status is saved before any branch, so it is stored even when nothing else runs.
        this.preferences.putBoolean("SENTINEL_ENTITLEMENT_STATUS", status);
        if(this.settingsStore.isActive() && status) {
            // SENTINEL_DEV_REG_KEY is set only in onRegistered, so each sync retries registration
            // until one succeeds.
            if(!this.preferences.getBoolean("SENTINEL_DEV_REG_KEY", false)) {
                Account account = this.vehicleManager.getAccount();
                // Without an account, nothing is sent or scheduled this round.
                if(account != null) {
                    // This task is the callback, so a successful registration lands in
                    // onRegistered.
                    this.requestManager.sendRequest(new SentinelRequestWrapper(new SentinelUser(account.getAccountNumber(), collectVins(account), this.context.getAndroidId())), this);
                }
            } else {
                this.scheduleActivityDetectJob();
            }
        } else {
            JobScheduler scheduler = (JobScheduler) this.context.context.getSystemService("jobscheduler");
            if(scheduler != null) {
                // Cancels the same job id 20180805 that scheduleActivityDetectJob creates.
                scheduler.cancel(20180805);
            }
        }

    }

    /**
     * Fetches thresholds without a token and stores them via ThresholdCallback, schedules the
     * controller's alarm, then adds the periodic job unless one with the same id is already
     * pending.
     */
    private void scheduleActivityDetectJob() {
        (new SentinelRestServiceFactory()).createRestService(ServiceBaseUrl.get(this.context.context), "", new OkClient(new OkHttpClient())).getThreshold().doOnNext(new ThresholdCallback(this)).doOnError(NoOpSubscriber.NO_OP).subscribe(NoOpSubscriber.NO_OP, NoOpSubscriber.NO_OP);
        this.context.scheduleAlarm();
        JobScheduler scheduler = (JobScheduler)this.context.context.getSystemService("jobscheduler");
        // Only schedule the activity detection job when it is not already pending
        boolean jobPending = false;
        if(scheduler != null) {
            // The search stops at the first pending job with a matching id.
            Iterator<JobInfo> iterator = scheduler.getAllPendingJobs().iterator();

            while(iterator.hasNext()) {
                if(iterator.next().getId() == 20180805) {
                    jobPending = true;
                    break;
                }
            }
        }

        if(!jobPending) {
            SentinelController controller = this.context;
            ComponentName component = new ComponentName(controller.context, SentinelActivityDetectJob.class);
            JobInfo.Builder builder = new JobInfo.Builder(20180805, component);
            // Periods are 900000 ms (15 minutes) on API 26 and later, and 600000 ms (10 minutes)
            // before that.
            if(Build.VERSION.SDK_INT >= 26) {
                builder.setPeriodic(900000L);
            } else {
                builder.setPeriodic(600000L);
            }

            // Persisted jobs survive device reboots, which requires the app to hold the
            // boot-completed permission.
            builder.setPersisted(true);
            JobScheduler jobScheduler = (JobScheduler) controller.context.getSystemService("jobscheduler");
            if(jobScheduler != null) {
                jobScheduler.schedule(builder.build());
            }
        }

    }

    /**
     * Returns each vehicle's protected VIN in the account's iteration order; an account with no
     * vehicles gives an empty list.
     */
    private static List<String> collectVins(Account account) {
        ArrayList list = new ArrayList();
        Iterator iterator = account.vehicles().iterator();

        while(iterator.hasNext()) {
            Vehicle vehicle = (Vehicle)iterator.next();
            list.add(vehicle.getVinProtected());
        }

        return list;
    }

    @Override
    public final void onRegistered() {
        this.preferences.putBoolean("SENTINEL_DEV_REG_KEY", true);
        this.scheduleActivityDetectJob();
        // reportSuccess runs only after the flag is stored and the job has been scheduled.
        this.reportSuccess();
    }
}
