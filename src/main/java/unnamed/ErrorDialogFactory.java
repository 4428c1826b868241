package unnamed;

import android.content.Context;

import com.gm.gemini.model.VehicleCommandGroups;
import com.gm.gemini.model.util.PropulsionTypeHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/**
 * Used to handle failure responses and creates dialogs for vehicle
 * commands and account alert.
 */
public class ErrorDialogFactory {

    private final String logTag = ErrorDialogFactory.class.getSimpleName();

    final AccountManager requestRepository;
    final ErrorMapper errorMapper;
    final RequestHelper requestHelper;

    public ErrorDialogFactory(Context context, AccountManager requestRepository,
            PropulsionTypeHelper propulsionTypeHelper) {
        this.requestRepository = requestRepository;
        LocaleResolver localeResolver = new LocaleResolver(new LocaleUtils());
        LocaleResolver3 preferredLocale = new LocaleResolver3(localeResolver, requestRepository);

        // The account locale is read once, at construction, and the mapper keeps that value for
        // the factory's lifetime.
        Locale vehicleLocale = preferredLocale.getAccountLocale();
        LoginState loginState = new LoginState(context);
        errorMapper = new ErrorMapper(context, vehicleLocale, loginState, new ResponseParser());

        // This must run after errorMapper is assigned, because RequestHelper receives the mapper
        // here.
        requestHelper = new RequestHelper(errorMapper, propulsionTypeHelper);
    }

    /**
     * Creates the handler for a push message.
     *
     * @param message
     *            push message
     * @return notification
     */
    public static PushNotificationHandler fromVehicleMessage(PushMessageEvent message) {
        // The payload is read at once, so a null message throws here.
        return new PushNotificationHandler(message.payload);
    }

    /**
     * Creates the dialog for a failed command response.
     *
     * @param response
     *            error response
     * @return object holding notification dialog
     */
    @SuppressWarnings("PMD.CyclomaticComplexity")
    final NotificationContentHolder fromResponse(ErrorResponse2 response) {
        // A null response or a null errorType maps to UNKNOWN, so this method never returns null.
        ErrorInfo errorNumber;
        // A response whose error starts with "VLS-", in any letter case, maps to the FLAPI error
        // whatever its errorType, and is then dropped below. Upper-casing with Locale.US keeps
        // this prefix check independent of the device locale.
        if (response != null && response.error != null
                && response.error.toUpperCase(Locale.US).startsWith("VLS-")) {
            errorNumber = ErrorInfo.createFlapiError();
        } else {
            ErrorType2 errorCategory;
            if (response != null && response.errorType != null) {
                switch (response.errorType) {
                    case networkError:
                        errorCategory = ErrorType2.NETWORKERROR;
                        break;
                    case socketTimeout:
                        errorCategory = ErrorType2.SOCKETTIMEOUT;
                        break;
                    case connectTimeout:
                        errorCategory = ErrorType2.CONNECTTIMEOUT;
                        break;
                    case requestLimitReached:
                        // The request-limit category depends on both the retry-limit flag and the
                        // zero-remaining-rate flag. serviceUnavailable and gatewayTimeout use only
                        // the retry flag, and badGateway always maps to one fixed category.
                        errorCategory = ErrorMapper.requestLimitError(response.retryLimitReached,
                                response.rateLimitRemainingZero);
                        break;
                    case badGateway:
                        errorCategory = ErrorType2.BAD_GATEWAY_502_1;
                        break;
                    case serviceUnavailable:
                        errorCategory = ErrorMapper.serviceUnavailableError(response.retryLimitReached);
                        break;
                    case gatewayTimeout:
                        errorCategory = ErrorMapper.gatewayTimeoutError(response.retryLimitReached);
                        break;
                    default:
                        errorCategory = ErrorType2.UNKNOWN;
                        break;
                }
            } else {
                errorCategory = ErrorType2.UNKNOWN;
            }
            // On this path only the category goes to the mapper; its other inputs stay null.
            errorNumber = errorMapper.mapFailure(errorCategory, null, null, null);
        }

        // VLS errors are not shown
        if (errorNumber.equals(ErrorInfo.createFlapiError())) {
            return new EmptyNotificationHandler();
        }

        NotificationContent.Builder builder = new NotificationContent.Builder();
        // endCode gets the short message, startCode the detailed message and text the error code.
        // fromErrorResult and the static factories set only startCode.
        builder.endCode = errorNumber.shortMessageId;
        builder.startCode = errorNumber.detailedMessageId;
        builder.text = errorNumber.code;

        NotificationContent notificationContent = builder.build();
        return new PeriodicCommandDialog(notificationContent, NotificationHandlerType.DIALOG);
    }

    /**
     * ons error dialog holder.
     *
     * @param onsError ons error
     * @return new notification
     */
    final NotificationContentHolder fromErrorResult(ErrorResponse onsError) {
        ErrorInfo errorCode = errorMapper.fromOnsError(onsError);

        NotificationContent.Builder builder = new NotificationContent.Builder();
        builder.startCode = errorCode.detailedMessageId;

        NotificationContent notificationContent = builder.build();

        return new PeriodicCommandDialog(notificationContent, NotificationHandlerType.DIALOG);
    }

    /**
     * The 705 dialog is a RefreshDialog, while the 709 dialog below uses PeriodicCommandDialog.
     */
    public static NotificationContentHolder createLabelError705Dialog() {
        NotificationContent.Builder builder = new NotificationContent.Builder();
        builder.startCode = R.string.label_error_705_2;

        NotificationContent notificationContent = builder.build();

        return new RefreshDialog(notificationContent, NotificationHandlerType.DIALOG);
    }

    /**
     * authentication error dialog.
     *
     * @return new notification
     */
    public static NotificationContentHolder createAuthError709Dialog() {
        NotificationContent.Builder builder = new NotificationContent.Builder();
        builder.startCode = R.string.label_error_auth_709;

        NotificationContent notificationContent = builder.build();

        return new PeriodicCommandDialog(notificationContent, NotificationHandlerType.DIALOG);
    }

    /**
     * method to create the dialog for a network error.
     *
     * @param networkError network error
     * @return network error dialog
     */
    public static NotificationContentHolder fromNetworkError(NetworkError networkError) {
        ErrorInfo errorNumber;
        // The type strings must match exactly, case included, and any other string gets the
        // general network error. A null errorType throws, as any switch on a null String does.
        switch (networkError.errorType) {
            case "range_400_499_error":
                errorNumber = new ErrorInfo("404_3", R.string.label_error_auth_404_3);
                break;
            case "range_500_599_error":
                errorNumber = new ErrorInfo("503_4", R.string.label_error_503_4);
                break;

            case "timeout_error":
                errorNumber = ErrorType2.TIMEOUT.error;
                break;
            default:
                errorNumber = ErrorInfo.create706_2();
                break;
        }

        NotificationContent.Builder builder = new NotificationContent.Builder();
        builder.startCode = errorNumber.detailedMessageId;
        NotificationContent notificationContent = builder.build();

        // The first matching subtype picks the dialog class, and any other NetworkError gets the
        // same dialog as a command error. Only the logoff dialog also receives the error itself.
        if (networkError instanceof CommandNetworkError) {
            return new PeriodicCommandDialog(notificationContent, NotificationHandlerType.DIALOG);
        } else if (networkError instanceof EventNetworkError) {
            return new EventDialog(notificationContent, NotificationHandlerType.DIALOG);
        } else if (networkError instanceof SessionNetworkError) {
            return new ClearSessionDialog(notificationContent, NotificationHandlerType.DIALOG);
        } else if (networkError instanceof LogoffNetworkError) {
            return new RetryLogoffDialog(notificationContent, NotificationHandlerType.DIALOG,
                    (LogoffNetworkError) networkError);
        } else if (networkError instanceof DismissableNetworkError) {
            return new DismissableDialog(notificationContent, NotificationHandlerType.DIALOG);
        } else {
            return new PeriodicCommandDialog(notificationContent, NotificationHandlerType.DIALOG);
        }
    }

    /**
     * method to create the man in the middle error notification content holder.
     * @param priority priority of dialog.
     * @return NotificationContentHolder object.
     */
    public static NotificationContentHolder createManInMiddleDialog(int priority) {
        NotificationContent.Builder builder = new NotificationContent.Builder();
        builder.startCode = R.string.label_error_man_in_middle_error;
        builder.priority = priority;
        NotificationContent notificationContent = builder.build();
        return new PeriodicCommandDialog(notificationContent, NotificationHandlerType.DIALOG);
    }

    /**
     * create warning dialog for the get vehicles error.
     * @return warning dialog
     */
    public static NotificationContentHolder createWarningDialog() {
        NotificationContent.Builder builder = new NotificationContent.Builder();
        // The warning dialog and the failure dialog carry the same message and differ only in
        // dialog class.
        builder.startCode = ErrorInfo.createGetVehiclesBoth().detailedMessageId;
        NotificationContent notificationContent = builder.build();

        return new WarningDialog(notificationContent, NotificationHandlerType.DIALOG);
    }
    /**
     * create failure dialog for the get vehicles error.
     * @return failure dialog
     */
    public static NotificationContentHolder createErrorDialog() {
        NotificationContent.Builder builder = new NotificationContent.Builder();
        builder.startCode = ErrorInfo.createGetVehiclesBoth().detailedMessageId;
        NotificationContent notificationContent = builder.build();

        return new FailureDialog(notificationContent, NotificationHandlerType.DIALOG);
    }
    /**
     * create notification handler for messages.
     * @param list alert list
     * @return handlers for all alerts that have a type
     */
    public static List<NotificationContentHolder> fromMessageList(AlertList list) {
        List<NotificationContentHolder> result = new ArrayList<>();

        for (AlertList.AlertItem item: list.items) {
            // Items with alertType -1 are skipped. An empty list gives an empty result, never
            // null.
            if (item.alertType != -1) {
                NotificationContent.Builder builder = new NotificationContent.Builder();
                builder.startCode = item.alertType;
                NotificationContent notificationContent = builder.build();
                result.add(new NotificationMessageHandler(notificationContent));
            }
        }

        return result;
    }

    /**
     * create notification content from service visit pushes.
     * @param pushResult the push.
     * @return The notification content.
     */
    static ServiceVisitNotification fromSettingsEvent(ServiceVisitPushResult pushResult) {
        return new ServiceVisitNotification(pushResult.response);
    }

    /**
     * is the specified request a smart driver request.
     * @param requestType request type
     * @return true for smart driver commands
     */
    static boolean isSmartDriverCommand(String requestType) {
        // The command array is wrapped on every call, and matching is exact and case-sensitive.
        List<String> smartDriverCommands = Arrays.asList(VehicleCommandGroups.getSmartDriverCommands());
        return smartDriverCommands.contains(requestType);
    }
}
