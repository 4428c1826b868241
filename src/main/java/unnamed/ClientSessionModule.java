package unnamed;

import android.app.Application;

/**
 * Adds the client session to the shared application and dialog request.
 */
final class ClientSessionModule extends AppComponentBase {
    final ClientSession clientSession;

    ClientSessionModule(Application application, DialogRequest2 dialogRequest, ClientSession clientSession) {
        super(application, dialogRequest);
        this.clientSession = clientSession;
    }
}
