/*
 * Callback whose successful result is typed as a NotificationPreferencesResponse.
 */
package unnamed;

public interface NotificationPreferencesCallback extends ResponseCallback<NotificationPreferencesResponse> {
}
