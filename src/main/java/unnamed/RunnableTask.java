/*
 * Marker interface: a Runnable with no added methods, implemented by AuthenticatedTask.
 */
package unnamed;

public interface RunnableTask extends Runnable {
}
