/*
 * A Dagger factory that creates a new SmrfVehicleQuery, with no arguments, on every get; its null
 * check on a freshly built object never fails.
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SmrfVehicleQueryFactory implements Factory<SmrfVehicleQuery> {
    private final CommandModule module;

    public SmrfVehicleQueryFactory(CommandModule module) {
        this.module = module;
    }

    @Override
    public final SmrfVehicleQuery get() {
        return (SmrfVehicleQuery) Preconditions.checkNotNull(new SmrfVehicleQuery(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
