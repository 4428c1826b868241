/*
 * Dagger factory for NotificationPresenter that reads each provider once per get() and passes what
 * it yields straight into the constructor. Whether the presenter shares instances with other users
 * therefore depends on how each provider is bound. The module is the only input that is not a
 * Provider: its provider field is read directly.
 */
package unnamed;

import android.app.Application;
import android.support.v4.app.NotificationManagerCompat;

import dagger.internal.Factory;
import de.greenrobot.event.EventBus;
import javax.inject.Provider;

/**
 * Each get() builds a new NotificationPresenter from the providers and the module's dialog
 * request.
 */
public final class NotificationPresenterFactory implements Factory<NotificationPresenter> {
    /**
     * The module is read again on every get(), so a change to its provider field after this
     * factory is built reaches only presenters made after the change.
     */
    private final AppModule module;
    private final Provider<Application> applicationProvider;
    private final Provider<EventBus> eventBusProvider;
    private final Provider<ErrorDialogFactory> dialogFactoryProvider;
    private final Provider<InverseCondition> networkCheckerProvider;
    private final Provider<NotificationContentSet> notificationQueueProvider;
    private final Provider<NotificationManagerCompat> notificationCompatProvider;

    public NotificationPresenterFactory(AppModule module, Provider<Application> applicationProvider, Provider<EventBus> eventBusProvider,
            Provider<ErrorDialogFactory> dialogFactoryProvider, Provider<InverseCondition> networkCheckerProvider,
            Provider<NotificationContentSet> notificationQueueProvider, Provider<NotificationManagerCompat> notificationCompatProvider) {
        this.module = module;
        this.applicationProvider = applicationProvider;
        this.eventBusProvider = eventBusProvider;
        this.dialogFactoryProvider = dialogFactoryProvider;
        this.networkCheckerProvider = networkCheckerProvider;
        this.notificationQueueProvider = notificationQueueProvider;
        this.notificationCompatProvider = notificationCompatProvider;
    }

    @Override
    public NotificationPresenter get() {
        // Argument order must match NotificationPresenter's constructor: the module's field sits
        // fourth, between the error dialog factory and the network checker, and swapping
        // same-typed providers would compile only if the types matched.
        return new NotificationPresenter(this.applicationProvider.get(), this.eventBusProvider.get(), this.dialogFactoryProvider.get(),
                this.module.provider, this.networkCheckerProvider.get(), this.notificationQueueProvider.get(), this.notificationCompatProvider.get());
    }
}
