/*
 * Runs a Runnable; how it runs, and on which thread, is left to implementers.
 */
package unnamed;

public interface Executor {
    void execute(Runnable runnable);
}
