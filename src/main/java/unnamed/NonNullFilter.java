package unnamed;

/**
 * Stateless, so one shared instance serves every caller; passes only non-null objects.
 */
final class NonNullFilter implements fso
{
    static final fso INSTANCE = new NonNullFilter();

    private NonNullFilter()
    {
    }

    @Override
    public final boolean a(Object object)
    {
        return object != null;
    }
}
