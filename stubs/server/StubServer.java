// Stand-in for the GM/OnStar web services: a small HTTP server that answers the app's clients.
package server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Serves the calls of the app's web-service clients on 127.0.0.1 from a StubState: OAuth tokens,
 * single sign-on redirects, push registration, the account with its subscribers, vehicles,
 * notification preferences, contacts and places, vehicle commands with their requests, service
 * recommendations, the CMS legal metadata, and the owner-center calls: notification delivery,
 * maintenance menus, recalls, vehicles, manual assets, videos, place search, loyalty, profile
 * registration, BLE log reports, dealer search, service visits with their approvals, the service appointments,
 * the dealers' scheduling forms and service offers, and the maintenance reminders. Start it with start(port) (0 picks a free port)
 * and end it with stop().
 */
public final class StubServer {
    private static final Pattern ACCOUNT = Pattern.compile("/api/v1/account/([^/]+)");
    private static final Pattern SUBSCRIBER = Pattern.compile("/api/v1/account/subscribers/([^/]+)");
    private static final Pattern VEHICLE = Pattern.compile("/api/v1/account/vehicles/([^/]+)");
    private static final Pattern MARKETING_CATEGORIES = Pattern.compile("/api/v1/account/vehicles/([^/]+)/marketingCategories");
    private static final Pattern PREFERENCES = Pattern.compile("/api/v1/account/vehicles/([^/]+)/notificationPreferences");
    private static final Pattern CONTACT = Pattern.compile("/api/v1/account/contacts/([^/]+)");
    private static final Pattern BOUNDARY = Pattern.compile("/api/v1/account/boundaries/([^/]+)");
    private static final Pattern NOTIFICATIONS = Pattern.compile("/api/v1/account/boundaries/([^/]+)/vehicles/([^/]+)/notifications");
    private static final Pattern COMMAND = Pattern.compile("/api/v1/vehicles/([^/]+)/commands/([^/]+)");
    private static final Pattern REQUEST = Pattern.compile("/api/v1/vehicles/([^/]+)/requests/([^/]+)");
    private static final Pattern MAINTENANCE_MENU = Pattern.compile("/v1/stepmaintenance/vehicles/([^/]+)/menu");
    private static final Pattern RECALLS = Pattern.compile("/recall/v1/vehicles/([^/]+)/recalls");
    private static final Pattern OC_VEHICLE = Pattern.compile("/ownercenter/v1/vehicles/([^/]+)");
    private static final Pattern APPOINTMENTS = Pattern.compile("/oss/o/global/api/v5.0/US/customers/gcin/([^/]+)/appointments");
    private static final Pattern APPOINTMENT_CANCEL = Pattern.compile("/oss/o/global/api/v5.0/US/dealerships/([^/]+)/appointments/([^/]+)/status/cancelled");
    private static final Pattern VEHICLE_OFFERS = Pattern.compile("/api/v1/account/vehicles/([^/]+)/offers");
    private static final Pattern SERVICE_OFFERS = Pattern.compile("/ownercenter/v1/dealers/([^/]+)/serviceoffers");
    private static final Pattern SERVICE_REMINDERS = Pattern.compile("/mos/v1/vehicles/([^/]+)/reminders");
    private static final Pattern SCHEDULING_FORM = Pattern.compile("/o/d/([^/]+)/([^/]+)");
    private static final Pattern SERVICE_VISITS = Pattern.compile("/v1/customers/([^/]+)/vehicles/([^/]+)/servicevisits");
    private static final Pattern SERVICE_VISIT = Pattern.compile("/v1/servicevisits/(\\d+)");
    private static final Pattern PENDING_APPROVAL = Pattern.compile("/v1/customers/([^/]+)/vehicles/([^/]+)/servicevisits/(\\d+)/pendingapproval");
    private static final Pattern PREFERRED_DEALERS = Pattern.compile("/ownercenter/v1/vehicles/([^/]+)/preferreddealers");
    private static final Pattern LOYALTY_MEMBER = Pattern.compile("/loyalty/v1/members/([^/]+)");
    private static final Pattern PROFILE_REGISTRATION = Pattern.compile("/profile/v1/accounts/([^/]+)/silentregistration");
    private static final Pattern BLE_LOG = Pattern.compile("/api/v1/ble/([^/]+)/logmetrics");
    private static final Pattern MANUAL_FILE = Pattern.compile("/digitalassets/files/([^/]+)/([^/]+)");
    private static final Pattern VIDEOS = Pattern.compile("/playback/v1/accounts/([^/]+)/videos");

    private final HttpServer server;
    private final ExecutorService executor;
    private final StubState state;
    private final Gson gson = new Gson();

    private StubServer(HttpServer server, ExecutorService executor, StubState state) {
        this.server = server;
        this.executor = executor;
        this.state = state;
    }

    /**
     * Starts a server with a fresh state on 127.0.0.1 at the port; 0 picks a free one.
     */
    public static StubServer start(int port) throws IOException {
        HttpServer httpServer = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        ExecutorService executor = Executors.newCachedThreadPool();
        StubServer stub = new StubServer(httpServer, executor, new StubState());
        httpServer.createContext("/", stub::handle);
        httpServer.setExecutor(executor);
        httpServer.start();
        return stub;
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /**
     * The URL the app's base-URL setting takes, with a trailing slash.
     */
    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public StubState state() {
        return state;
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8765;
        StubServer stub = start(port);
        System.out.println("GM/OnStar stand-in listening on " + stub.baseUrl());
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            route(exchange, exchange.getRequestMethod(), exchange.getRequestURI().getPath());
        } catch (RuntimeException e) {
            sendError(exchange, 400, "ONS-400", String.valueOf(e.getMessage()));
        } finally {
            exchange.close();
        }
    }

    private void route(HttpExchange exchange, String method, String path) throws IOException {
        Map<String, String> query = parse(exchange.getRequestURI().getRawQuery());
        if (path.startsWith("/api/v1/oauth/") || path.equals("/api/v1/push/registrations")) {
            routeAuth(exchange, method, path, query);
            return;
        }
        if (path.startsWith("/sso/")) {
            send(exchange, 200, "text/html", "<html><body><p>Signed in: " + escape(query.get("service"))
                    + "</p></body></html>");
            return;
        }
        if (path.equals("/store/remotecommands") && method.equals("GET")) {
            boolean known = query.get("vin") != null && state.hasVehicle(query.get("vin"));
            send(exchange, known ? 200 : 404, "text/html", "<html><body><p>" + (known
                    ? "Remote commands package for " + escape(query.get("vin")) + ": not purchased"
                    : "Unknown vehicle") + "</p></body></html>");
            return;
        }
        if (path.startsWith("/legal/")) {
            routeLegal(exchange, path);
            return;
        }
        if (path.equals("/api/v1/recommendations") && method.equals("GET")) {
            // Owner-center call: answered without an OnStar token.
            sendJson(exchange, 200, state.recommendations());
            return;
        }
        if (path.equals("/api/thresholds") && method.equals("GET")) {
            // Sentinel asks for its thresholds without a token.
            sendJson(exchange, 200, state.sentinelThresholds());
            return;
        }
        if (routeOpen(exchange, method, path)) {
            return;
        }
        if (!state.isValid(bearer(exchange))) {
            sendError(exchange, 401, "ONS-401", "The access token is missing, expired or unknown.");
            return;
        }
        if (routeOwnerCenter(exchange, method, path)) {
            return;
        }
        if (path.equals("/v1/sentinel") && method.equals("POST")) {
            if (state.receiveSentinel(readObject(exchange))) {
                sendJson(exchange, 200, new JsonPrimitive("OK"));
            } else {
                sendError(exchange, 400, "ONS-400", "Unknown account or session, or nothing to take.");
            }
            return;
        }
        Matcher m;
        if (path.startsWith("/api/v1/vehicles/")) {
            if (method.equals("POST") && (m = COMMAND.matcher(path)).matches()) {
                if (!state.hasVehicle(m.group(1))) {
                    sendError(exchange, 404, "ONS-404", "Unknown vehicle.");
                    return;
                }
                JsonElement body = readJson(exchange);
                JsonObject parameters = body != null && body.isJsonObject() ? body.getAsJsonObject() : new JsonObject();
                sendJson(exchange, 202, state.submit(m.group(1), m.group(2), parameters, baseUrl()));
            } else if (method.equals("GET") && (m = REQUEST.matcher(path)).matches()) {
                found(exchange, state.request(m.group(1), m.group(2)));
            } else {
                sendError(exchange, 404, "ONS-404", "No such resource.");
            }
            return;
        }
        routeAccount(exchange, method, path, query);
    }

    private void routeAuth(HttpExchange exchange, String method, String path, Map<String, String> query) throws IOException {
        switch (method + " " + path) {
            case "POST /api/v1/oauth/token": {
                Map<String, String> form = parse(readBody(exchange));
                String grant = form.get("grant_type");
                JsonObject tokens;
                if ("password".equals(grant)) {
                    tokens = state.login(form.get("username"), form.get("password"));
                } else if ("id_token".equals(grant)) {
                    tokens = state.reauthenticate(form.get("id_token"), form.get("pin"));
                } else {
                    sendOAuthError(exchange, 400, "invalid_request");
                    return;
                }
                if (tokens == null) {
                    sendOAuthError(exchange, 401, "invalid_user_credentials");
                } else {
                    sendJson(exchange, 200, tokens);
                }
                return;
            }
            case "POST /api/v1/oauth/token/upgrade": {
                Map<String, String> form = parse(readBody(exchange));
                JsonObject tokens = state.upgrade(bearer(exchange), form.get("pin"));
                if (tokens == null) {
                    sendOAuthError(exchange, 401, "invalid_user_credentials");
                } else {
                    sendJson(exchange, 200, tokens);
                }
                return;
            }
            case "POST /api/v1/oauth/partner/token": {
                Map<String, String> form = parse(readBody(exchange));
                // Only the presence of client_id and client_secret is checked here, and any values
                // are accepted, whereas an OAuth 2.0 token server authenticates the client with
                // them before it issues a token.
                if (form.get("client_id") == null || form.get("client_secret") == null) {
                    sendOAuthError(exchange, 400, "invalid_client");
                    return;
                }
                JsonObject token = new JsonObject();
                // The partner token is a fresh ticket with a fixed scope and a fixed expires_in of
                // 7199 seconds, whatever the form asked for.
                token.addProperty("access_token", "partner-" + state.newTicket());
                token.addProperty("token_type", "Bearer");
                token.addProperty("scope", "onstar commerce priv msso role_owner");
                token.addProperty("expires_in", 7199);
                sendJson(exchange, 200, token);
                return;
            }
            case "GET /api/v1/oauth/radio/token": {
                String radioToken = state.radioToken(bearer(exchange));
                if (radioToken == null) {
                    sendOAuthError(exchange, 401, "invalid_token");
                    return;
                }
                JsonObject token = new JsonObject();
                token.addProperty("radio_token", radioToken);
                sendJson(exchange, 200, token);
                return;
            }
            case "GET /api/v1/oauth/sso": {
                if (!state.isValid(bearer(exchange))) {
                    sendOAuthError(exchange, 401, "invalid_token");
                    return;
                }
                String service = query.get("service") != null ? query.get("service") : "";
                String location = baseUrl() + "sso/landing?service=" + URLEncoder.encode(service, "UTF-8")
                        + "&ticket=" + state.newTicket() + "&ctToken=" + state.newTicket();
                exchange.getResponseHeaders().add("Location", location);
                send(exchange, 302, "text/plain", "");
                return;
            }
            case "POST /api/v1/push/registrations": {
                JsonElement body = readJson(exchange);
                JsonObject request = body != null && body.isJsonObject() ? body.getAsJsonObject() : new JsonObject();
                String user = request.has("user_name") ? request.get("user_name").getAsString() : "";
                JsonObject config = request.has("push_config") ? request.getAsJsonObject("push_config") : new JsonObject();
                String notificationId = config.has("notification_id") ? config.get("notification_id").getAsString() : "";
                if (state.registerPush(user, notificationId)) {
                    sendJson(exchange, 200, new JsonObject());
                } else {
                    sendError(exchange, 409, "ONS-302", "The device is registered already.");
                }
                return;
            }
            default:
                sendOAuthError(exchange, 404, "invalid_request");
        }
    }

    private void routeAccount(HttpExchange exchange, String method, String path, Map<String, String> query) throws IOException {
        Matcher m;
        if (path.equals("/api/v1/account") && method.equals("GET")) {
            sendJson(exchange, 200, state.account(bearer(exchange)));
        } else if (path.equals("/api/v1/account/subscribers") && method.equals("GET")) {
            sendJson(exchange, 200, state.subscribers());
        } else if (path.equals("/api/v1/account/vehicles") && method.equals("GET")) {
            int offset = query.containsKey("offset") ? Integer.parseInt(query.get("offset")) : 0;
            int limit = query.containsKey("limit") ? Integer.parseInt(query.get("limit")) : 100;
            sendJson(exchange, 200, state.vehicles(bearer(exchange), offset, limit));
        } else if (path.equals("/api/v1/account/contacts")) {
            if (method.equals("GET")) {
                sendJson(exchange, 200, state.contacts());
            } else if (method.equals("POST")) {
                sendJson(exchange, 201, state.addContact(readObject(exchange)));
            } else {
                sendError(exchange, 405, "ONS-405", "Method not allowed.");
            }
        } else if (path.equals("/api/v1/account/boundaries")) {
            if (method.equals("GET")) {
                sendJson(exchange, 200, state.boundaries(!"false".equals(query.get("includeNotifications"))));
            } else if (method.equals("POST")) {
                sendJson(exchange, 201, state.addBoundary(readObject(exchange)));
            } else {
                sendError(exchange, 405, "ONS-405", "Method not allowed.");
            }
        } else if (path.equals("/api/v1/account/remoteLinkSunset") && method.equals("GET")) {
            JsonObject sunset = new JsonObject();
            sunset.addProperty("result", false);
            sunset.addProperty("sunsetDate", "2030-12-31");
            sendJson(exchange, 200, sunset);
        } else if ((m = SUBSCRIBER.matcher(path)).matches() && method.equals("GET")) {
            found(exchange, state.subscriber(m.group(1)));
        } else if ((m = PREFERENCES.matcher(path)).matches()) {
            if (!state.hasVehicle(m.group(1))) {
                sendError(exchange, 404, "ONS-404", "Unknown vehicle.");
            } else if (method.equals("GET")) {
                sendJson(exchange, 200, state.notificationPreferences(m.group(1)));
            } else if (method.equals("POST")) {
                sendJson(exchange, 200, state.saveNotificationPreferences(m.group(1), readObject(exchange)));
            } else {
                sendError(exchange, 405, "ONS-405", "Method not allowed.");
            }
        } else if ((m = VEHICLE_OFFERS.matcher(path)).matches() && method.equals("GET")) {
            found(exchange, state.vehicleOffers(m.group(1)));
        } else if ((m = VEHICLE.matcher(path)).matches() && method.equals("GET")) {
            found(exchange, state.vehicle(m.group(1)));
        } else if ((m = MARKETING_CATEGORIES.matcher(path)).matches() && method.equals("GET")) {
            found(exchange, state.marketingCategories(m.group(1)));
        } else if ((m = NOTIFICATIONS.matcher(path)).matches()) {
            if (method.equals("GET")) {
                found(exchange, state.vehicleNotifications(m.group(1)));
            } else if (method.equals("PUT")) {
                found(exchange, state.saveVehicleNotification(m.group(1), m.group(2), readObject(exchange)));
            } else {
                sendError(exchange, 405, "ONS-405", "Method not allowed.");
            }
        } else if ((m = CONTACT.matcher(path)).matches()) {
            if (method.equals("GET")) {
                found(exchange, state.contact(m.group(1)));
            } else if (method.equals("PUT")) {
                found(exchange, state.updateContact(m.group(1), readObject(exchange)));
            } else if (method.equals("DELETE")) {
                found(exchange, state.deleteContact(m.group(1)) ? new JsonObject() : null);
            } else {
                sendError(exchange, 405, "ONS-405", "Method not allowed.");
            }
        } else if ((m = BOUNDARY.matcher(path)).matches()) {
            if (method.equals("PUT")) {
                found(exchange, state.updateBoundary(m.group(1), readObject(exchange)));
            } else if (method.equals("DELETE")) {
                found(exchange, state.deleteBoundary(m.group(1)) ? new JsonObject() : null);
            } else {
                sendError(exchange, 405, "ONS-405", "Method not allowed.");
            }
        } else if ((m = ACCOUNT.matcher(path)).matches() && method.equals("PUT")) {
            found(exchange, state.updateAccount(m.group(1), readObject(exchange)) ? new JsonObject() : null);
        } else {
            sendError(exchange, 404, "ONS-404", "No such resource.");
        }
    }

    /**
     * Calls answered without an OnStar token: recalls, manual assets and files, videos, profile
     * registration and BLE log reports. Returns whether the path was one of them.
     */
    private boolean routeOpen(HttpExchange exchange, String method, String path) throws IOException {
        Matcher m;
        if (method.equals("GET") && (m = RECALLS.matcher(path)).matches()) {
            found(exchange, state.vehicleRecalls(m.group(1)));
        } else if (method.equals("POST") && path.equals("/digitalassets/v1/assets/search")) {
            sendJson(exchange, 200, state.digitalAssets(readObject(exchange), baseUrl()));
        } else if (method.equals("GET") && (m = MANUAL_FILE.matcher(path)).matches()) {
            byte[] file = state.manualFile(m.group(1), m.group(2));
            if (file == null) {
                sendError(exchange, 404, "ONS-404", "Not found.");
            } else {
                exchange.getResponseHeaders().set("Content-Type", m.group(2).endsWith(".pdf") ? "application/pdf" : "application/zip");
                exchange.sendResponseHeaders(200, file.length);
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(file);
                }
            }
        } else if (method.equals("GET") && (m = VIDEOS.matcher(path)).matches()) {
            String q = parse(exchange.getRequestURI().getRawQuery()).get("q");
            sendJson(exchange, 200, state.videos(q, baseUrl()));
        } else if (method.equals("POST") && (m = PROFILE_REGISTRATION.matcher(path)).matches()) {
            state.registerProfile(m.group(1), readObject(exchange));
            sendJson(exchange, 200, new JsonObject());
        } else if (method.equals("GET") && path.startsWith("/entity/v4/")) {
            routePlaces(exchange, path);
        } else if (method.equals("POST") && (m = BLE_LOG.matcher(path)).matches()) {
            state.reportBleLog(m.group(1));
            sendJson(exchange, 200, new JsonObject());
        } else if (method.equals("GET") && (m = APPOINTMENTS.matcher(path)).matches()) {
            // Service appointments: the customer's appointments from the start date on.
            sendJson(exchange, 200, state.appointments(m.group(1), parse(exchange.getRequestURI().getRawQuery()).get("startDate")));
        } else if (method.equals("POST") && (m = APPOINTMENT_CANCEL.matcher(path)).matches()) {
            found(exchange, state.cancelAppointment(m.group(1), m.group(2)));
        } else if (method.equals("GET") && (m = SERVICE_OFFERS.matcher(path)).matches()) {
            found(exchange, state.serviceOffers(m.group(1), parse(exchange.getRequestURI().getRawQuery()).get("vin")));
        } else if (method.equals("GET") && (m = SERVICE_REMINDERS.matcher(path)).matches()) {
            Map<String, String> q = parse(exchange.getRequestURI().getRawQuery());
            found(exchange, state.serviceReminders(m.group(1), number(q.get("mileage"), 0), q.get("unit")));
        } else if (method.equals("POST") && (m = SCHEDULING_FORM.matcher(path)).matches()) {
            // The dealer's online scheduling page: books the form's request and shows the booking.
            JsonObject booked = state.bookAppointment(m.group(1), m.group(2), parse(readBody(exchange)));
            send(exchange, booked != null ? 200 : 404, "text/html", booked != null ? "<html><body><h1>" + escape(booked.get("dealer").getAsString())
                    + "</h1><p>Appointment " + escape(booked.get("recordLocator").getAsString()) + ": " + escape(booked.get("date").getAsString())
                    + " " + escape(booked.get("time").getAsString()) + "</p></body></html>" : "<html><body><p>Unknown dealer</p></body></html>");
        } else if (method.equals("GET") && path.equals("/ownercenter/v1/dealers")) {
            // Dealer search: without latitude and longitude, the dealers of the postal code.
            Map<String, String> q = parse(exchange.getRequestURI().getRawQuery());
            boolean point = q.get("latitude") != null && q.get("longitude") != null;
            sendJson(exchange, 200, state.searchDealers(point ? number(q.get("latitude"), 0.0) : null,
                    point ? number(q.get("longitude"), 0.0) : null, q.get("postalCode"), number(q.get("radius"), 50.0)));
        } else {
            return false;
        }
        return true;
    }

    /**
     * Place search: the radius is taken in kilometres (the whole earth when not given) and the
     * location as "lat,lon".
     */
    private void routePlaces(HttpExchange exchange, String path) throws IOException {
        Map<String, String> q = parse(exchange.getRequestURI().getRawQuery());
        int limit = number(q.get("limit"), 10);
        String[] near = String.valueOf(q.get("location")).split(",");
        double nearLatitude = number(near[0], 0.0);
        double nearLongitude = number(near.length > 1 ? near[1] : null, 0.0);
        switch (path) {
            case "/entity/v4/search/json":
                sendJson(exchange, 200, state.searchPlaces(nearLatitude, nearLongitude,
                        number(q.get("radius"), 20040.0), limit, q.get("filter_type"), q.get("query")));
                break;
            case "/entity/v4/suggestions/json":
                sendJson(exchange, 200, state.suggestPlaces(nearLatitude, nearLongitude,
                        number(q.get("radius"), 20040.0), limit, q.get("query")));
                break;
            case "/entity/v4/reversegeocode/json": {
                String[] location = String.valueOf(q.get("location")).split(",");
                sendJson(exchange, 200, state.reverseGeocode(number(location[0], 0.0),
                        number(location.length > 1 ? location[1] : null, 0.0)));
                break;
            }
            case "/entity/v4/geocode/json":
                sendJson(exchange, 200, state.geocode(q.get("address"), q.get("city"), limit));
                break;
            case "/entity/v4/detail/json":
                sendJson(exchange, 200, state.placeDetail(String.valueOf(q.get("poi_id"))));
                break;
            default:
                sendError(exchange, 404, "ONS-404", "No such resource.");
        }
    }

    private static int number(String text, int fallback) {
        try {
            return text == null ? fallback : (int) Double.parseDouble(text.trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    private static double number(String text, double fallback) {
        try {
            return text == null ? fallback : Double.parseDouble(text.trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    /**
     * Owner-center calls made with an OnStar token: notification delivery, the maintenance menu,
     * the vehicles with their chosen option and preferred dealers, and the loyalty membership of
     * the one account.
     * Returns whether the path was one of them.
     */
    private boolean routeOwnerCenter(HttpExchange exchange, String method, String path) throws IOException {
        Matcher m;
        if (method.equals("POST") && path.equals("/v1/notificationstatus")) {
            state.reportNotificationStatus(readObject(exchange));
            sendJson(exchange, 200, new JsonObject());
        } else if (method.equals("GET") && (m = MAINTENANCE_MENU.matcher(path)).matches()) {
            Map<String, String> query = parse(exchange.getRequestURI().getRawQuery());
            found(exchange, state.maintenanceMenu(m.group(1), query.get("mileage"), query.get("drivingCondition")));
        } else if (method.equals("GET") && path.equals("/ownercenter/v1/vehicles")) {
            sendJson(exchange, 200, state.ownerCenterVehicles(bearer(exchange)));
        } else if (method.equals("GET") && (m = SERVICE_VISITS.matcher(path)).matches()) {
            found(exchange, state.serviceVisits(m.group(1), m.group(2)));
        } else if (method.equals("GET") && (m = SERVICE_VISIT.matcher(path)).matches()) {
            found(exchange, state.serviceVisit(Integer.parseInt(m.group(1))));
        } else if (method.equals("PUT") && (m = PENDING_APPROVAL.matcher(path)).matches()) {
            found(exchange, state.answerPendingApproval(m.group(1), m.group(2), Integer.parseInt(m.group(3)), readObject(exchange)));
        } else if ((m = PREFERRED_DEALERS.matcher(path)).matches() && method.equals("GET")) {
            found(exchange, state.preferredDealers(m.group(1)));
        } else if ((m = PREFERRED_DEALERS.matcher(path)).matches() && method.equals("PUT")) {
            found(exchange, state.savePreferredDealer(m.group(1), readObject(exchange)));
        } else if ((m = OC_VEHICLE.matcher(path)).matches() && method.equals("GET")) {
            found(exchange, state.ownerCenterVehicle(m.group(1)));
        } else if ((m = OC_VEHICLE.matcher(path)).matches() && method.equals("PUT")) {
            found(exchange, state.selectVehicleOption(m.group(1), readObject(exchange)));
        } else if (method.equals("POST") && path.equals("/loyalty/v1/members")) {
            sendJson(exchange, 200, state.enroll(StubState.ACCOUNT_NO, readObject(exchange)));
        } else if (method.equals("GET") && LOYALTY_MEMBER.matcher(path).matches()) {
            // The stand-in has one account, so any member key names its membership.
            found(exchange, state.loyaltyInformation(StubState.ACCOUNT_NO));
        } else {
            return false;
        }
        return true;
    }

    /**
     * Any JSON path under /legal/ is the legal metadata; any other path is a document.
     */
    private void routeLegal(HttpExchange exchange, String path) throws IOException {
        if (path.endsWith(".json")) {
            JsonObject metadata = new JsonObject();
            JsonObject countries = new JsonObject();
            JsonObject languages = new JsonObject();
            JsonArray documents = new JsonArray();
            String[][] docs = {{"eula", "legal/us/en/eula.html"}, {"privacy", "legal/us/en/privacy.html"}};
            for (int i = 0; i < docs.length; i++) {
                JsonObject document = new JsonObject();
                document.addProperty("type", docs[i][0]);
                document.addProperty("version", "1");
                document.addProperty("display_order", i + 1);
                document.addProperty("path", docs[i][1]);
                documents.add(document);
            }
            languages.add("en", documents);
            countries.add(StubState.COUNTRY, languages);
            metadata.add("countries", countries);
            sendJson(exchange, 200, metadata);
        } else {
            send(exchange, 200, "text/html", "<html><body><h1>" + escape(path) + "</h1></body></html>");
        }
    }

    private void found(HttpExchange exchange, JsonElement body) throws IOException {
        if (body == null) {
            sendError(exchange, 404, "ONS-404", "Not found.");
        } else {
            sendJson(exchange, 200, body);
        }
    }

    private static String bearer(HttpExchange exchange) {
        String header = exchange.getRequestHeaders().getFirst("Authorization");
        return header != null && header.startsWith("Bearer ") ? header.substring(7) : null;
    }

    private JsonObject readObject(HttpExchange exchange) throws IOException {
        JsonElement body = readJson(exchange);
        if (body == null || !body.isJsonObject()) {
            throw new IllegalArgumentException("A JSON object is expected.");
        }
        return body.getAsJsonObject();
    }

    private static JsonElement readJson(HttpExchange exchange) throws IOException {
        String body = readBody(exchange);
        return body.trim().isEmpty() ? null : JsonParser.parseString(body);
    }

    private static String readBody(HttpExchange exchange) throws IOException {
        InputStream in = exchange.getRequestBody();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int read;
        while ((read = in.read(buffer)) != -1) {
            out.write(buffer, 0, read);
        }
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }

    private static Map<String, String> parse(String encoded) throws IOException {
        Map<String, String> values = new HashMap<>();
        if (encoded == null || encoded.isEmpty()) {
            return values;
        }
        for (String pair : encoded.split("&")) {
            int equals = pair.indexOf('=');
            String key = equals < 0 ? pair : pair.substring(0, equals);
            String value = equals < 0 ? "" : pair.substring(equals + 1);
            values.put(URLDecoder.decode(key, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
        }
        return values;
    }

    private void sendJson(HttpExchange exchange, int status, JsonElement body) throws IOException {
        send(exchange, status, "application/json; charset=UTF-8", gson.toJson(body));
    }

    private void sendError(HttpExchange exchange, int status, String code, String description) throws IOException {
        JsonObject detail = new JsonObject();
        detail.addProperty("code", code);
        detail.addProperty("description", description);
        JsonObject error = new JsonObject();
        error.add("error", detail);
        sendJson(exchange, status, error);
    }

    /**
     * OAuth errors carry the error name as text, e.g. {"error":"invalid_user_credentials"}.
     */
    private void sendOAuthError(HttpExchange exchange, int status, String error) throws IOException {
        JsonObject body = new JsonObject();
        body.addProperty("error", error);
        sendJson(exchange, status, body);
    }

    private static void send(HttpExchange exchange, int status, String contentType, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", contentType);
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        if (bytes.length > 0) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        }
    }

    private static String escape(String text) {
        return text == null ? "" : text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }
}
