/*
 * Runs Sentinel requests one at a time. sendRequest queues the request while busy; otherwise it
 * marks the manager busy and runs a refresh task on the executor. That task obtains a token, then
 * performRequest sends the data through a freshly built Retrofit service. The success and failure
 * handlers each start the next queued request, and busy is cleared only when the queue is empty.
 */
package unnamed;

import android.app.Application;

import com.gm.gemini.model.AccountKey;
import com.gm.sentinel.enums.ErrorType;
import com.gm.sentinel.sdk.models.SentinelRequestWrapper;
import com.squareup.okhttp.OkHttpClient;

import java.util.ArrayList;
import java.util.List;

import retrofit.client.OkClient;

public final class SentinelRequestManager {
    private final AccountRepository authService;
    private final Executor scheduler;
    /**
     * FIFO queue; the entry at index 0 is sent next.
     */
    protected final List<PendingRequest2> pendingRequests;
    /**
     * True from the first send until the queue drains or clearPending runs.
     */
    protected boolean busy;
    private ClientConfig serviceConfig;
    private ServiceComponent accountProvider;
    AuthManager accountKeyStore;
    
    public SentinelRequestManager(Application application, AccountRepository authService, Executor scheduler) {
        this.authService = authService;
        this.scheduler = scheduler;
        this.pendingRequests = new ArrayList();
        this.busy = false;
        // The config, account provider and key store are set only when the application implements
        // AppComponent2.
        if(application instanceof AppComponent2) {
            AppComponent2 component = (AppComponent2)application;
            this.serviceConfig = component.clientConfig();
            this.accountProvider = component.aligMediaPlayerClickListener();
            this.accountKeyStore = component.hourLayoutViewModel();
        }

    }

    final AccountKey getAccountKey() {
        return this.accountProvider.getAccountKey();
    }

    public final void sendRequest(final SentinelRequestWrapper wrapper, final SentinelCallback callback) {
        if(this.busy) {
            this.pendingRequests.add(new PendingRequest2(wrapper, callback));
        } else {
            // busy is set before the task is queued, so any call arriving meanwhile is queued
            // instead of sent.
            this.busy = true;
            AccountKeyReadyAction action = new AccountKeyReadyAction() {
                @Override
                public final void execute() {
                    performRequest(wrapper, callback);
                }
            };
            this.scheduler.execute(new AccountKeyRefreshTask(this, action));
        }

    }

    private void sendNextPending() {
        if(!this.pendingRequests.isEmpty()) {
            // Queued requests go straight to performRequest without another token refresh. The
            // entry is removed only after the call has been started.
            this.performRequest((this.pendingRequests.get(0)).request, (this.pendingRequests.get(0)).callback);
            this.pendingRequests.remove(0);
        } else {
            // Example: with one queued request, the first completion sends it; the second
            // completion finds the queue empty and clears busy.
            this.busy = false;
        }

    }

    /**
     * Drops queued requests and clears busy. A request already in flight still reaches its
     * handlers, which then call sendNextPending.
     */
    public final void clearPending() {
        this.pendingRequests.clear();
        this.busy = false;
    }

    /**
     * Builds a new service per call using the current account's access token. Errors go to
     * FailureHandler and results to SuccessHandler, and both subscriber actions ignore their
     * values.
     */
    final void performRequest(SentinelRequestWrapper wrapper, SentinelCallback callback) {
        (new SentinelRestServiceFactory()).createRestService(this.serviceConfig.getServiceUrl(), this.authService.getAccountInfo(this.getAccountKey()).accessToken, new OkClient(new OkHttpClient())).sendData(wrapper).doOnError(new FailureHandler(this, callback)).doOnNext(new SuccessHandler(this, callback)).subscribe(NoOpSubscriber.NO_OP, NoOpSubscriber.NO_OP);
    }

    final void handleFailure(Throwable error) {
        // On a tokenRequired error (HTTP 401), the key store's credentials for the current account
        // key are cleared before the queue moves on.
        if(error instanceof SentinelRequestException && ((SentinelRequestException)error).errorInfo.errorType == ErrorType.tokenRequired) {
            AccountKey key = this.getAccountKey();
            if(key != null) {
                this.accountKeyStore.clearCredentials(key);
            }
        }

        this.sendNextPending();
    }

    final void handleSuccess(SentinelCallback callback) {
        // The callback is notified before the next queued request starts.
        callback.onRegistered();
        this.sendNextPending();
    }

}
