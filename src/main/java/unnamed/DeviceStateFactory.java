package unnamed;

import android.content.Context;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Provides the string lookup of the vehicle scan, a new one over the current context on every
 * get().
 */
public final class DeviceStateFactory implements Factory<StringLookup> {

    private final Provider<Context> contextProvider;

    private DeviceStateFactory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    public static DeviceStateFactory create(Provider<Context> contextProvider) {
        return new DeviceStateFactory(contextProvider);
    }

    @Override
    public final StringLookup get() {
        return new ContextNameProvider(this.contextProvider.get());
    }
}
