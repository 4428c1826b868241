/*
 * Dagger factory that returns a fresh PairingPayload on every get. The factory itself is a
 * stateless singleton reached through getInstance.
 */
package unnamed;

import dagger.internal.Factory;

public final class PairingPayloadFactory implements Factory<PairingPayload> {
	private static final PairingPayloadFactory INSTANCE = new PairingPayloadFactory();

	public static PairingPayloadFactory getInstance() {
		return INSTANCE;
	}

	@Override
	public final PairingPayload get() {
		return new PairingPayload();
	}
}
