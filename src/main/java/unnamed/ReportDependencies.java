/*
 * Immutable bundle of location source, permission gateway and preference store, passed to the
 * report presenter as one argument.
 */
package unnamed;

public final class ReportDependencies {
	public final LocationSource locationSource;

	public final PermissionGateway authManager;
	public final PreferenceStore omnibusPrefs;

	public ReportDependencies(LocationSource locationSource, PermissionGateway authManager, PreferenceStore omnibusPrefs) {
		this.locationSource = locationSource;
		this.authManager = authManager;
		this.omnibusPrefs = omnibusPrefs;
	}
}
