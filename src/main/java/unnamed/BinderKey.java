/*
 * Wraps an IBinder as a TokenKey whose equality and hash code both come from the wrapped binder,
 * so binder-keyed maps work.
 */
package unnamed;

import android.os.IBinder;

final class BinderKey implements TokenKey {
    private final IBinder binder;

    BinderKey(IBinder binder) {
        this.binder = binder;
    }

    @Override
    public boolean equals(Object object) {
        return object instanceof BinderKey && ((BinderKey) object).binder.equals(binder);
    }

    @Override
    public int hashCode() {
        return binder.hashCode();
    }
}
