/*
 * Receives DealerRequest events on the main thread and hands each one to an AppointmentRouter from
 * the provider, storing the request on the router before any routing happens. When vehicleSession
 * is met, the user is not enrolled and featureFlags is met, a FlowCompletion is registered on the
 * event bus and the enrollment navigation starts; its onDone callback routes the stored request
 * later. In the other met case the request is routed at once through onRequest. When
 * vehicleSession is not met, the router's navigate runs directly.
 */
package unnamed;

import com.gm.gemini.model.Account;
import com.google.common.base.Strings;
import de.greenrobot.event.EventBus;
import javax.inject.Provider;

public final class AppointmentRequestHandler {
    private final Provider<AppointmentRouter> routerProvider;
    public final EventBus eventBus;

    public AppointmentRequestHandler(EventBus eventBus, Provider<AppointmentRouter> routerProvider) {
        this.eventBus = eventBus;
        this.routerProvider = routerProvider;
    }

    public final void onEventMainThread(final DealerRequest dealerRequest) {
        final AppointmentRouter appointmentRouter = this.routerProvider.get();
        appointmentRouter.request = dealerRequest;
        if (appointmentRouter.vehicleSession.isMet()) {
            Account accountInfo = appointmentRouter.accountStore.getAccount();
            // Enrolled means an account exists whose global customer id passes the Strings.isNullOrEmpty check.
            boolean isAlreadyEnrolled = accountInfo != null && !Strings.isNullOrEmpty(accountInfo.getGlobalCustomerIdNumber());
            if (!isAlreadyEnrolled && appointmentRouter.featureFlags.isMet()) {
                // Run the enrollment flow first and route the request once it completes
                FlowCompletion manager = appointmentRouter.flowProvider.get();
                // Progress shown here is hidden by FlowCompletion.finishFlow once an enrollment
                // success or failure event arrives.
                manager.refreshAction.showProgress(null);
                manager.onDone = new Runnable() {
                    @Override
                    public final void run() {
                        appointmentRouter.onRequest(appointmentRouter.request);
                    }
                };
                // The guard avoids a second registration of the same subscriber, which greenrobot
                // EventBus rejects with an exception.
                if (!manager.eventBusRef.isRegistered(manager)) {
                    manager.eventBusRef.register(manager);
                }
                manager.eventBus.navigate();
                return;
            }
            appointmentRouter.onRequest(appointmentRouter.request);
            return;
        }
        appointmentRouter.navigate();
    }
}
