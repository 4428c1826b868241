/*
 * Guava predicate that accepts a notification whose non-null VIN equals the owning task's VIN;
 * null items and null VINs never match.
 */
package unnamed;

import com.google.common.base.Predicate;

final class VinMatcher implements Predicate {
    private final FetchBoundariesTask task;

    @Override
    public final boolean apply(Object item) {
        FetchBoundariesTask owner = this.task;
        FamilyLinkMetadata notification;
        return (notification = (FamilyLinkMetadata)item) != null && notification.vin != null && notification.vin.equals(owner.vin);
    }

    VinMatcher(FetchBoundariesTask task) {
        this.task = task;
    }
}
