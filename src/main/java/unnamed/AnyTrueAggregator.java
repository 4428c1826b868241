/*
 * Combines an array of Boolean values into one Boolean: true as soon as any element is true,
 * otherwise false, including for an empty array.
 */
package unnamed;

import rx.functions.FuncN;

final class AnyTrueAggregator implements FuncN {
    static final FuncN INSTANCE = new AnyTrueAggregator();

    private AnyTrueAggregator() {
    }

    @Override
    public final Object call(Object[] values) {
        for (Object value : values) {
            if (((Boolean) value).booleanValue()) {
                return Boolean.valueOf(true);
            }
        }
        return Boolean.valueOf(false);
    }
}
