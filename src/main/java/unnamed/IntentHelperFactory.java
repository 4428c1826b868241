/*
 * Dagger factory for IntentHelper: create wraps a Context provider, and each get asks that
 * provider for a context and builds a new IntentHelper from it, with no caching.
 */
package unnamed;

import android.content.Context;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class IntentHelperFactory implements Factory<IntentHelper> {
    private final Provider<Context> contextProvider;

    private IntentHelperFactory(Provider<Context> provider) {
        this.contextProvider = provider;
    }

    public static IntentHelperFactory create(Provider<Context> provider) {
        return new IntentHelperFactory(provider);
    }

    @Override
    public final IntentHelper get() {
        return new IntentHelper(this.contextProvider.get());
    }
}
