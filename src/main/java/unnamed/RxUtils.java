/*
 * Supplies reusable RxJava transformers, applied through compose, that subscribe on the io
 * scheduler and deliver on the Android main thread or back on io. It also offers a retry
 * transformer, a transformer for a caller-chosen subscribe scheduler, and a subscriber that
 * discards every signal it receives.
 */
package unnamed;

import rx.Completable;
import rx.Observable;
import rx.Scheduler;
import rx.Single;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * Each transformer is one stateless instance shared across element types. The unchecked casts in
 * the getters hold because the lambdas only call subscribeOn and observeOn on the stream and never touch element
 * values.
 */
public class RxUtils {

    private static final String TAG = "bil";
    private static final Observable.Transformer<Object, Object> IO_TO_MAIN_OBSERVABLE = observable -> observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    private static final Single.Transformer<Object, Object> IO_TO_MAIN_SINGLE = single -> single.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    private static final Single.Transformer<Object, Object> IO_TO_IO_SINGLE = single -> single.subscribeOn(Schedulers.io()).observeOn(Schedulers.io());

    private static final Completable.Transformer IO_TO_MAIN_COMPLETABLE = completable -> completable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    private static final Completable.Transformer IO_TO_IO_COMPLETABLE = completable -> completable.subscribeOn(Schedulers.io()).observeOn(Schedulers.io());

    /**
     * Wraps retryWhen so that it can be applied through compose. subscribeWhen receives the stream
     * of errors, and the source is resubscribed each time the observable it returns emits.
     */
    public final <T> Observable.Transformer<T, T> retryWhen(final Func1<? super Observable<? extends Throwable>, ? extends Observable<?>> subscribeWhen) {
        return new Observable.Transformer<T, T>() {
            @Override
            public final Observable<T> call(Observable<T> observable) {
                return observable.retryWhen(subscribeWhen);
            }
        };
    }

    /**
     * Subscribes on the given scheduler, but always observes on the main thread whatever scheduler
     * is passed.
     */
    public final <T> Observable.Transformer<T, T> scheduleOn(final Scheduler scheduler) {
        return observable -> observable.subscribeOn(scheduler).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Every element type gets the same shared instance.
     */
    public static <T> Observable.Transformer<T, T> ioToMainObservable() {
        return (Observable.Transformer<T, T>) IO_TO_MAIN_OBSERVABLE;
    }

    public static <T> Single.Transformer<T, T> ioToMainSingle() {
        return (Single.Transformer<T, T>) IO_TO_MAIN_SINGLE;
    }

    public static Completable.Transformer ioToMainCompletable() {
        return IO_TO_MAIN_COMPLETABLE;
    }

    /**
     * A raw Subscriber that accepts any element type. Because onError is overridden, an error ends
     * the subscription without being rethrown.
     */
    public static final class LoggingSubscriber extends Subscriber {

        @Override
        public final void onCompleted() {
        }

        @Override
        public final void onError(Throwable throwable) {
            String tag = TAG;
            new StringBuilder("Subscriber onError invoked with exception: ").append(throwable.getMessage());
        }

        @Override
        public final void onNext(Object object) {
        }
    }
}
