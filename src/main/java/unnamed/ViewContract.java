package unnamed;

/**
 * Marks a plugin that contributes a card to the dashboard.
 */
public interface ViewContract {
}
