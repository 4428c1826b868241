package unnamed;

import android.app.Application;

/**
 * Holds the application and dialog request shared by the modules extending it.
 */
class AppComponentBase {
    final Application application;
    final DialogRequest dialogRequest;

    AppComponentBase(Application application, DialogRequest dialogRequest) {
        this.application = application;
        this.dialogRequest = dialogRequest;
    }
}
