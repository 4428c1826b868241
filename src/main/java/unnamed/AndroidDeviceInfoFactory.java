/*
 * Dagger factory that builds a LoginState, the DeviceInfo implementation here, from the Context
 * the provider supplies.
 */
package unnamed;

import android.content.Context;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class AndroidDeviceInfoFactory implements Factory<LoginState> {

    private final Provider<Context> contextProvider;

    private AndroidDeviceInfoFactory(final Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    public static AndroidDeviceInfoFactory create(final Provider<Context> contextProvider) {
        return new AndroidDeviceInfoFactory(contextProvider);
    }

    @Override
    public final LoginState get() {
        // Nothing is cached: each call asks the provider for a Context and wraps it in a fresh
        // LoginState.
        return new LoginState(this.contextProvider.get());
    }
}
