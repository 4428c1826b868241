/*
 * Fetches the sunset throttle for the device id in the extras and stores it in the account store.
 * The flag read at construction decides whether any event is posted. With the flag set, success
 * posts SunsetApplied and an error or failure posts SunsetFailed; without it the task posts
 * nothing.
 */
package unnamed;

import com.gm.gemini.sdk.service.MyGMAccountService;
import rx.Observable;
import de.greenrobot.event.EventBus;

public final class SunsetThrottleTask extends AuthenticatedTask {
    private final boolean shouldNotify;

    @Override
    public final void onSuccess(Object result) {
        // The response is stored whether or not the flag is set.
        this.dependencies.accountStore().setRemoteLinkSunset((RemoteLinkSunsetThrottleResponse)result);
        if(this.shouldNotify) {
            EventBus bus = this.dependencies.errorReporter();
            EnrollmentResponse.SunsetApplied applied = new EnrollmentResponse.SunsetApplied();
            bus.post(applied);
        }

    }

    public SunsetThrottleTask(AuthDependencies dependencies) {
        super(dependencies);
        // Read once into a final field, so the value at construction governs the whole task.
        this.shouldNotify = this.dependencies.hasFlag(MyGMAccountService.ExtraKey.SHOULD_NOTIFY);
    }

    @Override
    protected final void execute(String token) {
        AuthenticatedTask task = this;
        Observable call = this.dependencies.tokenFor(token).getRemoteLinkSunsetThrottle(this.dependencies.getString(MyGMAccountService.ExtraKey.DEVICE_ID));
        task.subscribeWithAuth(call);
    }

    @Override
    protected final void handleError(ErrorResponse2 error) {
        if(this.shouldNotify) {
            EventBus bus = this.dependencies.errorReporter();
            EnrollmentResponse.SunsetFailed failed = new EnrollmentResponse.SunsetFailed();
            bus.post(failed);
        }

    }

    @Override
    protected final void handleFailure(ErrorResponse failure) {
        if(this.shouldNotify) {
            EventBus bus = this.dependencies.errorReporter();
            EnrollmentResponse.SunsetFailed failed = new EnrollmentResponse.SunsetFailed();
            bus.post(failed);
        }

    }
}
