/*
 * Common contract for recording one exception as suppressed by another.
 */
package unnamed;

abstract class SuppressionStrategy {

    public abstract void addSuppressed(Throwable throwable, Throwable suppressed);

}
