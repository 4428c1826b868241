/*
 * Gathers Boolean change observables from several views and merges them into one that emits true
 * whenever the latest value of any source is true.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import rx.Observable;

public final class ViewChangeObservableCombiner {
    private List<Observable<Boolean>> observables = new ArrayList<>();

    public interface ViewChangeObservable {
        Observable getViewChangeObservable();
    }

    public final ViewChangeObservableCombiner addAll(List<ViewChangeObservable> list) {
        for (ViewChangeObservable viewChangeObservable : list) {
            this.observables.add(viewChangeObservable.getViewChangeObservable());
        }
        return this;
    }

    public final Observable<Boolean> combine() {
        // combineLatest emits only after every source has emitted at least once.
        return Observable.combineLatest(this.observables, AnyTrueAggregator.INSTANCE);
    }
}
