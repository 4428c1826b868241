/*
 * Produces notification providers from its stored content by delegating to NotificationFactory
 * with the caller's context and dialog request.
 */
package unnamed;

import android.content.Context;

public final class NotificationMessageHandler extends NotificationContentHolder implements NotificationProviderFactory {

    public NotificationMessageHandler(NotificationContent notificationContent) {
        super(notificationContent);
    }

    @Override
    public final NotificationProvider createProvider(Context context, DialogRequest2 dialogRequest) {
        return NotificationFactory.create(notificationContent, context, dialogRequest);
    }
}
