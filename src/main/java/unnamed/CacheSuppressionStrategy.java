/*
 * Records a suppressed exception against its owner in a shared weak-keyed cache rather than on the
 * throwable itself. It rejects self-suppression and null before storing.
 */
package unnamed;

final class CacheSuppressionStrategy extends SuppressionStrategy {

    private final SuppressedExceptionCache cache = new SuppressedExceptionCache();

    @Override
    public void addSuppressed(Throwable throwable, Throwable suppressed) {
        if (suppressed == throwable) {
            throw new IllegalArgumentException("Self suppression is not allowed.", suppressed);
        }
        if (suppressed == null) {
            throw new NullPointerException("The suppressed exception cannot be null.");
        }
        cache.getSuppressedList(throwable).add(suppressed);
    }
}
