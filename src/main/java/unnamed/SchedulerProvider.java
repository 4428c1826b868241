package unnamed;

import rx.Completable;
import rx.Observable;
import rx.Scheduler;
import rx.schedulers.Schedulers;

/**
 * The schedulers background work runs on: the I/O scheduler for the work, the main thread for
 * its results.
 */
public class SchedulerProvider {

    public Scheduler scheduler() {
        return Schedulers.io();
    }

    public static Completable.Transformer completableSchedulers() {
        return RxUtils.ioToMainCompletable();
    }

    public static <T> Observable.Transformer<T, T> observableSchedulers() {
        return RxUtils.ioToMainObservable();
    }
}
