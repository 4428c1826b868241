package unnamed;

/**
 * Decides whether a dashboard card is shown.
 */
public interface CardVisibility {

    boolean isVisible();
}
