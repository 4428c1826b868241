/*
 * Receives app events through the EventBus onEventMainThread handlers. Each handler turns its
 * event into a NotificationContentHolder, mostly through ErrorDialogFactory, and passes it to
 * show. show hands the content to the current DisplayMode. FOREGROUND opens dialogs through a
 * ForegroundDialogModule and records each shown content in notificationQueue so it is not opened
 * twice. BACKGROUND posts system notifications through NotificationManagerCompat. A DealerPair
 * event switches to foreground and an AppBackgroundEvent switches back. Both switches and show
 * hold the same lock, so a mode is never used with the other mode's target.
 */
package unnamed;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.os.Build;
import android.os.Bundle;

import com.gm.gemini.model.CustomLocale;
import com.gm.gemini.model.FailureType;
import com.gm.gemini.model.VehicleRequest;
import com.gm.gemini.model.VehicleRequestState;

import java.util.Locale;
import android.support.v4.app.NotificationCompat;
import android.support.v4.app.NotificationManagerCompat;
import de.greenrobot.event.EventBus;

/**
 * Present notification content that has been broadcasted. Most notifications are presented in the form
 * of dialogs. However, there are certain notifications that need to be shown even when the dialog module
 * is not present.
 */
public final class NotificationPresenter {

    /**
     * Guards state and notificationTarget. They are always written together under this lock, and
     * show reads them under it, so FOREGROUND.dispatch always gets a ForegroundDialogModule and
     * BACKGROUND.dispatch always gets a ClientSessionModule, which is what their casts need.
     */
    private final Object lock = new Object();
    private final Application application;
    private final DialogRequest2 messageStore;
    public final EventBus context;
    /**
     * Its isMet() decides whether show dispatches content when the network check is not bypassed
     * and demo mode is off.
     */
    private final InverseCondition connectionMonitor;
    private final ErrorDialogFactory dialogFactory;
    private final NotificationManagerCompat notificationCompat;
    /**
     * Contents already opened as foreground dialogs. FOREGROUND.dispatch skips any content this
     * set already contains, adds the content after opening its dialog, and removeShown takes it
     * out again.
     */
    private NotificationContentSet notificationQueue;
    /**
     * The module that DisplayMode.dispatch receives. It is a ForegroundDialogModule while state is
     * FOREGROUND and a ClientSessionModule while state is BACKGROUND.
     */
    private AppComponentBase notificationTarget;
    private DisplayMode state;
    /**
     * Static, so it is shared by every instance and readable from the DisplayMode constants. Each
     * VehicleRequestUpdateEvent overwrites it. While it is true, FOREGROUND.dispatch drops
     * OkDialogNotification content, and failed requests get charge management labels instead of
     * mapped errors.
     */
    private static boolean chargeRequest = false;

    /**
     * create a notification presenter.
     * @param application
     *            application
     * @param context
     *            event bus
     * @param dialogFactory
     *            dialog factory
     * @param messageStore
     *            message store
     * @param networkChecker
     *            network check
     * @param notificationQueue
     *            contents already shown
     * @param notificationCompat
     *            notification manager
     */
    public NotificationPresenter(Application application, EventBus context,
            ErrorDialogFactory dialogFactory, DialogRequest2 messageStore,
            InverseCondition networkChecker, NotificationContentSet notificationQueue, NotificationManagerCompat notificationCompat) {
        this.application = application;
        this.context = context;
        this.messageStore = messageStore;
        this.connectionMonitor = networkChecker;
        this.dialogFactory = dialogFactory;
        this.notificationQueue = notificationQueue;
        this.notificationCompat = notificationCompat;

        // Sets state and target before any event arrives. Without this, state would be null and
        // the first show call would throw NullPointerException at state.dispatch.
        this.resetToBackground();

        // Notification channels exist only from API 26 (O), and on those versions a notification
        // posted without a valid channel is not shown. Creating a channel whose id already exists
        // does not make a second channel, so repeated construction is harmless.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager manager = application.getSystemService(NotificationManager.class);
            if (manager != null) {
                String channelId = "DefaultNotificationChannel";
                // The app name becomes the channel name that users see in the system notification
                // settings.
                String tag = application.getString(R.string.app_name);
                NotificationChannel channel = new
                        NotificationChannel(channelId, tag, NotificationManager.IMPORTANCE_DEFAULT);
                manager.createNotificationChannel(channel);
            }
        }
    }

    /**
     * Switches to foreground presentation.
     *
     * @param event e
     */
    public final void onEventMainThread(DealerPair event) {
        synchronized (lock) {
             // The dialog module is built from the event's primary and secondary values.
             // FOREGROUND.dispatch later passes its owner and host to each DialogRequest.
             state = DisplayMode.FOREGROUND;
             notificationTarget = new ForegroundDialogModule(application, messageStore, event.primary, event.secondary);
        }
    }

    public final void onEventMainThread(AppBackgroundEvent event) {
        // Background also builds a new ClientSessionModule, so the ForegroundDialogModule from the
        // last DealerPair is dropped.
        resetToBackground();
    }

    /**
     * reset dialog modules to background.
     */
    private void resetToBackground() {
        synchronized (lock) {
            state = DisplayMode.BACKGROUND;
            notificationTarget = createBackgroundTarget();
        }
    }

    public final void onEventMainThread(VehicleRequestUpdateEvent event) {
         // Set before the handled check, so even a handled event changes how later failures and
         // OkDialogNotification content are treated.
         chargeRequest = event.chargeRequest;
         ErrorDialogFactory dialogFactory = this.dialogFactory;
         NotificationContentHolder holder;

        if (!event.handled) {
            // A request id that the repository does not know gives null, and null skips both
            // branches and ends in the empty handler.
            VehicleRequest request = dialogFactory.requestRepository.getVehicleRequestById(event.requestId);
            // Tracked requests in a finished state get a progress result dialog whether they
            // succeeded or failed. A tracked failed request therefore never reaches the FAILED
            // branch below.
            if (request != null && RequestHelper.isTrackedRequest(request)
                    && RequestHelper.isFinishedState(request.getRequestState())) {
                final int errorMessageId;
                RequestHelper requestHelper = dialogFactory.requestHelper;
                ServiceProgressResponseMapper progressMapper = RequestHelper.getProgressMapper(request);
                // The progress mapper picks the message for success or failure. Its value goes
                // into endCode, and it is also the fallback for startCode.
                errorMessageId = progressMapper.getMessageId(
                        VehicleRequestState.isSucceeded(request.getRequestState()), request,
                        requestHelper.propulsionTypeHelper);
                NotificationContent.Builder builder = new NotificationContent.Builder();
                builder.endCode = errorMessageId;
                ErrorMapper errorMapper = requestHelper.errorMapper;
                ErrorInfo error = errorMapper.fromVehicleRequest(request);

                // A mapped error's detailed message wins over the progress message. When
                // fromVehicleRequest returns null, both codes carry the same id.
                builder.startCode = error != null ? error.detailedMessageId : errorMessageId;
                NotificationContent notificationContent = builder.build();

                // Success becomes a ContentNotification. Failure becomes an OkDialogNotification,
                // which FOREGROUND skips while chargeRequest is true.
                holder = VehicleRequestState.isSucceeded(request.getRequestState())
                        ? new ContentNotification(notificationContent)
                        : new OkDialogNotification(notificationContent, NotificationHandlerType.DIALOG);
                show(holder, false);
                return;
            } else if (request != null && VehicleRequestState.FAILED == request.getRequestState()) {
                final FailureType failureType = request.getFailureType();
                // True only when all hold: failure type ONSFAILURE, request type "dataUsage" in
                // any letter case, and ONS code 119. The null check on getOnsCode comes first, so
                // the Integer is not unboxed when it is null. Such requests show no dialog.
                final boolean remotedataUsageThresholdExceeded =  failureType != null &&
                        failureType.equals(FailureType.ONSFAILURE) && request.getRequestType() != null &&
                        request.getRequestType().equalsIgnoreCase("dataUsage") &&
                        request.getOnsCode() != null && request.getOnsCode() == 119;

                if (!remotedataUsageThresholdExceeded) {
                    final FailureType failureType3 = request.getFailureType();
                    String requestType = request.getRequestType();
                    final boolean smartDriver;

                    if (failureType3 != null && requestType != null) {
                        final Integer onsCode1 = request.getOnsCode();
                        // Because && binds tighter than ||, this reads as (ONSFAILURE with ONS
                        // code 214, or REQUEST_LIMIT), and a smart driver command. For example,
                        // REQUEST_LIMIT on a command in
                        // VehicleCommandGroups.getSmartDriverCommands() gives true and no dialog,
                        // while REQUEST_LIMIT on any other command gives false.
                        smartDriver = (failureType3.equals(FailureType.ONSFAILURE)
                                && onsCode1 != null && onsCode1 == 214 ||
                                failureType3.equals(FailureType.REQUEST_LIMIT))
                                && ErrorDialogFactory.isSmartDriverCommand(requestType);
                    } else {
                        smartDriver = false;
                    }

                    if (!smartDriver) {
                        ErrorInfo errorNumber;
                        if (chargeRequest) {
                            final String requestType1 = request.getRequestType();
                            // A switch on a null String throws NullPointerException, so null is
                            // turned into "", which matches no case and leads to the default.
                            switch (requestType1 == null ? "" : requestType1) {
                                case "chargeOverride":
                                    // Each charge request type gets a label of its own and an
                                    // empty code, so the dialog text below becomes "".
                                    errorNumber = new ErrorInfo("", R.string.charge_management_label_charge_now);
                                    break;
                                case "stopFastCharge":
                                    errorNumber = new ErrorInfo("", R.string.charge_management_label_stop_fast_charge);
                                    break;
                                case "setChargerPowerLevel":
                                    errorNumber = new ErrorInfo("", R.string.charge_management_label_change_charge_limit);
                                    break;
                                case "setChargingProfile":
                                    errorNumber = new ErrorInfo("", R.string.charge_management_label_charge_mode);
                                    break;
                                case "setPriorityCharging":
                                    errorNumber = new ErrorInfo("", R.string.charge_management_label_priority_charge);
                                    break;
                                case "setCommuteSchedule":
                                    errorNumber = new ErrorInfo("", R.string.charge_management_label_departure_times);
                                    break;
                                default:
                                    // An unlisted charge request type gives no dialog, because
                                    // null falls through to the empty handler.
                                    errorNumber = null;
                            }
                        } else {
                            // Without a charge request, the ErrorMapper chooses the error. A null
                            // result also ends in the empty handler.
                            errorNumber = dialogFactory.errorMapper.fromVehicleRequest(request);
                        }
                        if (errorNumber != null) {
                            NotificationContent.Builder builder = new NotificationContent.Builder();
                            builder.endCode = errorNumber.shortMessageId;
                            builder.startCode = errorNumber.detailedMessageId;
                            builder.text = errorNumber.code;
                            // Only this failure dialog carries the request itself in its content.
                            builder.request = request;
                            NotificationContent notificationContent = builder.build();
                            holder = new PeriodicCommandDialog(notificationContent, NotificationHandlerType.DIALOG);
                            show(holder, false);
                            return;
                        }
                    }
                }
            }
        }

        // Every path that does not return above ends here: handled events, unknown or unfinished
        // requests, the data usage case, smart driver limits and unmapped failures.
        holder = new EmptyNotificationHandler();
        show(holder, false);
    }

    public final void onEventMainThread(CommandResponseEvents.CommandFailure event) {
        ErrorDialogFactory dialogFactory = this.dialogFactory;
        // Smart driver commands and a null response both give an EmptyNotificationHandler instead
        // of a fromResponse dialog.
        show(event.response != null && !ErrorDialogFactory.isSmartDriverCommand(event.requestType)
                ? dialogFactory.fromResponse(event.response) : new EmptyNotificationHandler(), false);
    }

    public final void onEventMainThread(CommandResponseEvents.StatusFailure event) {
        ErrorDialogFactory dialogFactory = this.dialogFactory;
        // Unlike CommandFailure, there is no smart driver check here. A null response gives the
        // empty handler.
        show(event.response != null ? dialogFactory.fromResponse(event.response) : new EmptyNotificationHandler(), false);
    }

    public final void onEventMainThread(CommandResponseEvents.RefreshFailure event) {
        ErrorDialogFactory dialogFactory = this.dialogFactory;
        show(event.response != null ? dialogFactory.fromResponse(event.response) : new EmptyNotificationHandler(), false);
    }

    public final void onEventMainThread(CommandResponseEvents.UpdateFailure event) {
        ErrorDialogFactory dialogFactory = this.dialogFactory;
        show(event.response != null ? dialogFactory.fromResponse(event.response) : new EmptyNotificationHandler(), false);
    }

    public final void onEventMainThread(ServiceVisitPushResult event) {
         // This content goes through the current mode like any other. Only PushNotificationHandler
         // gets the forced background path in show.
         show(ErrorDialogFactory.fromSettingsEvent(event), false);
    }

    public final void onEventMainThread(PushMessageEvent event) {
         // fromVehicleMessage returns a PushNotificationHandler, so show always posts it as a
         // background system notification, whatever the mode or connection.
         show(ErrorDialogFactory.fromVehicleMessage(event), false);
    }

    public final void onEventMainThread(CommandResponseEvents.CombinedFailure event) {
        ErrorDialogFactory dialogFactory = this.dialogFactory;
        // The primary response is preferred. The fallback is used only when the primary is null,
        // and the empty handler only when both are null.
        show(event.response != null ? dialogFactory.fromResponse(event.response) :
                event.fallbackResponse != null ? dialogFactory.fromResponse(event.fallbackResponse)
                        : new EmptyNotificationHandler(), false);
    }

    public final void onEventMainThread(CommandResponseEvents.DirectFailure event) {
        ErrorDialogFactory dialogFactory = this.dialogFactory;
        // There is no null check here. fromResponse itself maps a null response to
        // ErrorType2.UNKNOWN.
        show(dialogFactory.fromResponse(event.response), false);
    }

    public final void onEventMainThread(AuthErrorEvent event) {
        ErrorMapper errorMapper = dialogFactory.errorMapper;
        ErrorInfo errorInfo = null;
        HttpErrorException exception = event.exception;
        // A null exception leaves errorInfo null, so handler stays null and show does nothing.
        if (exception != null) {
            int statusCode = exception.getHttpStatusCode();
            if (exception.getErrorResponse() == null || exception.getErrorResponse().error == null) {
                // Without an error body the mapping depends only on the HTTP status and the retry
                // and rate limit flags.
                errorInfo = ErrorMapper.mapHttpStatus(statusCode, exception.isRetryLimitReached(),
                        exception.isRateLimitRemainingZero());
            } else {
                String oAuthError = exception.getErrorResponse().error;
                boolean retryLimitReached = exception.isRetryLimitReached();
                boolean rateLimitRemainingZero = exception.isRateLimitRemainingZero();
                // Only 400, 401, 403 and 500 look at the OAuth error name. An unknown name under
                // these statuses gives createUnexpected, and any other status falls back to
                // mapHttpStatus.
                switch (statusCode) {
                    case 400:
                        // The match is case-insensitive against the enum constant's name, so
                        // "INVALID_CLIENT" and "invalid_client" both match.
                        if (OAuthError.invalid_client.name().equalsIgnoreCase(oAuthError)) {
                            errorInfo = new ErrorInfo("400_1", R.string.label_error_auth_400_1);
                        } else if (OAuthError.invalid_grant.name().equalsIgnoreCase(oAuthError)) {
                            errorInfo = new ErrorInfo("400_3", R.string.label_error_auth_400_3);
                        } else if (OAuthError.invalid_request.name().equalsIgnoreCase(oAuthError)) {
                            errorInfo = new ErrorInfo("400_4", R.string.label_error_auth_400_4);
                        } else if (OAuthError.invalid_scope.name().equalsIgnoreCase(oAuthError)) {
                            errorInfo = new ErrorInfo("400_5", R.string.label_error_auth_400_5);
                        } else if (OAuthError.invalid_application.name().equalsIgnoreCase(oAuthError)) {
                            errorInfo = new ErrorInfo("", R.string.label_error_fcm_validation_error);
                        } else if (OAuthError.signature_invalid.name().equalsIgnoreCase(oAuthError)) {
                            errorInfo = new ErrorInfo("400_6", R.string.label_error_auth_400_6);
                        } else if (OAuthError.signature_method_rejected.name().equalsIgnoreCase(oAuthError)) {
                            errorInfo = new ErrorInfo("400_7", R.string.label_error_auth_400_7);
                        } else {
                            errorInfo = ErrorInfo.createUnexpected();
                        }
                        break;
                    case 401:
                        if (OAuthError.invalid_token.name().equalsIgnoreCase(oAuthError)) {
                            errorInfo = new ErrorInfo("401_1", R.string.label_error_auth_401_1);
                        } else if (OAuthError.invalid_user_credentials.name().equalsIgnoreCase(oAuthError)) {
                            // Demo mode gets its own code and message for bad credentials.
                            if (DemoMode.getInstance().isActive()) {
                                errorInfo = new ErrorInfo("401_4", R.string.label_error_auth_401_4);
                            } else {
                                errorInfo = new ErrorInfo("401_2", R.string.label_error_auth_401_2);
                            }
                        } else if (OAuthError.pin_locked.name().equalsIgnoreCase(oAuthError)) {
                            errorInfo = new ErrorInfo("401_3", R.string.label_error_auth_401_3);
                        } else if (OAuthError.user_locked.name().equalsIgnoreCase(oAuthError)) {
                            // A locked user under status 401 gets the 403_4 code and message.
                            errorInfo = new ErrorInfo("403_4", R.string.label_error_auth_403_4);
                        } else if (OAuthError.user_password_changed.name().equalsIgnoreCase(oAuthError)) {
                            if (DemoMode.getInstance().isActive()) {
                                 errorInfo = new ErrorInfo("401_5", R.string.label_error_auth_401_5);
                            } else {
                                 errorInfo = ErrorInfo.create401_7();
                            }
                        } else if (OAuthError.user_password_expired.name().equalsIgnoreCase(oAuthError)) {
                            // only shown for these locales, otherwise no dialog
                            Locale locale = errorMapper.locale;
                            // The check uses ==, so it matches only when errorMapper.locale is one
                            // of these same Locale objects. Otherwise errorInfo stays null.
                            if (locale == Locale.US || locale == Locale.CANADA
                                    || locale == CustomLocale.MEXICO) {
                                errorInfo = new ErrorInfo("401_6", R.string.label_error_auth_401_6);
                            }
                        } else if (OAuthError.password_changed.name().equalsIgnoreCase(oAuthError)) {
                            errorInfo = ErrorInfo.create401_7();
                        } else if (OAuthError.invalid_account.name().equalsIgnoreCase(oAuthError)) {
                            errorInfo = ErrorInfo.create403_1();
                        } else {
                             errorInfo = ErrorInfo.createUnexpected();
                        }
                        break;

                    case 403:

                        if (OAuthError.invalid_account.name().equalsIgnoreCase(oAuthError)) {
                            errorInfo = ErrorInfo.create403_1();
                        } else if (OAuthError.no_supported_vehicles.name().equalsIgnoreCase(oAuthError)) {
                            errorInfo = new ErrorInfo("403_2", R.string.label_error_auth_403_2);
                        } else {
                             errorInfo = ErrorInfo.createUnexpected();
                        }
                        break;

                    case 500:
                        if (OAuthError.server_error.name().equalsIgnoreCase(oAuthError)) {
                            errorInfo = new ErrorInfo("500_1", R.string.label_error_auth_500_1);
                        } else {
                            errorInfo = ErrorInfo.createUnexpected();
                        }
                        break;
                    default:
                        // For other statuses the result is the same as with no error body.
                        errorInfo = ErrorMapper.mapHttpStatus(statusCode,
                                retryLimitReached, rateLimitRemainingZero);
                        break;
                }
            }
        }

        // Stays null when no mapping applied, for example a null exception or
        // user_password_expired outside the three locales.
        NotificationContentHolder handler = null;
        if (errorInfo != null) {
            NotificationContent.Builder builder = new NotificationContent.Builder();
            builder.startCode = errorInfo.detailedMessageId;
            NotificationContent notificationContent = builder.build();
            // The first matching event subclass picks the dialog class. Any AuthErrorEvent that is
            // not one of the listed subclasses gets a RefreshDialog.
            if (event instanceof SignInErrorEvent) {
                handler = new SignInErrorDialog(notificationContent, NotificationHandlerType.DIALOG);
            } else if (event instanceof TokenRefreshErrorEvent) {
                handler = new TokenRefreshErrorDialog(notificationContent, NotificationHandlerType.DIALOG);
            } else if (event instanceof PinErrorEvent) {
                handler = new PinErrorDialog(notificationContent, NotificationHandlerType.DIALOG);
            } else if (event instanceof UserInfoErrorEvent) {
                handler = new UserInfoErrorDialog(notificationContent, NotificationHandlerType.DIALOG);
            } else if (event instanceof VehicleListErrorEvent) {
                handler = new SingleButtonDialog(notificationContent, NotificationHandlerType.DIALOG);
            } else if (event instanceof SessionErrorEvent) {
                handler = new ClearSessionDialog(notificationContent, NotificationHandlerType.DIALOG);
            } else if (event instanceof LogoutErrorEvent) {
                handler = new PeriodicCommandDialog(notificationContent, NotificationHandlerType.DIALOG);
            } else if (event instanceof DeviceRegistrationErrorEvent) {
                handler = new PeriodicCommandDialog(notificationContent, NotificationHandlerType.DIALOG);
            } else if (event instanceof UpgradeErrorEvent) {
                handler = new PeriodicCommandDialog(notificationContent, NotificationHandlerType.DIALOG);
            } else {
                handler = new RefreshDialog(notificationContent, NotificationHandlerType.DIALOG);
            }
        }

        // Auth errors bypass the network check, so they are shown even when offline. A null
        // handler is ignored by show.
        show(handler, true);
    }

    public final void onEventMainThread(Error705Event event) {
        show(ErrorDialogFactory.createLabelError705Dialog(), false);
    }

    public final void onEventMainThread(Error709Event event) {
        show(ErrorDialogFactory.createAuthError709Dialog(), false);
    }

    /**
     * fromNetworkError picks the dialog class from the event's subclass; this one gets a
     * PeriodicCommandDialog. The message comes from errorType, for example "timeout_error" gives
     * the TIMEOUT error's detailed message.
     */
    public final void onEventMainThread(CommandNetworkError event) {
        show(ErrorDialogFactory.fromNetworkError(event), false);
    }

    /**
     * The EventNetworkError subclass gets an EventDialog.
     */
    public final void onEventMainThread(EventNetworkError event) {
        show(ErrorDialogFactory.fromNetworkError(event), false);
    }

    /**
     * The SessionNetworkError subclass gets a ClearSessionDialog.
     */
    public final void onEventMainThread(SessionNetworkError event) {
        show(ErrorDialogFactory.fromNetworkError(event), false);
    }

    /**
     * The LogoffNetworkError subclass gets a RetryLogoffDialog, which also receives the error
     * itself.
     */
    public final void onEventMainThread(LogoffNetworkError event) {
        show(ErrorDialogFactory.fromNetworkError(event), false);
    }

    public final void onEventMainThread(DismissableNetworkError event) {
        show(ErrorDialogFactory.fromNetworkError(event), false);
    }

    public final void onEventMainThread(StoredNetworkErrorEvent event) {
        // Replays the stored last network error and bypasses the network check, unlike the direct
        // network error handlers above.
        show(ErrorDialogFactory.fromNetworkError(event.lastNetworkError), true);
    }

    public final void onEventMainThread(VehiclesWarningEvent event) {
        show(ErrorDialogFactory.createWarningDialog(), false);
    }

    public final void onEventMainThread(VehicleListEvent event) {
        ErrorDialogFactory dialogFactory = this.dialogFactory;
        NotificationContent.Builder builder = new NotificationContent.Builder();
        NotificationContentHolder notificationHandler;
        // An ONS error is mapped to its detailed message in a ClearSessionDialog. Without one, the
        // no-vehicles label appears in a SingleButtonDialog.
        if (event.onsError != null) {
            builder.startCode = dialogFactory.errorMapper.fromOnsError(event.onsError).detailedMessageId;
            NotificationContent notificationContent = builder.build();
            notificationHandler = new ClearSessionDialog(notificationContent, NotificationHandlerType.DIALOG);
        } else {
            int noVehiclesLabel = R.string.no_vehicles_label_description;
            // Only the detailed message id of this ErrorInfo is used; its "X" code does not reach
            // the content.
            builder.startCode = new ErrorInfo("X", noVehiclesLabel).detailedMessageId;
            NotificationContent notificationContent = builder.build();
            notificationHandler = new SingleButtonDialog(notificationContent, NotificationHandlerType.DIALOG);
        }
        show(notificationHandler, false);
    }

    public final void onEventMainThread(AlertList event) {
        // Each alert whose alertType is not -1 is shown on its own, with alertType used directly
        // as the message id.
        for (NotificationContentHolder notificationHandler: ErrorDialogFactory.fromMessageList(event)) {
            show(notificationHandler, false);
        }
    }

    public final void onEventMainThread(VehiclesFailureEvent event) {
        show(ErrorDialogFactory.createErrorDialog(), false);
    }

    public final void onEventMainThread(PowerStatusEvent power) {
         PowerErrorDialog countdownDialog;
        NotificationContent.Builder builder = new NotificationContent.Builder();
        // Only OUT_OF_BAND_ERROR and VOLTAGE_TOO_LOW produce a dialog, with the type name in
        // text. Any other status passes null, and show ignores it.
        if (power.status != null && power.status.errorType != null &&
                (power.status.errorType == PowerErrorType.OUT_OF_BAND_ERROR
                        || power.status.errorType == PowerErrorType.VOLTAGE_TOO_LOW)) {
                    builder.text = power.status.errorType.name();
                    NotificationContent notificationContent = builder.build();
                    countdownDialog = new PowerErrorDialog(notificationContent, NotificationHandlerType.DIALOG);
        } else {
             countdownDialog = null;
        }
        // show ignores a null holder, so other power states, including a null status, produce
        // nothing.
        show(countdownDialog, false);
    }

    public final void onEventMainThread(ConnectionEvents.SuppressibleFailure event) {
        ErrorDialogFactory dialogFactory = this.dialogFactory;
        NotificationContentHolder handler;
        // A suppressed event never gets a dialog, even when it has a response. Otherwise the
        // primary response is preferred over the fallback.
        if (event.response != null && !event.suppressed) {
            handler = dialogFactory.fromResponse(event.response);
        } else if (event.fallbackResponse != null && !event.suppressed) {
            handler = dialogFactory.fromResponse(event.fallbackResponse);
        } else {
            handler = new EmptyNotificationHandler();
        }
        show(handler, false);
    }

    public final void onEventMainThread(ConnectionEvents.Failure event) {
        ErrorDialogFactory dialogFactory = this.dialogFactory;
        NotificationContentHolder handler;
        // Same preference as SuppressibleFailure but without suppression: response, then fallback,
        // then the empty handler.
        if (event.response != null) {
            handler = dialogFactory.fromResponse(event.response);
        } else if (event.fallbackResponse != null) {
            handler = dialogFactory.fromResponse(event.fallbackResponse);
        } else {
            handler = new EmptyNotificationHandler();
        }

        show(handler, false);
    }

    /**
     * show content notification as dialog
     * depending on presentation state.
     *
     * @param content notification content to show
     * @param bypassNetworkCheck show even when not logged in and offline
     */
    public final void show(NotificationContentHolder content, boolean bypassNetworkCheck) {
        synchronized (lock) {
            // Push handlers always go to a new background target, so they become system
            // notifications even in foreground mode. They also skip the network check.
            if (content instanceof PushNotificationHandler) {
                DisplayMode.BACKGROUND.dispatch(createBackgroundTarget(), content, notificationQueue);
            } else  if (content != null) {
                // only show the content when logged in, when the network check is bypassed
                // or when the connection is up, otherwise drop it
                if (DemoMode.getInstance().isActive() || bypassNetworkCheck || connectionMonitor.isMet()) {
                    // Null content never reaches dispatch. In BACKGROUND mode, content that is not
                    // a SystemNotificationSource is dropped inside dispatch.
                    state.dispatch(notificationTarget, content, notificationQueue);
                }
            }
        }
    }

    /**
     * create notification dependency module for background notifications.
     * @return object holding background notification dependencies.
     */
    private ClientSessionModule createBackgroundTarget() {
        // A new module is built on each call, from the same application, message store and
        // NotificationManagerCompat.
        return new ClientSessionModule(application, messageStore, notificationCompat);
    }

    /**
     * used internally to determine dispatch behavior of appropriate handlers.
     */
    enum DisplayMode {

        FOREGROUND {
            @Override
            public void dispatch(AppComponentBase target, NotificationContentHolder content,
                    NotificationContentSet notificationQueue) {
                // Foreground only handles ForegroundNotificationProvider content. An
                // OkDialogNotification is dropped while chargeRequest is true, so request results
                // do not show an OK dialog during charge requests.
                if (content instanceof ForegroundNotificationProvider &&
                        (!(content instanceof OkDialogNotification) || !chargeRequest)) {
                    NotificationContent model = content.notificationContent;
                    // Duplicates are detected with the set's contains, so content equal to one
                    // already recorded opens no second dialog until removeShown takes it out.
                    if (!notificationQueue.notificationContents.contains(model)) {
                        final ForegroundNotificationProvider fgHandler = (ForegroundNotificationProvider) content;
                        // Only the DIALOG type opens anything. Other handler types fall to the
                        // default and are ignored.
                        NotificationHandlerType handlerType = fgHandler.getForegroundNotificationHandlerType();

                        switch (handlerType) {
                            case DIALOG:
                                // This cast holds because FOREGROUND is only ever set together
                                // with a ForegroundDialogModule target under the lock.
                                ForegroundDialogModule dialogDependency = (ForegroundDialogModule) target;
                                DialogRequest dialogRequest = new DialogRequest(
                                        dialogDependency.owner,
                                        dialogDependency.host,
                                        new DialogDismissListener(notificationQueue, content));
                                // Content reaching this case must also implement DialogProvider,
                                // or the cast throws ClassCastException.
                                DialogProvider dialogProvider = (DialogProvider) content;
                                DialogShowerImpl dialogShower =
                                        new DialogShowerImpl(dialogRequest, dialogProvider);
                                dialogRequest.requestHandler.showDialog(dialogShower);
                                // remember the content so the same dialog is not shown twice
                                NotificationContent shownContent = content.notificationContent;
                                // The content is recorded after showDialog, so it is only added
                                // once a dialog has been requested.
                                notificationQueue.notificationContents.add(shownContent);
                                break;

                            default: break;
                        }
                    }
                }
            }

            /** Removes the content of a shown notification from the queue. */
            static void removeShown(NotificationContentSet notificationQueue, NotificationContentHolder handler) {
                // Once the content is removed, FOREGROUND will open a dialog for equal content
                // again.
                NotificationContent model = handler.notificationContent;
                notificationQueue.notificationContents.remove(model);
            }
        },
        BACKGROUND {
            @Override
            public void dispatch(AppComponentBase target, NotificationContentHolder content,
                    NotificationContentSet notificationQueue) {
                // Content that cannot build a system notification is dropped in background mode,
                // with no dialog and no later retry.
                if (!(content instanceof SystemNotificationSource))  {
                    return;
                }

                // Holds because BACKGROUND targets always come from createBackgroundTarget, both
                // in resetToBackground and on the push path in show.
                ClientSessionModule dependencies = (ClientSessionModule) target;
                NotificationArgs args = new NotificationArgs(dependencies.application, dependencies.dialogRequest,
                        dependencies.clientSession);
                // The content builds its own notification from the application and message store,
                // and the provider supplies the id and the Notification.
                NotificationProvider provider = ((SystemNotificationSource) content)
                        .createNotification(args.application, args.messageStore);
                NotificationManagerCompat notificationManagerCompat = args.notificationManager;

                int notifId = provider.getNotificationId();
                Notification notif = provider.getNotification();

                // Posting with an id that is already showing replaces that notification instead of
                // adding a second one.
                notificationManagerCompat.notify(notifId, notif);
            }
        };

        /**
         * dispatch a 'show' request to the appropriate module for the current mode.
         * @param target dependencies module to support notification handling.
         * @param content content dto to represent notification.
         * @param notificationQueue queue to support notification state.
         */
        public abstract void dispatch(AppComponentBase target, NotificationContentHolder content,
                NotificationContentSet notificationQueue);
    }
}
