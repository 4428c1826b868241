/*
 * Delegates suppression to the platform's own Throwable.addSuppressed.
 */
package unnamed;

final class SystemSuppressionStrategy extends SuppressionStrategy {

    @Override
    public void addSuppressed(Throwable throwable, Throwable suppressed) {
        throwable.addSuppressed(suppressed);
    }
}
