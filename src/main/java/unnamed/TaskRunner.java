package unnamed;

/**
 * The app-wide executor for background tasks, as the presenters and their components name it.
 */
public interface TaskRunner extends TaskExecutor {
}
