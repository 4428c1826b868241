/*
 * Met exactly when the injected demo mode is not active; the mode is read fresh on each call.
 */
package unnamed;

public final class InverseCondition
    implements Condition
{

    private final DemoMode connection;

    public InverseCondition(DemoMode demomode)
    {
        connection = demomode;
    }

    @Override
    public final boolean isMet()
    {
        return !connection.isActive();
    }
}
