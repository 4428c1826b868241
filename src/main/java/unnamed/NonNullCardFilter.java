/*
 * Shared Rx predicate that keeps only non-null PlaceItem values, such as dropping the nulls
 * PoiToCardMapper returns.
 */
package unnamed;

import rx.functions.Func1;

public final class NonNullCardFilter implements Func1 {
    public static final Func1 instance = new NonNullCardFilter();

    @Override
    public final Object call(Object obj) {
        return ((PlaceItem) obj) != null;
    }

    private NonNullCardFilter() {
    }
}
