package unnamed;

/**
 * The tasks that refresh the app's data, run together.
 */
public interface RefreshTasks {
    void run();
}
