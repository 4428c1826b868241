/*
 * Dagger factory for BluetoothSupport: create wraps a Context provider, and get() builds a
 * BluetoothSupport from whatever Context the provider returns at that moment.
 */
package unnamed;

import android.content.Context;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Each get() returns a new BluetoothSupport built from the provider's current Context.
 */
public final class BleScanSupportFactory implements Factory<BluetoothSupport> {

    private final Provider<Context> contextProvider;

    private BleScanSupportFactory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    public static BleScanSupportFactory create(Provider<Context> contextProvider) {
        return new BleScanSupportFactory(contextProvider);
    }

    @Override
    public final BluetoothSupport get() {
        // Nothing is cached, so two get() calls return two separate instances, each made after
        // asking the provider again.
        return new BluetoothSupport(this.contextProvider.get());
    }
}
