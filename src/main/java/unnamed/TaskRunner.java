package unnamed;

/**
 * The helper every account alert presenter is built with; the app info component makes a new one
 * for each presenter.
 */
public final class TaskRunner {
}
