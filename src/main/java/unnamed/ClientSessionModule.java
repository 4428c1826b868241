/*
 * Extends the shared Application and DialogRequest2 holder with a NotificationManagerCompat, kept
 * in the field clientSession and fixed at construction.
 */
package unnamed;

import android.app.Application;
import android.support.v4.app.NotificationManagerCompat;

final class ClientSessionModule extends AppComponentBase {
    final NotificationManagerCompat clientSession;

    ClientSessionModule(Application application, DialogRequest2 dialogRequest, NotificationManagerCompat clientSession) {
        super(application, dialogRequest);
        this.clientSession = clientSession;
    }
}
