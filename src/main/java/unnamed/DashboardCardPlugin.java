package unnamed;

/**
 * A plugin whose dashboard card the key fob screens provide.
 */
public interface DashboardCardPlugin extends DashboardCardContract {
}
