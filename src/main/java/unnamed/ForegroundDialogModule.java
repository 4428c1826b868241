package unnamed;

import android.app.Application;

/**
 * What foreground notifications need to show a dialog: the handler that posts the request and
 * the host of the dialog.
 */
final class ForegroundDialogModule extends AppComponentBase {
    final DialogRequestHandler owner;
    final AppComponents host;

    ForegroundDialogModule(Application application, DialogRequest2 dialogRequest, DialogRequestHandler owner, AppComponents host) {
        super(application, dialogRequest);
        this.owner = owner;
        this.host = host;
    }
}
