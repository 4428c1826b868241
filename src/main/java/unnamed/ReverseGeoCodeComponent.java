/*
 * Dagger component that fills the addressResolver field of a ReverseGeoCodeService. It takes the
 * Application and EventBus from an AppDependencies object given through the Builder. It builds one
 * Geocoder, cached by DoubleCheck, that every injection shares, while each injection gets a new
 * AddressResolver.
 */
package unnamed;

import android.app.Application;
import android.location.Geocoder;

import com.gm.gemini.plugin_common_resources.location.ReverseGeoCodeService;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ReverseGeoCodeComponent implements ReverseGeoCodeMembersInjector {
    private AppDependencies appComponent;
    private ApplicationProvider applicationProvider;
    private Provider<Geocoder> geocoderProvider;

    public ReverseGeoCodeComponent(Builder builder, byte marker) {
        this(builder);
    }

    private ReverseGeoCodeComponent(Builder builder) {
        this.appComponent = builder.appComponent;
        this.applicationProvider = new ApplicationProvider(builder.appComponent);
        GeocoderModule geocoderModule = builder.module;
        // DoubleCheck computes the Geocoder on the first get and returns that same instance
        // afterwards, thread-safely.
        this.geocoderProvider = DoubleCheck.provider(new GeocoderFactory(geocoderModule, this.applicationProvider));
    }

    @Override public final void injectMembers(ReverseGeoCodeService reverseGeoCodeService) {
        // The EventBus check runs on every injection, so an AppDependencies that returns no event
        // bus fails here with a NullPointerException.
        reverseGeoCodeService.addressResolver = new AddressResolver(Preconditions
                .checkNotNull(
                        this.appComponent.getEventBus(),
                        "Cannot return null from a non-@Nullable component method"
                ),
                this.geocoderProvider.get(), new RxUtils());
    }

    static final class ApplicationProvider implements Provider<Application> {
        private final AppDependencies appComponent;

        ApplicationProvider(AppDependencies appComponent) {
            this.appComponent = appComponent;
        }

        @Override public final Application get() {
            // The Application is fetched only when the Geocoder is first created.
            return Preconditions.checkNotNull(
                    this.appComponent.getApplication(),
                    "Cannot return null from a non-@Nullable component method"
            );
        }
    }

    /**
     * Both fields are read once in the component constructor, so they must be set before the
     * component is built.
     */
    public static final class Builder {
        public GeocoderModule module;
        public AppDependencies appComponent;

        public Builder(byte marker) {
            this();
        }

        private Builder() {
        }
    }
}
