/*
 * Dagger factory that creates a new android Geocoder on each get call, bound to the Application
 * taken from its provider.
 */
package unnamed;

import android.app.Application;
import android.location.Geocoder;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class GeocoderFactory implements Factory<Geocoder> {
    private final GeocoderModule module;
    private final Provider<Application> applicationProvider;

    public GeocoderFactory(GeocoderModule module, Provider<Application> application) {
        this.module = module;
        this.applicationProvider = application;
    }

    @Override public final Geocoder get() {
        Application application = this.applicationProvider.get();
        // A freshly constructed object is never null, so this check always passes here; it keeps
        // the non-nullable provider contract.
        return Preconditions.checkNotNull(
                new Geocoder(application),
                "Cannot return null from a non-@Nullable @Provides method"
        );
    }
}
