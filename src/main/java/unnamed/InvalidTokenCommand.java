/*
 * Prepares an invalid_token error, mapped from a 401 HttpErrorException, and reports success at
 * once. The mapped ResponseHolder is posted on the EventBus only when a PluginExitEvent arrives,
 * and the command then unregisters.
 */
package unnamed;

import de.greenrobot.event.EventBus;

public final class InvalidTokenCommand extends BaseSyncTask {
    private ResponseHolder errorResult;
    private final EventBus eventBus;

    public InvalidTokenCommand(EventBus eventBus) {
        this.eventBus = eventBus;
    }

    @Override
    public final void execute() {
        OAuthError oAuthError = OAuthError.invalid_token;
        String name = oAuthError.name();
        AuthErrorDetail authErrorDetail = new AuthErrorDetail();
        authErrorDetail.error = name;
        this.errorResult = ErrorMapper2.mapError(new HttpErrorException(401, name, authErrorDetail));
        // Registering only after errorResult is set means the exit handler always posts the mapped
        // error.
        this.eventBus.register(this);
        reportSuccess();
    }

    public final void onEventMainThread(PluginExitEvent pluginExitEvent) {
        this.eventBus.post(this.errorResult);
        this.eventBus.unregister(this);
    }
}
