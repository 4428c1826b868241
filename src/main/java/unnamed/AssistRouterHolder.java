/*
 * Wraps the app Navigator so the dashboard card's click listener can reach it.
 */
package unnamed;

public final class AssistRouterHolder
{

    final Navigator router;

    public AssistRouterHolder(Navigator appRouter)
    {
        router = appRouter;
    }
}
