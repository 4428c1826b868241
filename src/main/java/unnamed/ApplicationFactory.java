/*
 * A Dagger factory that hands out the Application held by an ApplicationModule. Instances can be
 * made only through create, since the constructor is private.
 */
package unnamed;

import android.app.Application;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationFactory implements Factory<Application> {
    private final ApplicationModule module;

    private ApplicationFactory(ApplicationModule module) {
        this.module = module;
    }

    public static ApplicationFactory create(ApplicationModule module) {
        return new ApplicationFactory(module);
    }

    @Override
    public final Application get() {
        // Reads the module's field on every call, so a module built with a null application fails
        // here with a NullPointerException, not when it is constructed.
        return (Application) Preconditions.checkNotNull(module.application, "Cannot return null from a non-@Nullable @Provides method");
    }
}
