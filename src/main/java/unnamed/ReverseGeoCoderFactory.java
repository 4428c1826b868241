/*
 * Dagger factory that builds a new ReverseGeoCoder around the Context from its provider on each
 * get call. Its constructor is private, so instances come only from create.
 */
package unnamed;

import android.content.Context;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ReverseGeoCoderFactory implements Factory<ReverseGeoCoder> {
    private final Provider<Context> contextProvider;

    private ReverseGeoCoderFactory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    public static ReverseGeoCoderFactory create(Provider<Context> contextProvider) {
        return new ReverseGeoCoderFactory(contextProvider);
    }

    @Override public final ReverseGeoCoder get() {
        return new ReverseGeoCoder(contextProvider.get());
    }
}
