package unnamed;

import android.widget.CompoundButton;

import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CopyOnWriteArrayList;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Action0;
import rx.subscriptions.Subscriptions;

/**
 * Observables of a switch's checked changes.
 */
public final class SwitchObservables {

    private SwitchObservables() {
    }

    /**
     * Hands every checked change of a switch to each listener added, in the order they were added.
     * Set it as the switch's listener.
     */
    public static final class CheckedChangeMulticaster implements CompoundButton.OnCheckedChangeListener {
        private final List<CompoundButton.OnCheckedChangeListener> listeners = new CopyOnWriteArrayList<>();

        public void add(CompoundButton.OnCheckedChangeListener listener) {
            this.listeners.add(listener);
        }

        public void remove(CompoundButton.OnCheckedChangeListener listener) {
            this.listeners.remove(listener);
        }

        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            for (CompoundButton.OnCheckedChangeListener listener : this.listeners) {
                listener.onCheckedChanged(buttonView, isChecked);
            }
        }
    }

    /**
     * Emits the value state returns each time the switch behind changes changes; nothing is
     * emitted on subscription. An exception from state ends the stream with that error.
     */
    public static Observable<Boolean> checkedChanges(final Callable<?> state, final CheckedChangeMulticaster changes) {
        return Observable.create(new Observable.OnSubscribe<Boolean>() {
            @Override
            public void call(final Subscriber<? super Boolean> subscriber) {
                final CompoundButton.OnCheckedChangeListener listener = new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        if (subscriber.isUnsubscribed()) {
                            return;
                        }
                        try {
                            subscriber.onNext((Boolean) state.call());
                        } catch (Exception e) {
                            subscriber.onError(e);
                        }
                    }
                };
                changes.add(listener);
                subscriber.add(Subscriptions.create(new Action0() {
                    @Override
                    public void call() {
                        changes.remove(listener);
                    }
                }));
            }
        });
    }
}
