/*
 * A Dagger factory that returns the Context stored in a ServiceModule. If that module was built
 * with null, every get fails with a NullPointerException.
 */
package unnamed;

import android.content.Context;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ContextFactory implements Factory<Context> {
    private final ServiceModule module;

    public ContextFactory(ServiceModule module) {
        this.module = module;
    }

    @Override
    public final Context get() {
        return (Context) Preconditions.checkNotNull(module.context, "Cannot return null from a non-@Nullable @Provides method");
    }
}
