/*
 * Weak map key that compares throwables by identity. The identity hash is captured at
 * construction, so hashCode stays stable after the referent is collected. equals requires the same
 * class, a matching hash and the same referent.
 */
package unnamed;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;

final class ThrowableWeakKey extends WeakReference<Throwable> {

    private final int identityHash;

    public ThrowableWeakKey(Throwable referent, ReferenceQueue<Throwable> referenceQueue) {
        super(referent, referenceQueue);

        if (referent == null) {
            throw new NullPointerException("The referent cannot be null");
        }
        this.identityHash = System.identityHashCode(referent);
    }

    @Override
    public int hashCode() {
        return identityHash;
    }

    @Override
    public boolean equals(Object that) {
        if (that == null || that.getClass() != this.getClass()) { // precise test.
            return false;
        }
        if (this == that) {
            return true;
        }
        ThrowableWeakKey referenceThat = (ThrowableWeakKey) that;

        // After collection get() returns null, so a cleared key equals only itself or another
        // cleared key with the same hash.
        return (this.identityHash == referenceThat.identityHash)
                && (this.get() == referenceThat.get());
    }

}
