package unnamed;

import rx.Observable;
import rx.Subscriber;
import rx.exceptions.Exceptions;
import rx.functions.Func1;

/**
 * Passes each event through a function and emits the result. An exception thrown by the function
 * ends the stream with that error.
 *
 * @param <T> the type of the events received
 * @param <R> the type of the events emitted
 */
public final class MapOperator<T, R> implements Observable.Operator<R, T> {
    private final Func1<? super T, ? extends R> function;

    public MapOperator(Func1<? super T, ? extends R> function) {
        this.function = function;
    }

    @Override
    public Subscriber<? super T> call(final Subscriber<? super R> child) {
        return new Subscriber<T>(child) {
            private boolean done;

            @Override
            public void onCompleted() {
                if (!done) {
                    child.onCompleted();
                }
            }

            @Override
            public void onError(Throwable e) {
                if (!done) {
                    done = true;
                    child.onError(e);
                }
            }

            @Override
            public void onNext(T value) {
                R result;
                try {
                    result = function.call(value);
                } catch (Throwable e) {
                    Exceptions.throwIfFatal(e);
                    unsubscribe();
                    onError(e);
                    return;
                }
                child.onNext(result);
            }
        };
    }
}
