package unnamed;

/**
 * A dashboard card that gives the style of the container it is shown in.
 */
public interface StyledDashboardCard {
    int getDashboardCardStyle();
}
