/*
 * Each intent is handled by one Run. The Run resolves the account key, vehicle, VIN and command
 * from the extras, then waits on a latch for a token from the auth manager. It then either fetches
 * marketing categories through a separate client, or sends or resumes a command through a Retrofit
 * Api and polls its status. Every outcome passes through Run.finish, which stores a request row
 * when vehicle and command are known and posts events chosen by the action's Report kind. A Run
 * keeps mutable state, namely the Api and a token that a 401 retry replaces. The static nested
 * classes are Gson shapes of the service's answers and adapters to the app's model interfaces.
 */
package com.gm.gemini.sdk.service;

import android.app.IntentService;
import android.content.Intent;
import android.location.Location;
import android.os.Bundle;

import com.gm.gemini.model.AccountKey;
import com.gm.gemini.model.CommandDetails;
import com.gm.gemini.model.DataAllocation;
import com.gm.gemini.model.DayOfWeek;
import com.gm.gemini.model.DiagnosticsElement;
import com.gm.gemini.model.DrivingBehaviorScoreComparison;
import com.gm.gemini.model.FailureType;
import com.gm.gemini.model.IHotspotInfo;
import com.gm.gemini.model.IHotspotStatus;
import com.gm.gemini.model.Quantity;
import com.gm.gemini.model.SmartDriverDayData;
import com.gm.gemini.model.SmartDriverMonthData;
import com.gm.gemini.model.SmartDriverTripInfo;
import com.gm.gemini.model.TripVehicleDataService;
import com.gm.gemini.model.UbiPeriodicVehicleDataService;
import com.gm.gemini.model.Vehicle;
import com.gm.gemini.model.VehicleRequest;
import com.gm.gemini.model.VehicleRequestPojo;
import com.gm.gemini.model.VehicleRequestState;
import com.gm.onstar.sdk.response.HotspotStatus;
import com.gm.onstar.sdk.response.RequestStatus;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.io.Serializable;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import de.greenrobot.event.EventBus;
import com.squareup.okhttp.OkHttpClient;
import retrofit.RestAdapter;
import retrofit.RetrofitError;
import retrofit.client.OkClient;
import retrofit.http.Body;
import retrofit.http.GET;
import retrofit.http.Header;
import retrofit.http.POST;
import retrofit.http.Path;
import unnamed.AccountManager;
import unnamed.ActionEvent;
import unnamed.AppDependencies;
import unnamed.AuthManager;
import unnamed.CommandResponse;
import unnamed.DailyDataEvent;
import unnamed.DateParser;
import unnamed.DemoMode;
import unnamed.EnrollmentEvent;
import unnamed.EnrollmentResponse;
import unnamed.ErrorResponse;
import unnamed.ErrorResponse2;
import unnamed.IntentExtra;
import unnamed.MarketingCategories;
import unnamed.MarketingCategoryLoadedEvent;
import unnamed.MonthlyReportEvent;
import unnamed.PendingCommand;
import unnamed.PeriodicDataEvent;
import unnamed.RequestSource;
import unnamed.ResponseMapper;
import unnamed.ResponseParser;
import unnamed.ServiceBaseUrl;
import unnamed.ServiceCacheHost;
import unnamed.VehicleCommandEvent;
import unnamed.VehicleCommandEvent2;
import unnamed.VehicleApiFactory;
import unnamed.VehicleDataServices;
import unnamed.VehicleDetail;
import unnamed.VehicleEntitlementsResponseEvent;
import unnamed.VehicleProgramEvents;
import unnamed.VehicleProgramsResponseEvent;
import unnamed.VehicleRequestEvent;
import unnamed.VehicleRequestFactory;
import unnamed.VehicleRequestUpdateEvent;
import unnamed.VehicleTokenState;
import unnamed.WeeklyDataEvent;

/**
 * Runs vehicle requests against the OnStar vehicle service. The intent action names an Action;
 * the vehicle comes from the VIN and ACCOUNTKEY extras, and the other IntentExtra extras are sent
 * as the command's parameters. The service accepts a command with a request id and is asked for
 * that request until it has succeeded or failed. Each state is stored as the vehicle's request and
 * posted on the bus; what a finished command returned (diagnostics, location, hotspot, data usage,
 * data services, the vehicle's services and entitlements) is stored for the vehicle first.
 */
public class MyGMVehicleService extends IntentService {
    /**
     * Pause between status polls. Together with the deadline this allows about 150000 / 500 = 300
     * polls per request.
     */
    private static final long POLL_INTERVAL_MS = 500L;
    /**
     * Measured from the first answer, not from submission; a request still in progress past this
     * point fails with TIMEOUT.
     */
    private static final long POLL_TIMEOUT_MS = 150000L;
    /**
     * Longest wait for the auth manager's callback. When it runs out, the token is null and the
     * request fails.
     */
    private static final long TOKEN_TIMEOUT_S = 60L;

    /**
     * How the outcome of a request is posted.
     */
    enum Report {
        /** A VehicleCommandEvent2 for each state. */
        COMMAND,
        /** A VehicleRequestEvent for each state. */
        REQUEST,
        /** A VehicleRequestEvent once the request has ended. */
        RESULT,
        /** An EnrollmentEvent carrying the service's result text. */
        ENROLLMENT,
        /** VehicleTokenState once the opt-in has finished. */
        OPT_IN,
        /** ActionEvent once the opt-out has finished. */
        OPT_OUT,
        /** VehicleProgramsResponseEvent with the programs. */
        PROGRAMS,
        /** VehicleEntitlementsResponseEvent. */
        ENTITLEMENTS,
        /** ProgramUpdated, or RequestFailed for the POST. */
        PROGRAM_UPDATE,
        /** A PeriodicDataEvent for each state. */
        PERIODIC
    }

    /**
     * Each action pairs a command path segment with a Report kind. The four diagnostics actions
     * share both the "diagnostics" command and COMMAND reporting, so this class handles them
     * alike.
     */
    public enum Action {
        VEHICLE_DETAIL("vehicleDetail", Report.REQUEST),
        /**
         * The command comes from the COMMAND extra instead, and Run picks the Report through
         * forCommand.
         */
        VEHICLE_REQUEST(null, Report.COMMAND),
        VEHICLE_LOCATION("location", Report.COMMAND),
        DIAGNOSTICS("diagnostics", Report.COMMAND),
        DIAGNOSTICS_WITHOUT_HOTSPOT_DATA("diagnostics", Report.COMMAND),
        DIAGNOSTICS_WITH_HOTSPOT_DATA("diagnostics", Report.COMMAND),
        DIAGNOSTICS_WITH_HFC("diagnostics", Report.COMMAND),
        DATA("dataUsage", Report.REQUEST),
        HOT_SPOT_STATUS("getHotspotStatus", Report.COMMAND),
        HOT_SPOT_INFO("getHotspotInfo", Report.COMMAND),
        SET_HOT_SPOT_INFO("setHotspotInfo", Report.COMMAND),
        SET_HOT_SPOT_STATUS_ENABLE("enableHotspot", Report.COMMAND),
        SET_HOT_SPOT_STATUS_DISABLE("disableHotspot", Report.COMMAND),
        GET_CHARGER_POWER_LEVEL("getChargerPowerLevel", Report.COMMAND),
        SET_CHARGER_POWER_LEVEL("setChargerPowerLevel", Report.PERIODIC),
        GET_MARKETING_CATEGORY("getMarketingCategory", Report.REQUEST),
        GET_DATA_SERVICE_STATUS("getVehicleDataService", Report.RESULT),
        SEND_NAV_ROUTE("sendNavDestination", Report.COMMAND),
        SEND_TURN_BY_TURN_ROUTE("sendTBTRoute", Report.COMMAND),
        START_TRAILERING_LIGHT_SEQUENCE("startTrailerLightSeq", Report.COMMAND),
        STOP_TRAILERING_LIGHT_SEQUENCE("stopTrailerLightSeq", Report.COMMAND),
        OPT_IN_VEHICLE_SERVICE("dataServiceOptIn", Report.OPT_IN),
        OPT_OUT_VEHICLE_DATA_SERVICE("dataServiceOptOut", Report.OPT_OUT),
        SET_VEHICLE_SMART_DRIVER_ENROLLMENT("setVehicleSmartDriverEnrollmentService", Report.ENROLLMENT),
        DELETE_VEHICLE_SMART_DRIVER_ENROLLMENT("deleteSmartDriverEnrollmentService", Report.REQUEST),
        SMART_DRIVER_IDE_ENROLLMENT("smartDriverIdeEnrollment", Report.ENROLLMENT),
        GET_SMART_DRIVER_TRIP_DATA("getSmartDriverTripData", Report.REQUEST),
        GET_SMART_DRIVER_UBI_TRIP_DATA("getSmartDvrUbiTripData", Report.REQUEST),
        GET_SMART_DRIVER_WEEK_DATA("getSmartDriverWeekData", Report.REQUEST),
        GET_SMART_DRIVER_DAY_DATA("getSmartDriverDayData", Report.REQUEST),
        GET_SMART_DRIVER_MONTH_DATA("getSmartDriverMonthData", Report.REQUEST),
        GET_VEHICLE_ENTITLEMENTS("getVehicleEntitlements", Report.ENTITLEMENTS),
        GET_VEHICLE_PROGRAMS("getVehiclePrograms", Report.PROGRAMS),
        SET_VEHICLE_PROGRAM("setVehicleProgram", Report.PROGRAM_UPDATE);

        /** The command name the request is stored and reported under. */
        final String command;
        /**
         * Decides which events finish posts, and whether intermediate states are posted at all.
         */
        final Report report;

        /**
         * command may be null; forCommand skips such entries.
         */
        Action(String command, Report report) {
            this.command = command;
            this.report = report;
        }

        /**
         * The Action whose command has this name; VEHICLE_REQUEST when none has.
         */
        static Action forCommand(String command) {
            // Searches in declaration order and ignores case, so the first match wins. For
            // example, "diagnostics" yields DIAGNOSTICS and never the later variants, while a null
            // or unknown command yields VEHICLE_REQUEST, which reports as COMMAND.
            for (Action action : values()) {
                if (action.command != null && action.command.equalsIgnoreCase(command)) {
                    return action;
                }
            }
            return VEHICLE_REQUEST;
        }
    }

    /**
     * Used by parameters() to turn extras that are not plain values into JSON trees.
     */
    private final Gson gson = new Gson();

    public MyGMVehicleService() {
        super("MyGMVehicleService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // A null intent, one without an action, or one whose action is not an Action constant is
        // dropped without storing or posting anything.
        if (intent == null || intent.getAction() == null) {
            return;
        }
        Action action;
        try {
            action = Action.valueOf(intent.getAction());
        } catch (IllegalArgumentException e) {
            return;
        }
        Bundle extras = intent.getExtras() != null ? intent.getExtras() : new Bundle();
        // The Application must implement ServiceCacheHost, otherwise this cast throws.
        AppDependencies services = ((ServiceCacheHost) getApplication()).getServices();
        // Built and run synchronously on the worker thread; no Run is kept once execute returns.
        new Run(services, action, extras).execute();
    }

    /**
     * One request: the vehicle, its token and the command with its parameters.
     */
    final class Run {
        /**
         * Shared app services. The account store, auth manager and bus are taken from them once,
         * when the Run is built.
         */
        private final AppDependencies services;
        private final AccountManager accounts;
        private final AuthManager auth;
        private final EventBus bus;
        private final Action action;
        private final String command;
        private final Bundle extras;
        private final String vin;
        private final AccountKey accountKey;
        private final Vehicle vehicle;
        /**
         * From IS_AUTOMATED. It becomes handled on the update event and ignoreFailure on command
         * events.
         */
        private final boolean automated;
        /**
         * Set when the Run is built, so every state stored for this request carries the same
         * submit time.
         */
        private final long submitted = System.currentTimeMillis();
        /**
         * Created in execute only on the command path; it stays null for marketing categories.
         */
        private Api api;
        /**
         * A field, not a local, so that call() can swap in a refreshed token and later polls use
         * it.
         */
        private String token;

        Run(AppDependencies services, Action action, Bundle extras) {
            this.services = services;
            this.accounts = services.getDataSource();
            this.auth = services.getGateKeeper();
            this.bus = services.getEventBus();
            this.extras = extras;
            String commandExtra = extras.getString(IntentExtra.COMMAND.name());
            // A resumed request is reported like the command it belongs to.
            this.action = action == Action.VEHICLE_REQUEST ? Action.forCommand(commandExtra) : action;
            // Tests the parameter, not this.action, so for a resumed request the extra's exact
            // text is sent even when forCommand matched it ignoring case. For example, COMMAND
            // "Location" is reported as VEHICLE_LOCATION but sent as "Location".
            this.command = action == Action.VEHICLE_REQUEST ? commandExtra : action.command;
            Serializable key = extras.getSerializable(IntentExtra.ACCOUNTKEY.name());
            // An ACCOUNTKEY extra of another type, or no extra at all, falls back to the selected
            // account.
            this.accountKey = key instanceof AccountKey ? (AccountKey) key : accounts.getSelectedAccountKey();
            String vinExtra = extras.getString(IntentExtra.VIN.name());
            Vehicle found = vinExtra == null ? null : accounts.findVehicle(vinExtra, accounts.findAccount(accountKey));
            // With a VIN extra, the vehicle is looked up in that account and may be null; without
            // one, the current vehicle is used.
            this.vehicle = vinExtra != null ? found : accounts.getCurrentVehicle();
            // The VIN extra wins over the vehicle's own VIN. With neither, vin stays null and
            // execute fails the request.
            this.vin = vinExtra != null ? vinExtra : vehicle != null ? vehicle.getVinProtected() : null;
            this.automated = extras.getBoolean(IntentExtra.IS_AUTOMATED.name(), false);
        }

        void execute() {
            if (DemoMode.getInstance().isStoredDemoMode()) {
                // Demo sessions have no vehicle service behind them; commands are reported done.
                finish(VehicleRequestState.SUCCEEDED, null, null, null, null);
                return;
            }
            // Without a VIN or a command the request cannot be addressed. finish also skips
            // storing when the command is null, so such a failure shows only as an event.
            if (vin == null || command == null) {
                finish(VehicleRequestState.FAILED, null, FailureType.UNKNOWN, null, null);
                return;
            }
            // Blocks this worker thread for up to TOKEN_TIMEOUT_S; a cancel, an error or a timeout
            // leaves null.
            token = requestToken(false);
            if (token == null) {
                finish(VehicleRequestState.FAILED, null, FailureType.UNKNOWN, null, null);
                return;
            }
            // Marketing categories use their own client and are not polled, so this path branches
            // off before createApi.
            if (action == Action.GET_MARKETING_CATEGORY) {
                loadMarketingCategories();
                return;
            }
            api = createApi(MyGMVehicleService.this);
            try {
                CommandAnswer answer;
                // A REQUEST_ID extra resumes polling an existing request instead of sending the
                // command again; no REQUESTING state is stored for it.
                String resumedId = extras.getString(IntentExtra.REQUEST_ID.name());
                if (resumedId != null) {
                    answer = call(() -> api.status(bearer(token), vin, resumedId));
                } else {
                    // Each command sent is a request of its own, stored before its answer comes.
                    finish(VehicleRequestState.REQUESTING, null, null, null, null);
                    // The whole parameter object goes as the JSON body, and the command is part of
                    // the path.
                    answer = call(() -> api.send(bearer(token), vin, command, parameters()));
                }
                poll(answer);
            } catch (RetrofitError error) {
                // A RetrofitError from the send, from its retry or from any later poll ends here
                // and is classified by fail.
                fail(error);
            }
        }

        /**
         * Fetches the vehicle's marketing categories through the vehicle API, stores them in
         * place of the ones stored before and posts that they were loaded.
         */
        private void loadMarketingCategories() {
            // Stored first, so the request row exists while the fetch blocks.
            finish(VehicleRequestState.REQUESTING, null, null, null, null);
            MarketingCategories answer;
            try {
                // toBlocking().first() waits for the first emitted item. A RetrofitError is
                // rethrown as itself and classified by fail. Any other runtime failure, such as
                // the NoSuchElementException that first() throws for a stream with no items, is
                // recorded as ONSFAILURE.
                answer = new VehicleApiFactory().create(services.getOkHttpClient(), token, ServiceBaseUrl.get(MyGMVehicleService.this),
                        services.getServiceCacheUtil().getCache()).getMarketingCategoriesRx(vin).toBlocking().first();
            } catch (RetrofitError error) {
                fail(error);
                return;
            } catch (RuntimeException error) {
                // The client's error answer, which the blocking call rethrows.
                finish(VehicleRequestState.FAILED, null, FailureType.ONSFAILURE, null, null);
                return;
            }
            // Stored categories are deleted before the new ones are saved, even when the answer
            // carries none, so an empty answer clears them.
            accounts.deleteMarketingCategories(vehicle);
            if (answer != null && answer.marketingCategory != null) {
                for (MarketingCategories.Category category : answer.marketingCategory) {
                    services.getVehicleDataSource().setMarketingCategory(category, vehicle);
                }
            }
            // SUCCEEDED is stored and its REQUEST events posted before the loaded event goes out.
            finish(VehicleRequestState.SUCCEEDED, null, null, null, null);
            bus.post(new MarketingCategoryLoadedEvent());
        }

        /**
         * Asks for the request again while it is in progress, until it ends or the time is up.
         */
        private void poll(CommandAnswer answer) {
            // A missing answer or commandResponse skips the loop and fails with UNKNOWN, since
            // failureType maps null to UNKNOWN.
            Status status = answer != null ? answer.commandResponse : null;
            // Taken from the first answer and reused for every poll and every stored state.
            String requestId = status != null ? status.requestId() : null;
            long deadline = System.currentTimeMillis() + POLL_TIMEOUT_MS;
            boolean reported = false;
            while (status != null && status.status == RequestStatus.inProgress) {
                // IN_PROGRESS is stored and posted once, on the first in-progress answer, not on
                // every poll.
                if (!reported) {
                    finish(VehicleRequestState.IN_PROGRESS, requestId, null, null, null);
                    reported = true;
                }
                // Checked before each sleep. A poll made after the deadline that still reports in
                // progress fails at the next check without another poll; a request without an id
                // cannot be polled and fails with TIMEOUT right away.
                if (System.currentTimeMillis() > deadline || requestId == null) {
                    finish(VehicleRequestState.FAILED, requestId, FailureType.TIMEOUT, null, null);
                    return;
                }
                try {
                    Thread.sleep(POLL_INTERVAL_MS);
                } catch (InterruptedException e) {
                    // Restores the interrupt flag for the IntentService thread, then ends the
                    // request as failed.
                    Thread.currentThread().interrupt();
                    finish(VehicleRequestState.FAILED, requestId, FailureType.UNKNOWN, null, null);
                    return;
                }
                final String id = requestId;
                // Each poll goes through call(), so a 401 in the middle of polling gets one token
                // refresh for that poll.
                answer = call(() -> api.status(bearer(token), vin, id));
                status = answer != null ? answer.commandResponse : null;
            }
            // Any final status other than success (failure, networkError, retryTimeout or another
            // value) is mapped by failureType, together with the service's error detail.
            if (status != null && status.status == RequestStatus.success) {
                // The answer is saved before finish, so the stored data is in place when the
                // SUCCEEDED events are posted.
                save(status.body);
                finish(VehicleRequestState.SUCCEEDED, requestId, null, null, status.body);
            } else {
                ErrorResponse.ErrorDetail error = status != null ? status.error : null;
                finish(VehicleRequestState.FAILED, requestId, failureType(status), error, null);
            }
        }

        /**
         * Runs the call; a 401 gets one retry with a refreshed token.
         */
        private CommandAnswer call(Call call) {
            // The lambda reads the token field each time it runs, so the retry below sends the
            // refreshed token.
            try {
                return call.run();
            } catch (RetrofitError error) {
                // A repeated 401 on the retry is thrown to the caller without a second refresh.
                // When no refreshed token arrives, the first error is rethrown.
                if (error.getResponse() != null && error.getResponse().getStatus() == 401) {
                    String refreshed = requestToken(true);
                    if (refreshed != null) {
                        token = refreshed;
                        return call.run();
                    }
                }
                throw error;
            }
        }

        /**
         * These failures come before any answer, so no request id is stored with them.
         */
        private void fail(RetrofitError error) {
            // Both network errors and errors without an HTTP response count as NETWORKERROR.
            if (error.isNetworkError() || error.getResponse() == null) {
                finish(VehicleRequestState.FAILED, null, FailureType.NETWORKERROR, null, null);
                return;
            }
            ErrorResponse body;
            // An error body that cannot be read is treated as absent, and the HTTP failure is
            // still reported.
            try {
                body = (ErrorResponse) error.getBodyAs(ErrorResponse.class);
            } catch (RuntimeException e) {
                body = null;
            }
            int status = error.getResponse().getStatus();
            // For example, HTTP 429 gives REQUEST_LIMIT, while 404 or 500 give ONSFAILURE.
            FailureType type = status == 429 ? FailureType.REQUEST_LIMIT : FailureType.ONSFAILURE;
            finish(VehicleRequestState.FAILED, null, type, body != null ? body.error : null, null);
        }

        /**
         * refresh is passed to the auth manager, which decides what it does with it. A refresh is
         * asked for only after a 401.
         */
        private String requestToken(boolean refresh) {
            // The array lets the anonymous callback hand back the token, and the latch makes this
            // thread wait for one of the three callbacks.
            final String[] result = new String[1];
            final CountDownLatch latch = new CountDownLatch(1);
            auth.requestToken(accountKey, new PendingCommand() {
                @Override
                public void onSuccess(String response) {
                    result[0] = response;
                    latch.countDown();
                }

                @Override
                public void onCancel() {
                    latch.countDown();
                }

                @Override
                public void onError() {
                    latch.countDown();
                }

                @Override
                public boolean isNotPrivilegedCommand() {
                    return true;
                }
            }, refresh);
            try {
                // The result of await is not checked. On timeout or interrupt, the value returned
                // is null unless onSuccess has already run; a later callback is not seen by this
                // call.
                latch.await(TOKEN_TIMEOUT_S, TimeUnit.SECONDS);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            return result[0];
        }

        /**
         * The extras other than the vehicle's, by name: plain values as they are, dates as text,
         * other objects as their JSON.
         */
        private JsonObject parameters() {
            // Every extra except VIN and ACCOUNTKEY is sent, including the service's own keys such
            // as COMMAND or IS_AUTOMATED. For example, extras {VIN:"X", IS_AUTOMATED:true,
            // level:5} give the body {"IS_AUTOMATED":true,"level":5}.
            JsonObject parameters = new JsonObject();
            for (String key : extras.keySet()) {
                if (IntentExtra.VIN.name().equals(key) || IntentExtra.ACCOUNTKEY.name().equals(key)) {
                    continue;
                }
                Object value = extras.get(key);
                if (value == null) {
                    // Null values are left out of the body rather than sent as JSON null.
                    continue;
                }
                if (value instanceof String) {
                    parameters.add(key, new JsonPrimitive((String) value));
                } else if (value instanceof Boolean) {
                    parameters.add(key, new JsonPrimitive((Boolean) value));
                } else if (value instanceof Number) {
                    parameters.add(key, new JsonPrimitive((Number) value));
                } else if (value instanceof DateParser) {
                    // DateParser values are sent as their toString text, not as Gson's
                    // field-by-field form.
                    parameters.add(key, new JsonPrimitive(value.toString()));
                } else {
                    // Any other object is serialized by Gson through reflection.
                    parameters.add(key, gson.toJsonTree(value));
                }
            }
            return parameters;
        }

        /**
         * Stores what a finished command returned for the vehicle.
         */
        private void save(Result body) {
            // Without a resolved vehicle nothing is stored, including the service-code bookkeeping
            // below.
            if (vehicle == null) {
                return;
            }
            if (body == null) {
                // An empty Result stands in for a missing body, so the opt-in, opt-out and
                // enrollment bookkeeping still runs.
                body = new Result();
            }
            // One timestamp is shared by everything stored from this answer.
            long now = System.currentTimeMillis();
            if (body.diagnosticResponse != null) {
                for (CommandResponse.DiagnosticGroup group : body.diagnosticResponse) {
                    if (group.diagnosticElement == null) {
                        continue;
                    }
                    if ("GET COMMUTE SCHEDULE".equals(group.name)) {
                        // The schedule's elements are the days, each with its departure time.
                        accounts.deleteDepartureTimesByChannel(vehicle, "PAPI");
                        for (CommandResponse.DiagnosticItem item : group.diagnosticElement) {
                            if (item.value != null && !item.value.isEmpty()) {
                                accounts.saveDepartureTime(ResponseMapper.toDepartureSchedule(
                                        DayOfWeek.valueOf(item.name), item.value, "PAPI"), vehicle);
                            }
                        }
                        // The schedule group is not also stored as diagnostics elements.
                        continue;
                    }
                    for (CommandResponse.DiagnosticItem item : group.diagnosticElement) {
                        if (item.name != null) {
                            // Nameless items are skipped above. Each element keeps the item's own
                            // completion time, or this save time when the item has none.
                            accounts.saveDiagnosticsElement(new Element(item, now), vehicle);
                        }
                    }
                }
            }
            if (body.location != null) {
                Location location = new Location("onstar");
                location.setLatitude(body.location.lat);
                location.setLongitude(body.location.lng);
                location.setTime(now);
                // The location carries the save time, not a time from the vehicle.
                accounts.saveVehicleDetails(location, vehicle);
            }
            if (body.hotspotInfo != null) {
                accounts.saveHotspotInfo(body.hotspotInfo, vehicle);
            }
            if (body.hotspotStatus != null) {
                // Only the text "enabled", in any case, counts as enabled: for example "ENABLED"
                // gives true and "off" gives false, and the boolean is passed to fromBoolean.
                HotspotStatus hotspotStatus = HotspotStatus.fromBoolean("enabled".equalsIgnoreCase(body.hotspotStatus));
                accounts.saveHotspotStatus(new HotspotState(hotspotStatus, now), vehicle);
            }
            if (body.dataUsage != null) {
                accounts.saveDataAllocation(vehicle, body.dataUsage);
            }
            if (body.vehicleDataServices != null) {
                // The answer holds each service's current status, which replaces the stored one.
                VehicleDataServices.DataServiceList list = body.vehicleDataServices.vehicleDataService;
                if (list != null && list.dataServiceStatus != null) {
                    for (VehicleDataServices.DataServiceStatus status : list.dataServiceStatus) {
                        // Stored statuses are deleted for each service code in the answer before
                        // the whole answer is saved.
                        accounts.deleteVehicleDataServiceStatuses(vehicle, status.serviceCode);
                    }
                }
                accounts.saveVehicleDataServiceStatuses(body.vehicleDataServices);
            }
            String serviceCode = extras.getString(IntentExtra.VEHICLE_DATA_SERVICE_CODE.name());
            // The service code comes from the intent, not from the answer. save runs only on
            // success, so a successful opt-in or enrollment marks that service active, and a
            // successful opt-out marks it inactive.
            if ((action.report == Report.OPT_IN || action.report == Report.ENROLLMENT) && serviceCode != null) {
                accounts.deleteVehicleDataServiceStatuses(vehicle, serviceCode);
                VehicleRequestFactory.saveActiveService(serviceCode, accounts);
            } else if (action.report == Report.OPT_OUT && serviceCode != null) {
                VehicleRequestFactory.markServiceInactive(accounts, serviceCode);
            }
            if (body.tripData != null) {
                // Stored trip data for the vehicle is cleared before the new data is saved.
                accounts.deleteTripDataServices(vehicle);
                accounts.saveTripDataService(body.tripData, vehicle);
            }
            if (body.ubiTripData != null) {
                // Stored periods are cleared first, so an empty list clears them without adding
                // any.
                accounts.deleteUbiPeriodicDataServices(vehicle);
                for (UbiPeriod period : body.ubiTripData) {
                    accounts.saveUbiPeriodicDataService(period, vehicle);
                }
            }
            if (body.entitlements != null && body.entitlements.entitlement != null) {
                for (VehicleDetail.Entitlement entitlement : body.entitlements.entitlement) {
                    // Each entitlement is saved for the vehicle; nothing is deleted first here.
                    accounts.saveService(entitlement, vehicle);
                }
            }
        }

        /**
         * Stores the request in its new state and posts it the way the action reports.
         */
        private void finish(VehicleRequestState state, String requestId, FailureType failureType,
                ErrorResponse.ErrorDetail error, Result body) {
            // Only SUCCEEDED and FAILED end a request; REQUESTING and IN_PROGRESS are intermediate
            // states.
            boolean done = state == VehicleRequestState.SUCCEEDED || state == VehicleRequestState.FAILED;
            boolean failed = state == VehicleRequestState.FAILED;
            VehicleRequest stored = null;
            // Storing needs both a vehicle and a command; without them the id below is 0 and no
            // update event is posted.
            if (vehicle != null && command != null) {
                // Each state change saves a new VehicleRequestPojo with the same command and
                // submit time. The completion time is set only for end states, and the error code
                // and subcode come from the service's error detail when there is one.
                stored = accounts.saveVehicleRequest(new VehicleRequestPojo(vehicle, command, state, requestId, submitted,
                        done ? System.currentTimeMillis() : null, failureType,
                        error != null ? ResponseParser.parseCode(error.code) : null,
                        error != null ? error.subCode : null, RequestSource.ONSTAR));
            }
            // 0 stands for a request that was not stored or has no id.
            long id = stored != null && stored.getId() != null ? stored.getId() : 0L;
            if (done && stored != null) {
                // The ended request's result is shown, unless the user did not ask for it.
                VehicleRequestUpdateEvent update = new VehicleRequestUpdateEvent();
                update.requestId = id;
                // Copied from IS_AUTOMATED.
                update.handled = automated;
                bus.post(update);
            }
            // One details object is shared by every event posted for this state.
            CommandDetails details = new CommandDetails();
            details.vehicleCommand = command;
            details.vehicleRequestState = state;
            Location location = null;
            // body is non-null only on the SUCCEEDED call from poll, so only a successful answer
            // can carry a location here. Unlike save, no time is set on it.
            if (body != null && body.location != null) {
                location = new Location("onstar");
                location.setLatitude(body.location.lat);
                location.setLongitude(body.location.lng);
            }
            switch (action.report) {
                case COMMAND: {
                    // COMMAND posts for every state, including REQUESTING and IN_PROGRESS.
                    VehicleCommandEvent2 event = new VehicleCommandEvent2(id, true, failed);
                    event.request = details;
                    event.payload = details;
                    // The same details object is placed in all three fields.
                    event.command = details;
                    event.successful = !failed;
                    event.location = location;
                    event.ignoreFailure = automated;
                    bus.post(event);
                    break;
                }
                case ENROLLMENT: {
                    // Posted for every state; the result text is present only on success.
                    EnrollmentEvent event = new EnrollmentEvent(id, true, failed);
                    event.request = details;
                    event.result = body != null ? body.result : null;
                    bus.post(event);
                    break;
                }
                case OPT_IN:
                    // Posted only at the end; its boolean is true on success.
                    if (done) {
                        VehicleTokenState event = new VehicleTokenState(id, !failed);
                        event.request = details;
                        bus.post(event);
                    }
                    break;
                case OPT_OUT:
                    if (done) {
                        bus.post(new ActionEvent());
                    }
                    break;
                case PROGRAMS:
                    // The programs come only from a successful body; a failure posts null.
                    if (done) {
                        bus.post(new VehicleProgramsResponseEvent(!failed, body != null ? body.vehiclePrograms : null));
                    }
                    break;
                case ENTITLEMENTS:
                    if (done) {
                        bus.post(new VehicleEntitlementsResponseEvent(!failed));
                    }
                    break;
                case PERIODIC: {
                    // Posted for every state.
                    PeriodicDataEvent event = new PeriodicDataEvent(id, true, failed);
                    event.request = details;
                    bus.post(event);
                    break;
                }
                case PROGRAM_UPDATE:
                    // Intermediate states post nothing. A failure without a detail, such as a
                    // timeout or a network error, posts RequestFailed with a null error code.
                    if (state == VehicleRequestState.SUCCEEDED) {
                        bus.post(new VehicleProgramEvents.ProgramUpdated());
                    } else if (failed) {
                        ErrorResponse2 response = new ErrorResponse2();
                        response.error = error != null ? error.code : null;
                        bus.post(new EnrollmentResponse.RequestFailed(response, "POST", false));
                    }
                    break;
                default: {
                    // REQUEST and RESULT both land here; RESULT skips intermediate states. For
                    // example, GET_DATA_SERVICE_STATUS posts only on SUCCEEDED or FAILED, while
                    // DATA also posts on REQUESTING and IN_PROGRESS.
                    if (action.report == Report.RESULT && !done) {
                        break;
                    }
                    VehicleRequestEvent event = new VehicleRequestEvent(id, true, failed, details, !failed, location,
                            body != null ? body.tripData : null);
                    bus.post(event);
                    // A VehicleCommandEvent with the same details follows each
                    // VehicleRequestEvent.
                    bus.post(new VehicleCommandEvent(details));
                    if (done) {
                        // Smart Driver figures are posted only once the request has ended.
                        postSmartDriverData(failed, body);
                    }
                    break;
                }
            }
        }

        /**
         * Posts the Smart Driver day, week or month figures a finished request asked for; they are
         * null when the service had none.
         */
        private void postSmartDriverData(boolean failed, Result body) {
            // Other actions post nothing here.
            if (action == Action.GET_SMART_DRIVER_DAY_DATA) {
                bus.post(new DailyDataEvent(!failed, body != null ? body.dayData : null));
            } else if (action == Action.GET_SMART_DRIVER_WEEK_DATA) {
                bus.post(new WeeklyDataEvent(!failed, body != null ? body.weekData : null));
            } else if (action == Action.GET_SMART_DRIVER_MONTH_DATA) {
                bus.post(new MonthlyReportEvent(!failed, body != null ? body.monthData : null));
            }
        }
    }

    /**
     * Called only for a final status that is not success. For example, retryTimeout gives TIMEOUT,
     * and a missing status or a value not listed gives UNKNOWN.
     */
    private static FailureType failureType(Status status) {
        if (status == null || status.status == null) {
            return FailureType.UNKNOWN;
        }
        switch (status.status) {
            case failure:
                return FailureType.ONSFAILURE;
            case networkError:
                return FailureType.NETWORKERROR;
            case retryTimeout:
                return FailureType.TIMEOUT;
            default:
                return FailureType.UNKNOWN;
        }
    }

    /**
     * For example, token "abc" becomes "Bearer abc".
     */
    private static String bearer(String token) {
        return "Bearer " + token;
    }

    /**
     * A new OkHttp client is built for each Run, with a 30 s connect timeout and a 60 s read
     * timeout, against the base URL ServiceBaseUrl gives.
     */
    static Api createApi(android.content.Context context) {
        OkHttpClient client = new OkHttpClient();
        client.setConnectTimeout(30L, TimeUnit.SECONDS);
        client.setReadTimeout(60L, TimeUnit.SECONDS);
        return new RestAdapter.Builder()
                .setEndpoint(ServiceBaseUrl.get(context))
                .setClient(new OkClient(client))
                .build()
                .create(Api.class);
    }

    /**
     * Lets call() run the same request a second time after a token refresh.
     */
    interface Call {
        CommandAnswer run();
    }

    /**
     * Synchronous Retrofit calls on the worker thread. A non-2xx answer or an I/O failure surfaces
     * as RetrofitError.
     */
    interface Api {
        @POST("/api/v1/vehicles/{vin}/commands/{command}")
        CommandAnswer send(@Header("Authorization") String authorization, @Path("vin") String vin,
                @Path("command") String command, @Body JsonObject parameters);

        @GET("/api/v1/vehicles/{vin}/requests/{requestId}")
        CommandAnswer status(@Header("Authorization") String authorization, @Path("vin") String vin,
                @Path("requestId") String requestId);
    }

    /**
     * The service's answer about a command request.
     */
    static final class CommandAnswer {
        /**
         * Null when the JSON lacks the key, which poll treats as a failed request.
         */
        Status commandResponse;
    }

    /**
     * Gson shape of one request's state. status is matched against the RequestStatus constants,
     * and body is set for a finished command.
     */
    static final class Status {
        String requestId;
        String url;
        RequestStatus status;
        String requestTime;
        String completionTime;
        ErrorResponse.ErrorDetail error;
        Result body;

        /**
         * The id, or else the last segment of the request's URL.
         */
        String requestId() {
            // For example, a url ending in "/requests/42" yields "42". A url without any slash
            // yields the whole url, since lastIndexOf returns -1 and substring(0) is the full
            // string.
            if (requestId != null || url == null) {
                return requestId;
            }
            return url.substring(url.lastIndexOf('/') + 1);
        }
    }

    /**
     * What a finished command returned; each part is present only for the commands that give it.
     */
    static final class Result {
        /**
         * Each field is filled from the JSON key of the same name. Fields the answer lacks stay
         * null, and save and finish skip them.
         */
        List<CommandResponse.DiagnosticGroup> diagnosticResponse;
        Position location;
        HotspotInfo hotspotInfo;
        String hotspotStatus;
        DataUsage dataUsage;
        VehicleDataServices vehicleDataServices;
        VehicleDetail.VehiclePrograms vehiclePrograms;
        String result;
        SmartDriverPeriod tripData;
        SmartDriverDay dayData;
        SmartDriverPeriod weekData;
        SmartDriverMonth monthData;
        List<UbiPeriod> ubiTripData;
        VehicleDetail.Entitlements entitlements;
    }

    /**
     * The Smart Driver figures of a trip or a period, as the service's texts.
     */
    static final class SmartDriverPeriod implements TripVehicleDataService {
        /**
         * Used directly for tripData and weekData, and nested as the day and month summaries.
         * Every figure is kept as the service's text, unparsed.
         */
        String startDate;
        String endDate;
        String overAllDrivingScore;
        String tripCount;
        String averageTripDuration;
        String hardBrakeCount;
        String hardAccelerationCount;
        String lateNightMilesDriven;
        String totalMilesDriven;
        String averageFuelEconomy;
        String averageSpeed;
        String speedOverThreshold;
        List<String> drivingTipsList;
        List<SmartDriverTripInfo> tripInfoList;

        @Override
        public List<SmartDriverTripInfo> getTripInfoList() {
            return tripInfoList;
        }

        @Override
        public String getStartDate() {
            return startDate;
        }

        @Override
        public String getEndDate() {
            return endDate;
        }

        @Override
        public String getOverAllDrivingScore() {
            return overAllDrivingScore;
        }

        @Override
        public String getTripCount() {
            return tripCount;
        }

        @Override
        public String getAverageTripDuration() {
            return averageTripDuration;
        }

        @Override
        public String getHardBrakeCount() {
            return hardBrakeCount;
        }

        @Override
        public String getHardAccelerationCount() {
            return hardAccelerationCount;
        }

        @Override
        public String getLateNightMilesDriven() {
            return lateNightMilesDriven;
        }

        @Override
        public String getTotalMilesDriven() {
            return totalMilesDriven;
        }

        @Override
        public String getAverageFuelEconomy() {
            return averageFuelEconomy;
        }

        @Override
        public String getAverageSpeed() {
            return averageSpeed;
        }

        @Override
        public String getSpeedOverThreshold() {
            return speedOverThreshold;
        }

        @Override
        public List<String> getDrivingTipsList() {
            return drivingTipsList;
        }
    }

    static final class SmartDriverDay implements SmartDriverDayData {
        /**
         * The day's figures, read from the daySummary key.
         */
        SmartDriverPeriod daySummary;

        @Override
        public SmartDriverPeriod getDaySummary() {
            return daySummary;
        }
    }

    static final class SmartDriverMonth implements SmartDriverMonthData {
        /**
         * The month's figures and the percentile comparison, each under its own key.
         */
        SmartDriverPeriod monthSummary;
        ScoreComparison scoreComparison;

        @Override
        public SmartDriverPeriod getMonthSummary() {
            return monthSummary;
        }

        @Override
        public ScoreComparison getScoreComparison() {
            return scoreComparison;
        }
    }

    static final class ScoreComparison implements DrivingBehaviorScoreComparison {
        /**
         * Percentiles kept as the service's text.
         */
        String overallPercentile;
        String modelWisePercentile;
        String stateWisePercentile;

        @Override
        public String getOverallPercentile() {
            return overallPercentile;
        }

        @Override
        public String getModelWisePercentile() {
            return modelWisePercentile;
        }

        @Override
        public String getStateWisePercentile() {
            return stateWisePercentile;
        }
    }

    /**
     * One insurance discount assessment of the UBI program.
     */
    static final class UbiPeriod implements UbiPeriodicVehicleDataService {
        /**
         * Saved one by one by save after the stored periods are cleared.
         */
        String discountEligibilityStatus;
        String insuranceCarrierName;
        String insuranceLandingPageUrl;
        String notificationId;

        @Override
        public String getDiscountEligibilityStatus() {
            return discountEligibilityStatus;
        }

        @Override
        public String getInsuranceCarrierName() {
            return insuranceCarrierName;
        }

        @Override
        public String getInsuranceLandingPageUrl() {
            return insuranceLandingPageUrl;
        }

        @Override
        public String getNotificationId() {
            return notificationId;
        }
    }

    static final class Position {
        /**
         * Primitive doubles, so a missing coordinate reads as 0.0, not null.
         */
        double lat;
        double lng;
    }

    static final class HotspotInfo implements IHotspotInfo {
        String ssid;
        /**
         * Read from the passPhrase key and exposed through getPassword.
         */
        String passPhrase;

        @Override
        public String getSSID() {
            return ssid;
        }

        @Override
        public String getPassword() {
            return passPhrase;
        }
    }

    static final class DataUsage implements DataAllocation {
        /**
         * Missing numbers read as 0.0. Both quantities share the single unit; for example,
         * available 5, remaining 2.5 and unit "GB" give 5.0 GB and 2.5 GB.
         */
        double available;
        double remaining;
        String unit;

        @Override
        public Quantity getAvailable() {
            // A new Quantity is built on each call.
            return new Quantity(available, unit);
        }

        @Override
        public Quantity getRemaining() {
            return new Quantity(remaining, unit);
        }
    }

    static final class HotspotState implements IHotspotStatus {
        private final HotspotStatus status;
        /**
         * The save time of the answer, used as both the created and the updated time.
         */
        private final long time;

        HotspotState(HotspotStatus status, long time) {
            this.status = status;
            this.time = time;
        }

        @Override
        public HotspotStatus getStatus() {
            return status;
        }

        @Override
        public Long getCreated() {
            return time;
        }

        @Override
        public Long getUpdated() {
            return time;
        }
    }

    /**
     * One diagnostics value as the vehicle reported it.
     */
    static final class Element implements DiagnosticsElement {
        /**
         * Copied from a diagnostic item when saved; value alone can change later, through
         * setValue.
         */
        private final String name;
        private String value;
        private final String message;
        private final String unit;
        private final long time;

        Element(CommandResponse.DiagnosticItem item, long time) {
            this.name = item.name;
            this.value = item.value;
            this.message = item.message;
            this.unit = item.unit;
            // The item's completion time, or the save time when the item has none.
            this.time = item.completionTime != null ? item.completionTime : time;
        }

        @Override
        public String getName() {
            return name;
        }

        @Override
        public String getValue() {
            return value;
        }

        @Override
        public void setValue(String value) {
            this.value = value;
        }

        @Override
        public String getMessage() {
            return message;
        }

        @Override
        public String getUnit() {
            return unit;
        }

        @Override
        public String getChannel() {
            // The same channel name save uses for departure times.
            return "PAPI";
        }

        @Override
        public Long getCompletionTime() {
            return time;
        }

        @Override
        public Long getCreated() {
            // Creation, update and completion all report the same time.
            return time;
        }

        @Override
        public Long getUpdated() {
            return time;
        }
    }
}
