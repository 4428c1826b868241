package unnamed;

/**
 * A unit of work that can be handed to an executor. Implementations override either
 * {@link #execute()} or {@link #run()}; each one runs the other.
 */
public interface Task extends Runnable {

    default void execute() {
        run();
    }

    @Override
    default void run() {
        execute();
    }
}
