/*
 * Turns command results into records saved through AccountManager. BLE responses, command
 * envelopes and error responses become VehicleRequest records with a state, request id, times and
 * failure details; diagnostic responses become diagnostics elements, departure times, hotspot
 * status and hotspot credentials; data service lists become service status records.
 * processPendingRequest drives the diagnostics path: it splits the envelope into one map per
 * group, stores each map on the shared PendingRequest and calls saveDiagnostics, which reads and
 * updates that same object. No schedulers are applied, so the Rx chains run synchronously inside
 * subscribe and connect.
 */
package unnamed;

import com.gm.gemini.data.model.PersistedVehicleDataServiceStatus;
import com.gm.gemini.model.Account;
import com.gm.gemini.model.CommandCompletionTime;
import com.gm.gemini.model.DayOfWeek;
import com.gm.gemini.model.DiagnosticsElement;
import com.gm.gemini.model.DiagnosticsElementKey;
import com.gm.gemini.model.FailureType;
import com.gm.gemini.model.IHotspotInfo;
import com.gm.gemini.model.Vehicle;
import com.gm.gemini.model.VehicleDataServiceStatus;
import com.gm.gemini.model.VehicleRequest;
import com.gm.gemini.model.VehicleRequestPojo;
import com.gm.gemini.model.VehicleRequestState;
import com.gm.onstar.sdk.response.HotspotStatus;
import com.gm.onstar.sdk.response.RequestStatus;
import com.gm.onstar.smrf.sdk.service.BaseCommandVehicleService;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import rx.Observable;
import rx.functions.Func0;
import rx.functions.Func1;
import rx.Subscriber;
import rx.functions.Action2;
import rx.observables.ConnectableObservable;

public class VehicleRequestFactory {
    private static final String TAG = "bmf";
    private static final ResponseParser parser = new ResponseParser();

    /**
     * Records a BLE command response. The account and then the vehicle named in the request are
     * looked up, and null is returned without saving if either is missing. The state comes from
     * the response status and the id may reuse an earlier request's id.
     */
    static VehicleRequest submitKeypassRequest(AccountManager service, BleResponseWrapper wrapper) {
        BleRequest request = wrapper.request;
        Account account = service.findAccount(request.accountKey);
        if (account == null) {
            return null;
        }
        Vehicle vehicle = service.findVehicle(request.vin, account);
        if (vehicle == null) {
            return null;
        }
        RefSource response = wrapper.response;
        // commandName throws IllegalArgumentException for an unmapped command type, before
        // anything is saved.
        VehicleRequest existingRequest = service.findLatestVehicleRequestByChannel(vehicle, commandName(response.commandType), RequestSource.KEYPASS);
        // If the latest request for this command and source is IN_PROGRESS with id "42", the id is
        // 42 and successive updates share it; otherwise the response start time becomes the id. A
        // stored id that is not numeric makes Long.valueOf throw NumberFormatException.
        long requestId = existingRequest != null && existingRequest.getRequestState().equals(VehicleRequestState.IN_PROGRESS) ? Long.valueOf(existingRequest.getRequestId()).longValue() : response.startTime;
        String commandName = commandName(response.commandType);
        PendingStatus requestStatus = response.status;
        VehicleRequestState state;
        // Any status not listed falls to FAILED; a null status throws NullPointerException.
        switch (requestStatus) {
            case inProgress:
                state = VehicleRequestState.IN_PROGRESS;
                break;
            case success:
                state = VehicleRequestState.SUCCEEDED;
                break;
            case failure:
                state = VehicleRequestState.FAILED;
                break;
            case requesting:
                state = VehicleRequestState.REQUESTING;
                break;
            default:
                state = VehicleRequestState.FAILED;
                break;
        }
        String requestIdText = String.valueOf(requestId);
        long timestamp = response.endTime;
        RequestSource requestSource = RequestSource.KEYPASS;
        // The numeric id doubles as the request time and endTime serves as the completion time;
        // failure type, code and sub-code stay null.
        return service.saveVehicleRequest(new VehicleRequestPojo(vehicle, commandName, state, requestIdText, requestId, timestamp, null, null, null, requestSource));
    }

    /**
     * Records the response in a command envelope, returning null without saving when there is
     * none. The id comes from the response URL, times are parsed from ISO 8601 strings, and the
     * failure type, code and sub-code come from the response status and error detail.
     */
    static VehicleRequest submitResponseRequest(Vehicle vehicle, String command, AccountManager service, CommandEnvelope envelope) {
        if (envelope.commandResponse == null) {
            return null;
        }
        RequestStatus status = envelope.commandResponse.status;
        String requestTime = envelope.commandResponse.requestTime;
        String completionTime = envelope.commandResponse.completionTime;
        VehicleRequestState requestStatus;
        // failure, networkError and any other unlisted status map to FAILED; a null status throws
        // NullPointerException.
        switch (status) {
            case inProgress:
                requestStatus = VehicleRequestState.IN_PROGRESS;
                break;
            case success:
                requestStatus = VehicleRequestState.SUCCEEDED;
                break;
            case networkError:
            default:
                requestStatus = VehicleRequestState.FAILED;
                break;
        }
        String requestId = UrlUtils.getRequestIdFromUrl(envelope.commandResponse.url);
        long requestTimeMs = parseTimeMillis(requestTime);
        // An empty completion time falls back to the request time; inside parseTimeMillis a null
        // or unparsable string becomes the current time.
        long completionTimeMs = StringUtils.isEmpty(completionTime) ? parseTimeMillis(requestTime) : parseTimeMillis(completionTime);
        FailureType failureType = null;
        // Statuses not listed, such as success and inProgress, leave failureType null, so a
        // succeeded request carries no failure type.
        switch (envelope.commandResponse.status) {
            case failure:
                failureType = FailureType.ONSFAILURE;
                break;
            case networkError:
                failureType = FailureType.NETWORKERROR;
                break;
            case retryTimeout:
                failureType = FailureType.TIMEOUT;
                break;
            case unknown:
            case unexpectedResponse:
                failureType = FailureType.UNKNOWN;
                break;
        }
        ErrorResponse.ErrorDetail errorDetail = ResponseParser.getErrorDetail(envelope.commandResponse);
        // The code is null when the response has no error detail.
        Integer code = errorDetail != null ? ResponseParser.parseCode(errorDetail.code) : null;
        ErrorResponse.ErrorDetail subCodeDetail = ResponseParser.getErrorDetail(envelope.commandResponse);
        return service.saveVehicleRequest(new VehicleRequestPojo(vehicle, command, requestStatus, requestId, requestTimeMs, completionTimeMs, failureType, code, subCodeDetail != null ? subCodeDetail.subCode : null, RequestSource.ONSTAR));
    }

    /**
     * Saves a FAILED request for an error response, with no id and both times set to now; a null
     * response returns null without saving. A parsed code marks the failure ONSFAILURE and is
     * stored; without one the type is UNKNOWN and the code stored is null.
     */
    static VehicleRequest submitErrorRequest(Vehicle vehicle, String command, AccountManager service, ErrorResponse response) {
        Integer code;
        if (response == null) {
            return null;
        }
        FailureType failureType = null;
        Integer responseCode = ResponseParser.getCode(response);
        String subCode = ResponseParser.getSubCode(response);
        if (responseCode != null) {
            failureType = FailureType.ONSFAILURE;
            code = responseCode;
        } else {
            failureType = FailureType.UNKNOWN;
            code = responseCode;
        }
        VehicleRequestPojo vehicleRequestPojo = new VehicleRequestPojo(vehicle, command, VehicleRequestState.FAILED, null, System.currentTimeMillis(), System.currentTimeMillis(), failureType, code, subCode, RequestSource.ONSTAR);
        return service.saveVehicleRequest(vehicleRequestPojo);
    }

    /**
     * Splits the envelope's diagnostic groups into single-entry maps, one per group, from the
     * group name to its items. Each map is saved through saveDiagnostics in emission order. When
     * the stream completes, the command completion time is saved once. An envelope with no body
     * yields no maps, so only the completion time is saved.
     */
    public static void processPendingRequest(final PendingRequest pendingRequest) {
        final Vehicle vehicle = pendingRequest.vehicle;
        final AccountManager service = pendingRequest.service;
        CommandErrorHandler callback = pendingRequest.callback;
        final CommandEnvelope envelope = pendingRequest.envelope;
        Observable responses = Observable.just(envelope).flatMap(new Func1() {
            @Override
            public final Object call(Object obj) {
                CommandEnvelope commandEnvelope = (CommandEnvelope) obj;
                // A null envelope, response or body yields an empty list; diagnosticResponse
                // itself must be non-null, since Observable.from rejects null.
                List diagnosticResponse = commandEnvelope != null && commandEnvelope.commandResponse != null && commandEnvelope.commandResponse.body != null ? commandEnvelope.commandResponse.body.diagnosticResponse : Collections.emptyList();
                return Observable.from(diagnosticResponse);
            }
        }).flatMap(new Func1() {
            @Override
            public final Object call(Object obj) {
                CommandResponse.DiagnosticGroup group = (CommandResponse.DiagnosticGroup) obj;
                Map map = new HashMap();
                // A group without elements maps to an empty list, so the later stages can iterate
                // it without null checks.
                map.put(group.name, group.diagnosticElement == null ? Collections.emptyList() : group.diagnosticElement);
                return Observable.just(map);
            }
        }).doOnError(callback);
        Subscriber diagnosticsElementsSubscriber = new Subscriber() {
            @Override
            public final void onNext(Object obj) {
                Map<String, List<CommandResponse.DiagnosticItem>> responseMap = (Map) obj;
                // Each map overwrites the shared responses field just before saveDiagnostics reads
                // it, so groups are handled one at a time.
                pendingRequest.responses = responseMap;
                // onNext only fires when the envelope had a body, so envelope.commandResponse is
                // non-null here.
                pendingRequest.completionTime = parseTimeMillis(envelope.commandResponse.completionTime);
                saveDiagnostics(pendingRequest);
            }

            @Override
            public final void onError(Throwable th) {
            }

            @Override
            public final void onCompleted() {
                // Saved once, pairing the response completion time (the current time when there is
                // no response) with the time the request was made.
                String completionTime = envelope != null && envelope.commandResponse != null ? envelope.commandResponse.completionTime : null;
                CommandCompletionTime commandCompletionTime = ResponseMapper.toCommandCompletionTime(parseTimeMillis(completionTime), pendingRequest.requestTime);
                service.saveCommandCompletionTime(commandCompletionTime, vehicle);
            }
        };
        responses.subscribe(diagnosticsElementsSubscriber);
    }

    // Saves the diagnostics elements of the responses and the hotspot info built from their SSID and passphrase.
    private static void saveDiagnostics(final PendingRequest pendingRequest) {
        final Vehicle vehicle = pendingRequest.vehicle;
        final AccountManager diagnosticsElementService = pendingRequest.service;
        final Map<String, List<CommandResponse.DiagnosticItem>> responseMap = pendingRequest.responses;
        // The chain flattens every item list of the map, drops items without a name, stamps each
        // with the request's completion time and turns each into one or two elements. publish
        // makes it connectable, so both subscribers below share one pass, which starts only at
        // connect.
        ConnectableObservable elements = Observable.just(responseMap).flatMap(new Func1() {
            @Override
            public final Object call(Object obj) {
                return Observable.from(((Map) obj).values());
            }
        }).flatMap(new Func1() {
            @Override
            public final Object call(Object obj) {
                return Observable.from((List) obj);
            }
        }).filter(new Func1() {
            @Override
            public final Object call(Object obj) {
                return ((CommandResponse.DiagnosticItem) obj).name != null;
            }
        }).map(new Func1() {
            @Override
            public final Object call(Object obj) {
                CommandResponse.DiagnosticItem item = (CommandResponse.DiagnosticItem) obj;
                // This changes the response items in place, not copies.
                item.completionTime = pendingRequest.completionTime;
                return item;
            }
        }).flatMap(new Func1() {
            @Override
            public final Object call(Object obj) {
                CommandResponse.DiagnosticItem item = (CommandResponse.DiagnosticItem) obj;
                List list = new ArrayList();
                String str = item.name;
                // Tire pressure and oil life keys, matched ignoring case, produce two elements
                // from one item: source VALUE carrying the value, and source MESSAGE carrying the
                // message in its value field. An oil life item with value 80 yields two elements
                // of that name, valued 80 and its message. Every other item yields one element
                // holding both value and message.
                if (str.equalsIgnoreCase(DiagnosticsElementKey.TIRE_PRESSURE_LF_VALUE.getKey()) || str.equalsIgnoreCase(DiagnosticsElementKey.TIRE_PRESSURE_LR_VALUE.getKey()) || str.equalsIgnoreCase(DiagnosticsElementKey.TIRE_PRESSURE_RF_VALUE.getKey()) || str.equalsIgnoreCase(DiagnosticsElementKey.TIRE_PRESSURE_RR_VALUE.getKey()) || str.equalsIgnoreCase(DiagnosticsElementKey.OIL_LIFE_VALUE.getKey())) {
                    DiagnosticsElementFactory.DiagnosticsElementBuilder diagnosticsElementBuilder2 = new DiagnosticsElementFactory.DiagnosticsElementBuilder();
                    diagnosticsElementBuilder2.name = item.name;
                    diagnosticsElementBuilder2.value = item.value;
                    diagnosticsElementBuilder2.unit = item.unit;
                    diagnosticsElementBuilder2.channel = "PAPI";
                    diagnosticsElementBuilder2.completionTime = item.completionTime;
                    diagnosticsElementBuilder2.source = DiagnosticSourceType.VALUE;
                    list.add(diagnosticsElementBuilder2.build());
                    DiagnosticsElementFactory.DiagnosticsElementBuilder diagnosticsElementBuilder3 = new DiagnosticsElementFactory.DiagnosticsElementBuilder();
                    diagnosticsElementBuilder3.name = item.name;
                    diagnosticsElementBuilder3.value = item.message;
                    diagnosticsElementBuilder3.unit = item.unit;
                    diagnosticsElementBuilder3.channel = "PAPI";
                    diagnosticsElementBuilder3.completionTime = item.completionTime;
                    diagnosticsElementBuilder3.source = DiagnosticSourceType.MESSAGE;
                    list.add(diagnosticsElementBuilder3.build());
                } else {
                    DiagnosticsElementFactory.DiagnosticsElementBuilder diagnosticsElementBuilder = new DiagnosticsElementFactory.DiagnosticsElementBuilder();
                    diagnosticsElementBuilder.name = item.name;
                    diagnosticsElementBuilder.value = item.value;
                    diagnosticsElementBuilder.message = item.message;
                    diagnosticsElementBuilder.channel = "PAPI";
                    diagnosticsElementBuilder.unit = item.unit;
                    diagnosticsElementBuilder.completionTime = item.completionTime;
                    list.add(diagnosticsElementBuilder.build());
                }
                return Observable.from(list);
            }
        }).publish();
        elements.subscribe(new Subscriber() {
            @Override
            public final void onCompleted() {
            }

            @Override
            public final void onError(Throwable th) {
            }

            @Override
            public final void onNext(Object obj) {
                DiagnosticsElement diagnosticsElementCompat = (DiagnosticsElement) obj;
                // Fuel level elements, matched case-sensitively, are saved as plain diagnostics
                // whatever the group. Otherwise the map's key decides; since each map holds one
                // group, that test picks the handling for every element of the group.
                if (diagnosticsElementCompat.getName() != null && (diagnosticsElementCompat.getName().equals("FUEL LEVEL IN GAL") || diagnosticsElementCompat.getName().equals("FUEL LEVEL IN L"))) {
                    diagnosticsElementService.saveDiagnosticsElement(diagnosticsElementCompat, vehicle);
                } else if (responseMap.containsKey("GET COMMUTE SCHEDULE")) {
                    // The first commute schedule element deletes the channel's old departure
                    // times; the flag lives on the PendingRequest, so the delete runs once per
                    // pending request, not once per group.
                    if (!pendingRequest.papiStarted) {
                        diagnosticsElementService.deleteDepartureTimesByChannel(vehicle, "PAPI");
                        pendingRequest.papiStarted = true;
                    }
                    String value = diagnosticsElementCompat.getValue();
                    if (!StringUtils.isEmpty(value)) {
                        // Empty values are skipped; the element name must be a DayOfWeek constant
                        // name, or valueOf throws IllegalArgumentException.
                        DayOfWeek dayOfWeek = DayOfWeek.valueOf(diagnosticsElementCompat.getName());
                        String str = "PAPI";
                        diagnosticsElementService.saveDepartureTime(ResponseMapper.toDepartureSchedule(dayOfWeek, value, str), vehicle);
                    }
                } else if (responseMap.containsKey(DiagnosticsElementKey.HOTSPOT_STATUS.getKey())) {
                    // In a hotspot status group only the status element is saved here: a value of
                    // enabled, in any case, saves enabled, and a null or any other value saves
                    // disabled. SSID and passphrase elements of that group are not saved here; the
                    // credentials stream below handles them.
                    if (diagnosticsElementCompat.getName().equalsIgnoreCase(DiagnosticsElementKey.HOTSPOT_STATUS.getKey())) {
                        if (diagnosticsElementCompat == null || diagnosticsElementCompat.getValue() == null) {
                            diagnosticsElementService.saveHotspotStatus(new HotspotStatusWrapper(HotspotStatus.disabled), vehicle);
                        } else if (diagnosticsElementCompat.getValue().equalsIgnoreCase("enabled")) {
                            diagnosticsElementService.saveHotspotStatus(new HotspotStatusWrapper(HotspotStatus.enabled), vehicle);
                        } else {
                            diagnosticsElementService.saveHotspotStatus(new HotspotStatusWrapper(HotspotStatus.disabled), vehicle);
                        }
                    }
                } else {
                    // Elements of every other group are saved as plain diagnostics elements.
                    diagnosticsElementService.saveDiagnosticsElement(diagnosticsElementCompat, vehicle);
                }
            }
        });
        // Second subscriber on the same published stream: it collects passphrase and SSID elements
        // into one HotspotCredentials and emits it once, at completion.
        Observable hotspotInfo = elements.filter(new Func1() {
            @Override
            public final Object call(Object obj) {
                DiagnosticsElement element = (DiagnosticsElement) obj;
                return isPassphrase(element) || isSsid(element);
            }
        }).collect(new Func0() {
            @Override
            public final Object call() {
                return new HotspotCredentials();
            }
        }, new Action2() {
            @Override
            public final void call(Object collected, Object item) {
                HotspotCredentials credentials = (HotspotCredentials) collected;
                DiagnosticsElement element = (DiagnosticsElement) item;
                // A later matching element overwrites an earlier one, so the last passphrase and
                // the last SSID seen are kept.
                if (isPassphrase(element)) {
                    credentials.passphrase = element.getValue();
                    return;
                }
                if (isSsid(element)) {
                    credentials.ssid = element.getValue();
                }
            }
        }).map(new Func1() {
            @Override
            public final Object call(Object obj) {
                HotspotCredentials credentials = (HotspotCredentials) obj;
                // Only a complete pair becomes a HotspotCredentialsInfo; otherwise null is emitted
                // and filtered out, so nothing is saved.
                if (credentials.passphrase != null && credentials.ssid != null) {
                    String passphrase = credentials.passphrase;
                    String ssid = credentials.ssid;
                    return new HotspotCredentialsInfo(ssid, passphrase);
                }
                return null;
            }
        }).filter(new Func1() {
            @Override
            public final Object call(Object obj) {
                return obj != null;
            }
        });
        hotspotInfo.subscribe(new Subscriber() {
            @Override
            public final void onNext(Object obj) {
                IHotspotInfo info = (IHotspotInfo) obj;
                diagnosticsElementService.saveHotspotInfo(info, vehicle);
            }

            @Override
            public final void onCompleted() {
            }

            @Override
            public final void onError(Throwable th) {
            }
        });
        // Both subscribers are attached before connect, so neither misses an element; because the
        // sources are synchronous, all saving finishes before connect returns.
        elements.connect();
    }

    /**
     * Marks the stored status for the code as opted out and V_INACTIVE and saves it for the
     * current vehicle; nothing happens without a current vehicle or a stored status.
     */
    public static void markServiceInactive(AccountManager service, String serviceCode) {
        Vehicle vehicle = service.getCurrentVehicle();
        if (vehicle != null) {
            PersistedVehicleDataServiceStatus serviceStatus = service.getVehicleDataServiceStatusByCode(serviceCode);
            if (serviceStatus != null) {
                serviceStatus.setOptInStatus("false");
                serviceStatus.setTaskStatus("V_INACTIVE");
                service.saveVehicleDataServiceStatus(serviceStatus, vehicle);
            }
        }
    }

    /**
     * Maps the response's data service list, with the current vehicle's protected VIN, through
     * ServiceStatusMapper and saves each status. A missing vehicle, or a null or empty list at any
     * level, saves nothing.
     */
    public static void saveDataServices(CommandEnvelope commandEnvelope, AccountManager service) {
        Vehicle vehicle = service.getCurrentVehicle();
        if (vehicle != null) {
            boolean hasResponse = commandEnvelope.commandResponse != null && commandEnvelope.commandResponse.body != null && commandEnvelope.commandResponse.body.dataServices != null && commandEnvelope.commandResponse.body.dataServices.dataServicesList != null && !commandEnvelope.commandResponse.body.dataServices.dataServicesList.isEmpty();
            if (hasResponse) {
                String vin = vehicle.getVinProtected();
                for (VehicleDataServiceStatus dataService : ServiceStatusMapper.map(vin, commandEnvelope.commandResponse.body.dataServices.dataServicesList)) {
                    service.saveVehicleDataServiceStatus(dataService, vehicle);
                }
            }
        }
    }

    /**
     * Saves an opted-in, V_ACTIVE status for the code on the current vehicle as an anonymous
     * VehicleDataServiceStatus; without a current vehicle nothing is saved.
     */
    public static void saveActiveService(final String serviceCode, AccountManager service) {
        Vehicle vehicle = service.getCurrentVehicle();
        if (vehicle != null) {
            final Vehicle vehicle2 = vehicle;
            service.saveVehicleDataServiceStatus(new VehicleDataServiceStatus() {
                @Override
                public String getVin() {
                    return vehicle2.getVinProtected();
                }

                @Override
                public String getServiceCode() {
                    return serviceCode;
                }

                @Override
                public Long getCreated() {
                    // Created and updated read the clock on every call, so two reads, or created
                    // and updated, can differ.
                    return Long.valueOf(System.currentTimeMillis());
                }

                @Override
                public Long getUpdated() {
                    return Long.valueOf(System.currentTimeMillis());
                }

                @Override
                public String getNextAssessmentDate() {
                    return null;
                }

                @Override
                public String getOptInDate() {
                    return null;
                }

                @Override
                public String getOptInStatus() {
                    return "true";
                }

                @Override
                public String getTaskSetDate() {
                    return null;
                }

                @Override
                public String getTaskStatus() {
                    return "V_ACTIVE";
                }
            }, vehicle);
        }
    }

    /**
     * Matches the hotspot passphrase key ignoring case; a null name throws NullPointerException.
     */
    static boolean isPassphrase(DiagnosticsElement element) {
        return element.getName().equalsIgnoreCase(DiagnosticsElementKey.HOTSPOT_PASSPHRASE.getKey());
    }

    /**
     * Matches the hotspot SSID key ignoring case; a null name throws NullPointerException.
     */
    static boolean isSsid(DiagnosticsElement element) {
        return element.getName().equalsIgnoreCase(DiagnosticsElementKey.HOTSPOT_SSID.getKey());
    }

    /**
     * Maps each listed command type to the command name stored on its request; any other type
     * throws IllegalArgumentException and a null type throws NullPointerException.
     */
    private static String commandName(BaseCommandVehicleService.CommandType2 commandType) {
        switch (commandType) {
            case UNLOCK:
                return "unlockDoor";
            case LOCK:
                return "lockDoor";
            case REMOTE_START:
                return "start";
            case CANCEL_REMOTE_START:
                return "cancelStart";
            case ALERT:
                return "alert";
            case CANCEL_ALERT:
                return "cancelAlert";
            case CHANGE_CHARGE_MODE:
                return "setChargingProfile";
            case CHARGE_NOW:
                return "chargeOverride";
            case CHANGE_CHARGE_LIMIT:
                return "setChargerPowerLevel";
            case STOP_FAST_CHARGE:
                return "stopFastCharge";
            case CHANGE_PRIORITY_CHARGE:
                return "setPriorityCharging";
            case CHANGE_DEPARTURE_SCHEDULE:
                return "setCommuteSchedule";
            default:
                throw new IllegalArgumentException("Command Action cannot be unknown");
        }
    }

    /**
     * Returns epoch milliseconds of the parsed ISO 8601 date; a null string, or one that raises
     * ParseException, yields the current time instead.
     */
    private static long parseTimeMillis(String iso8601LocaleDate) {
        Calendar cal;
        if (iso8601LocaleDate == null) {
            cal = Calendar.getInstance();
        } else {
            try {
                cal = DateUtils.parseIso8601Date(iso8601LocaleDate);
            } catch (ParseException ex) {
                new StringBuilder("can not parse date: ").append(iso8601LocaleDate).append("using current date instead");
                cal = Calendar.getInstance();
            }
        }
        return cal.getTimeInMillis();
    }

    /**
     * Mutable accumulator for the collect step in saveDiagnostics; each field stays null until a
     * matching element arrives.
     */
    static final class HotspotCredentials {
        String passphrase;
        String ssid;

        private HotspotCredentials() {
        }
    }
}
