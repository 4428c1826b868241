/*
 * Injection factory that builds a new DiagnosticsReader on every get() call from the
 * AccountManager and DiagnosticsCache its two providers supply at that moment.
 */
package unnamed;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class DiagnosticsReaderFactory implements Factory<DiagnosticsReader> {

    private final Provider<AccountManager> vehicleProvider;
    private final Provider<DiagnosticsCache> requestProvider;

    public DiagnosticsReaderFactory(Provider<AccountManager> vehicleProvider, Provider<DiagnosticsCache> requestProvider) {
        this.vehicleProvider = vehicleProvider;
        this.requestProvider = requestProvider;
    }

    @Override
    public final DiagnosticsReader get() {
        return new DiagnosticsReader(vehicleProvider.get(), requestProvider.get());
    }

}
