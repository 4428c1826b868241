package unnamed;

/**
 * A smart alert shown on the dashboard. Priorities 10 to 15 are urgent alerts; 3 marks the
 * lowest shown kind.
 */
public class AlertCard {
    public int priority;
}
