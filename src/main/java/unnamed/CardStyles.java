package unnamed;

/**
 * Picks the style of the container a dashboard card is shown in.
 */
public final class CardStyles {
    private CardStyles() {
    }

    /**
     * true gives the plain dashboard card style, false the brand one, as AssistDashboardCard
     * chooses between them.
     */
    public static int getStyle(boolean dashboardStyle) {
        return dashboardStyle ? R.style.dashboardCard : R.style.brandDashboardCard;
    }
}
