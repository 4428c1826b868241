package unnamed;

/**
 * Each transformer is one stateless instance shared across element types. The unchecked casts in
 * the getters hold because the lambdas only call b and a on the stream and never touch element
 * values.
 */
public class RxUtils {

    private static final String TAG = "bil";
    private static final gsc.c<Object, Object> IO_TO_MAIN_OBSERVABLE = observable -> observable.b(gxz.c()).a(gsm.a());
    private static final gsg.b<Object, Object> IO_TO_MAIN_SINGLE = single -> single.b(gxz.c()).a(gsm.a());
    private static final gsg.b<Object, Object> IO_TO_IO_SINGLE = single -> single.b(gxz.c()).a(gxz.c());

    private static final grx.c IO_TO_MAIN_COMPLETABLE = completable -> completable.b(gxz.c()).a(gsm.a());
    private static final grx.c IO_TO_IO_COMPLETABLE = completable -> completable.b(gxz.c()).a(gxz.c());

    /**
     * This is an instance method, unlike the static getters, and returns a new transformer on each
     * call.
     */
    public final <T> gsc.c<T, T> retryWhen(final gtb<? super gsc<? extends Throwable>, ? extends gsc<?>> subscribeWhen) {
        return new gsc.c<T, T>() {
            @Override
            public final gsc<T> call(gsc<T> observable) {
                return observable.e(subscribeWhen);
            }
        };
    }

    public static <T> gsc.c<T, T> ioToMainObservable() {
        return (gsc.c<T, T>) IO_TO_MAIN_OBSERVABLE;
    }

    public static <T> gsg.b<T, T> ioToMainSingle() {
        return (gsg.b<T, T>) IO_TO_MAIN_SINGLE;
    }

    public static grx.c ioToMainCompletable() {
        return IO_TO_MAIN_COMPLETABLE;
    }

    /**
     * Ignores completion and values; only onError has a body.
     */
    public static final class LoggingSubscriber extends gsi {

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
