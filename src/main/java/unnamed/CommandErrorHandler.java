/*
 * Acts as an RxJava error action that routes a Throwable by its exception type. Error and failure
 * exceptions have their response unwrapped and passed to the callback's onError or onFailure, and
 * an unexpected exception is posted on EventBus as a NetworkErrorEvent.
 */
package unnamed;

import rx.functions.Action1;
import de.greenrobot.event.EventBus;

public final class CommandErrorHandler implements Action1 {
    protected ResponseCallback callback;
    protected EventBus eventBus;

    public CommandErrorHandler(ResponseCallback responseCallback, EventBus eventBus) {
        callback = responseCallback;
        this.eventBus = eventBus;
    }

    @Override
    public final void call(Object obj) {
        // A non-Throwable argument throws ClassCastException; any Throwable of another type
        // matches no branch and has no effect.
        Throwable th = (Throwable) obj;
        if (th instanceof ErrorResponseException) {
            ErrorResponse2 response = ((ErrorResponseException) th).getResponse();
            callback.onError(response);
        } else if (th instanceof FailureResponseException) {
            ErrorResponse response2 = ((FailureResponseException) th).getResponse();
            callback.onFailure(response2);
        } else if (th instanceof UnexpectedException) {
            eventBus.post(new NetworkErrorEvent((UnexpectedException) th));
        }
    }
}
