package unnamed;

import de.greenrobot.event.EventBus;
import rx.functions.Action1;

/**
 * Error handler of an authenticated task's request; it routes the error as CommandErrorHandler
 * does: error responses to onError, failure responses to onFailure, unexpected exceptions to the
 * event bus.
 */
public final class ErrorHandler3 implements Action1<Throwable> {
    private final CommandErrorHandler handler;

    public ErrorHandler3(ResponseCallback callback, EventBus eventBus) {
        this.handler = new CommandErrorHandler(callback, eventBus);
    }

    @Override
    public final void call(Throwable throwable) {
        this.handler.call(throwable);
    }
}
