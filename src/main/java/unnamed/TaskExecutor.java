package unnamed;

/**
 * The app-wide executor for background tasks.
 */
public interface TaskExecutor extends Executor {
}
