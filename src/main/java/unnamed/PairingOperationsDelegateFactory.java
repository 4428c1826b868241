/*
 * Dagger factory that builds a new PairingOperationsDelegate on each get, wrapping whatever
 * PairingSession the provider returns. Whether sessions are shared depends on that provider.
 */
package unnamed;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class PairingOperationsDelegateFactory implements Factory<PairingOperationsDelegate> {
	private final Provider<PairingSession> sessionProvider;

	public PairingOperationsDelegateFactory(final Provider<PairingSession> sessionProvider) {
		this.sessionProvider = sessionProvider;
	}

	@Override
	public final PairingOperationsDelegate get() {
		return new PairingOperationsDelegate(this.sessionProvider.get());
	}
}
