/*
 * Guava predicate that accepts any non-null object, shared through a single instance.
 */
package unnamed;

import com.google.common.base.Predicate;

final class NonNullFilter implements Predicate
{
    static final Predicate INSTANCE = new NonNullFilter();

    private NonNullFilter()
    {
    }

    @Override
    public final boolean apply(Object object)
    {
        return object != null;
    }
}
