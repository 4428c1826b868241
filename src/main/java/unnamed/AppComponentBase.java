/*
 * Base holder for the Application and the DialogRequest2 that subclasses pass up through their
 * constructors; both fields are final.
 */
package unnamed;

import android.app.Application;

class AppComponentBase {
    final Application application;
    final DialogRequest2 dialogRequest;

    AppComponentBase(Application application, DialogRequest2 dialogRequest) {
        this.application = application;
        this.dialogRequest = dialogRequest;
    }
}
