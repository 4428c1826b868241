/*
 * Turns the response stream for one BLE request into calls on that request's callback. Each
 * response item is paired with the request in a BleResponseWrapper and delivered as a one-item
 * Observable; an error is delivered as an error Observable, and completion is ignored.
 */
package unnamed;

import rx.Observable;
import rx.Subscriber;

public abstract class BleCommand<T> implements BleCommandListener {
    private static final String TAG;
    public BleRequest<T> request;

    static {
        TAG = "bnq";
    }

    public BleCommand(BleRequest<T> request) {
        this.request = request;
    }

    @Override
    public final void subscribe(Observable<RefSource> responses) {
        // Errors end the stream and are passed to the callback as an error Observable.
        responses.subscribe(new Subscriber() {
            @Override
            public final void onCompleted() {
            }

            @Override
            public final void onError(Throwable error) {
                String tag = BleCommand.TAG;
                new StringBuilder("onBleCommandResponse Observable onError: exception: ").append(error.getMessage());
                BleCommand.this.request.callback.onResponse(Observable.error(error));
            }

            @Override
            public final void onNext(Object item) {
                // Items are cast to RefSource, so any other item type throws ClassCastException
                // here.
                RefSource response = (RefSource)item;
                BleResponseWrapper wrapper = new BleResponseWrapper(response, BleCommand.this.request);
                BleCommand.this.request.callback.onResponse(Observable.just(wrapper));
            }
        });
    }
}
