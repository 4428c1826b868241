/*
 * Shared stateless Func2 that returns true when two strings differ; both arguments are cast to
 * String.
 */
package unnamed;

import rx.functions.Func2;

/**
 * Function that tells whether two strings differ.
 *
 */
public final class NotEqualsFunction implements Func2 {
    public static final Func2 INSTANCE = new NotEqualsFunction();

    private NotEqualsFunction() {
    }

    @Override
    public final Object call(final Object stringA, final Object stringB) {
        final String valueA = (String) stringA;
        final String valueB = (String) stringB;

        // compareTo is 0 only for equal strings; for example "a" and "b" give a non-zero value, so
        // the result is true.
        final int comparison = valueA.compareTo(valueB);

        return comparison != 0;
    }
}
