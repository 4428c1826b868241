/*
 * Starts the pairing and scanning services with explicit Intents built from the injected Context.
 * The constructor runs Dagger injection to fill the context field, so that field must be set there
 * before any start method is called.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import com.gm.onstar.smrf.sdk.service.PairVehicleService;
import com.gm.onstar.smrf.sdk.service.ScanVehicleService;

public final class PairingServiceLauncher {
	public Context context;

	public PairingServiceLauncher() {
		DaggerBleServiceInjector.builder().bleModule(DaggerBleServiceInjector.sdkModule).build().injectDeviceSession(this);
	}

	/**
	 * Cancels pairing for one SMRF id; the metric flag travels as the BUILD_METRIC extra.
	 */
	public final void startCancelPairing(final String smrfId, final boolean metric) {
		final Intent intent = buildIntent(PairVehicleService.class, "CANCEL_PAIRING");
		intent.putExtra("SMRF_ID", smrfId);
		intent.putExtra("BUILD_METRIC", metric);
		startService(intent);
	}

	public final void sendQrKeyResponse(final String payload) {
		final Intent intent = buildIntent(PairVehicleService.class, "QR_KEY_RESPONSE");
		intent.putExtra("QR_CODE", payload);
		startService(intent);
	}

	/**
	 * The caller supplies the action string directly, and no extras are added.
	 */
	public final void startScanVehicle(final String action) {
		final Intent intent = buildIntent(ScanVehicleService.class, action);
		startService(intent);
	}

	public final void startService(final Intent context) {
		this.context.startService(context);
	}

	public final Intent buildIntent(final Class<?> context, final String action) {
		final Intent intent = new Intent(this.context, context);
		intent.setAction(action);
		return intent;
	}
}
