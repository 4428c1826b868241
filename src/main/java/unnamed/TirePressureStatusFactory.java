/*
 * Injection factory that creates a new TirePressureStatus, with all wheel messages UNKNOWN, around
 * the DiagnosticsReader its provider supplies on every get() call.
 */
package unnamed;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class TirePressureStatusFactory implements Factory<TirePressureStatus> {

    private final Provider<DiagnosticsReader> diagnosticsProvider;

    public TirePressureStatusFactory(Provider<DiagnosticsReader> reader) {
        this.diagnosticsProvider = reader;
    }

    @Override
    public final TirePressureStatus get() {
        return new TirePressureStatus(diagnosticsProvider.get());
    }
}
