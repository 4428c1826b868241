package unnamed;

/**
 * Wraps the app router so the dashboard card can navigate by route key.
 */
public final class AssistRouterHolder
{

    final AppRouter router;

    public AssistRouterHolder(AppRouter appRouter)
    {
        router = appRouter;
    }
}
