/*
 * Posts a delivery status for one notification once a token arrives. onSuccess builds a
 * NotificationStatusRequest from notificationId, this client's id, a timestamp formatted by
 * DateFormats.timestampFormat and the literal "TRUE". It then creates the service with the token
 * and the default locale's language, and posts the request with a
 * NotificationStatusServiceHolder$1 callback.
 */
package unnamed;

import com.gm.gemini.model.Account;
import com.gm.gemini.model.AccountKey;
import com.gm.gemini.service.web.gmoc.notification_status.NotificationStatusService;

import java.util.Locale;

public final class NotificationStatusManager implements NotificationStatusCallback, CommandListener {
    public final AccountKey accountKey;
    final AuthManager commandRunner;
    private final String deviceId;
    private final NotificationStatusBaseUrl factory;
    public final Executor executor;
    /**
     * Must be set before the token result arrives, because onSuccess reads it at that moment.
     */
    public String notificationId;

    public NotificationStatusManager(NotificationStatusBaseUrl factory, Executor executor, AuthManager authManager, AccountManager accountManager, ClientConfig2 clientConfig2) {
        Account account = accountManager.getCurrentAccount();
        this.factory = factory;
        this.executor = executor;
        this.commandRunner = authManager;
        // Null when there is no current account; unlike the other managers, the constructor does
        // not throw in that case.
        this.accountKey = account != null ? account.getAccountKey() : null;
        this.deviceId = clientConfig2.getClientId();
    }

    @Override
    public final void onSuccess(String token) {
        String language = Locale.getDefault().getLanguage();
        String deliveryTime = DateFormats.timestampFormat.format(new DateParser());
        NotificationStatusRequest notificationStatusRequest = new NotificationStatusRequest(this.notificationId, this.deviceId, deliveryTime, "TRUE");
        NotificationStatusService notificationStatusService = this.factory.createService(token, language, NotificationStatusService.class);
        NotificationStatusServiceHolder notificationStatusServiceHolder = new NotificationStatusServiceHolder(notificationStatusService);
        notificationStatusServiceHolder.service.postNotificationStatus(notificationStatusRequest, new NotificationStatusServiceHolder$1(notificationStatusServiceHolder, this));
    }

    @Override
    public final void onError() {
    }

    @Override
    public final boolean isNotPrivilegedCommand() {
        return true;
    }

    @Override
    public final void onCancel() {
    }
}
