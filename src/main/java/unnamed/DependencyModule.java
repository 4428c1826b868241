/*
 * Extends the shared Application and DialogRequest2 holder with a DialogRequestHandler and the
 * AppComponents host, so one module carries all four references.
 */
package unnamed;

import android.app.Application;

final class DependencyModule extends AppComponentBase {
    final DialogRequestHandler requestHandler;
    final AppComponents host;

    DependencyModule(
            Application application,
            DialogRequest2 dialogRequest,
            DialogRequestHandler requestHandler,
            AppComponents host
    ) {
        super(application, dialogRequest);
        this.requestHandler = requestHandler;
        this.host = host;
    }
}
