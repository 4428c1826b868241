package unnamed;

import rx.subjects.BehaviorSubject;

/**
 * Holds the latest state of something and passes each new state on to its observers.
 */
public final class StateSubject<T> {
    private final BehaviorSubject<T> subject = BehaviorSubject.create();

    public final void onNext(T state) {
        subject.onNext(state);
    }
}
