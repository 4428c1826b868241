// Stand-in for the GM/OnStar web services: the account, vehicles, tokens and requests they hold.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;
import java.util.UUID;

/**
 * What the stand-in service knows: one account with its owner, subscribers and vehicles, the
 * credentials and PIN of its user, the tokens it handed out, and what the app added (contacts,
 * places, notification settings, push registrations, vehicle requests). All methods are
 * synchronized; JSON objects handed out are copies.
 */
public final class StubState {
    public static final String USERNAME = "owner@example.com";
    public static final String PASSWORD = "password1";
    public static final String PIN = "1234";
    public static final String ACCOUNT_NO = "100000001";
    public static final String COUNTRY = "US";
    public static final String VIN = "1G1FZ6S00L4100001";

    private static final int TOKEN_SECONDS = 1800;

    private final JsonObject account;
    private final List<JsonObject> subscribers = new ArrayList<>();
    private final Map<String, Vehicle> vehicles = new LinkedHashMap<>();
    private final Map<String, Long> accessTokens = new HashMap<>();
    private final Map<String, String> idTokenOf = new HashMap<>();
    private final Set<String> privilegedTokens = new HashSet<>();
    private final Set<String> idTokens = new HashSet<>();
    private final Map<String, JsonObject> contacts = new LinkedHashMap<>();
    private final Map<String, JsonObject> boundaries = new LinkedHashMap<>();
    private final Map<String, Map<String, JsonObject>> boundaryNotifications = new HashMap<>();
    private final Map<String, JsonObject> notificationPreferences = new HashMap<>();
    private final Set<String> pushRegistrations = new HashSet<>();
    private final Map<String, Request> requests = new LinkedHashMap<>();
    private final List<JsonObject> recalls = new ArrayList<>();
    private int nextId = 1;
    private final List<JsonObject> notificationStatuses = new ArrayList<>();
    private final Map<String, JsonObject> loyaltyMembers = new LinkedHashMap<>();
    private final Map<String, JsonObject> profileRegistrations = new LinkedHashMap<>();
    private final List<String> bleLogMetrics = new ArrayList<>();
    private final Map<String, JsonObject> vehicleOptions = new HashMap<>();
    private final List<JsonObject> places = new ArrayList<>();
    private final List<JsonObject> dealers = new ArrayList<>();

    public StubState() {
        JsonObject owner = new JsonObject();
        owner.addProperty("id", "500000001");
        owner.addProperty("fname", "Alex");
        owner.addProperty("lname", "Driver");
        owner.addProperty("email", USERNAME);
        owner.addProperty("phone", "3135550100");
        owner.addProperty("preferredLanguageCode", "en-US");
        JsonObject address = new JsonObject();
        address.addProperty("addressLine1", "100 Main St");
        address.addProperty("city", "Detroit");
        address.addProperty("provinceOrStateCode", "MI");
        address.addProperty("postalCode", "48226");
        address.addProperty("countryCode", COUNTRY);
        owner.add("address", address);
        JsonObject emergencyContact = new JsonObject();
        emergencyContact.addProperty("fname", "Jamie");
        emergencyContact.addProperty("lname", "Driver");
        emergencyContact.addProperty("phone", "3135550123");
        owner.add("emergencyContact", emergencyContact);
        account = new JsonObject();
        account.addProperty("accountNo", ACCOUNT_NO);
        account.add("accountOwner", owner);

        JsonObject subscriber = new JsonObject();
        subscriber.addProperty("id", "500000001");
        subscriber.addProperty("fname", "Alex");
        subscriber.addProperty("lname", "Driver");
        subscriber.addProperty("email", USERNAME);
        subscriber.addProperty("phone", "3135550100");
        subscriber.addProperty("type", "PRIMARY");
        subscribers.add(subscriber);

        vehicles.put(VIN, new Vehicle(VIN, "Chevrolet", "Bolt EV", "2020"));

        JsonObject recall = new JsonObject();
        recall.addProperty("message", "Safety recall: high voltage battery software update");
        recall.addProperty("trackingKey", "RECALL-N202");
        recall.addProperty("statusCode", "ZPSR");
        recalls.add(recall);

        places.add(place("P-1", "Downtown Charging Hub", "1 Woodward Ave, Detroit, MI 48226", "1", "Woodward Ave",
                42.3290, -83.0456, "EV_CHARGING"));
        places.add(place("P-2", "Midtown Fuel", "4000 Cass Ave, Detroit, MI 48201", "4000", "Cass Ave",
                42.3500, -83.0640, "FUEL"));

        dealers.add(dealer("D-1", "112233", "Riverside Chevrolet", "3135550111", "2000 Jefferson Ave", "Detroit", "48207",
                42.3380, -83.0300));
        dealers.add(dealer("D-2", "445566", "Northland Buick GMC", "2485550122", "500 Main St", "Royal Oak", "48067",
                42.4895, -83.1446));
    }

    // ---- tokens ----

    /**
     * Tokens for the user when the name (any case) and password match; null otherwise.
     */
    public synchronized JsonObject login(String username, String password) {
        if (username == null || !USERNAME.equalsIgnoreCase(username) || !PASSWORD.equals(password)) {
            return null;
        }
        JsonObject claims = new JsonObject();
        claims.addProperty("sub", "500000001");
        claims.addProperty("jti", UUID.randomUUID().toString());
        String idToken = jwt(claims);
        idTokens.add(idToken);
        return issue(idToken, "onstar commerce msso role_owner", false);
    }

    /**
     * New tokens for a known id token; with a PIN the access token is privileged, and a wrong PIN
     * gives null.
     */
    public synchronized JsonObject reauthenticate(String idToken, String pin) {
        if (idToken == null || !idTokens.contains(idToken)) {
            return null;
        }
        if (pin != null && !PIN.equals(pin)) {
            return null;
        }
        return issue(idToken, pin != null ? "onstar commerce priv role_owner" : "onstar commerce role_owner", pin != null);
    }

    /**
     * Makes a valid access token privileged when the PIN is right and answers with that token;
     * null otherwise.
     */
    public synchronized JsonObject upgrade(String accessToken, String pin) {
        if (!isValid(accessToken) || !PIN.equals(pin)) {
            return null;
        }
        privilegedTokens.add(accessToken);
        JsonObject token = new JsonObject();
        token.addProperty("access_token", accessToken);
        token.addProperty("expires_in", (accessTokens.get(accessToken) - System.currentTimeMillis()) / 1000L);
        token.addProperty("token_type", "Bearer");
        token.addProperty("scope", "onstar commerce priv role_owner");
        return token;
    }

    public synchronized boolean isValid(String accessToken) {
        Long expiry = accessToken == null ? null : accessTokens.get(accessToken);
        return expiry != null && expiry > System.currentTimeMillis();
    }

    public synchronized boolean isPrivileged(String accessToken) {
        return isValid(accessToken) && privilegedTokens.contains(accessToken);
    }

    /**
     * Ends a token's validity, as its expiry would.
     */
    public synchronized void expire(String accessToken) {
        accessTokens.remove(accessToken);
        privilegedTokens.remove(accessToken);
        idTokenOf.remove(accessToken);
    }

    private JsonObject issue(String idToken, String scope, boolean privileged) {
        String accessToken = "at-" + UUID.randomUUID();
        long now = System.currentTimeMillis();
        accessTokens.put(accessToken, now + TOKEN_SECONDS * 1000L);
        if (privileged) {
            privilegedTokens.add(accessToken);
        }
        if (idToken != null) {
            idTokenOf.put(accessToken, idToken);
        }
        JsonObject token = new JsonObject();
        token.addProperty("access_token", accessToken);
        if (idToken != null) {
            token.addProperty("id_token", idToken);
        }
        token.addProperty("expires_in", TOKEN_SECONDS);
        token.addProperty("token_type", "Bearer");
        token.addProperty("scope", scope);
        token.addProperty("iat", String.valueOf(now));
        JsonObject accountInfo = new JsonObject();
        accountInfo.addProperty("country_code", COUNTRY);
        accountInfo.addProperty("account_no", ACCOUNT_NO);
        token.add("onstar_account_info", accountInfo);
        JsonObject userInfo = new JsonObject();
        userInfo.addProperty("RemoteUserId", "500000001");
        userInfo.addProperty("country", COUNTRY);
        token.add("user_info", userInfo);
        return token;
    }

    /**
     * A radio token for a valid access token: a JWT for the vehicle that expires with the access token;
     * null otherwise.
     */
    public synchronized String radioToken(String accessToken) {
        if (!isValid(accessToken)) {
            return null;
        }
        JsonObject claims = new JsonObject();
        claims.addProperty("sub", VIN);
        claims.addProperty("exp", accessTokens.get(accessToken) / 1000L);
        claims.addProperty("jti", newTicket());
        return jwt(claims);
    }

    /**
     * An unsigned JSON Web Token with the claims, in URL-safe Base64 without padding.
     */
    private static String jwt(JsonObject claims) {
        Base64.Encoder encoder = Base64.getUrlEncoder().withoutPadding();
        return encoder.encodeToString("{\"alg\":\"none\"}".getBytes(StandardCharsets.UTF_8)) + "."
                + encoder.encodeToString(claims.toString().getBytes(StandardCharsets.UTF_8)) + ".";
    }

    public synchronized String newTicket() {
        return "ST-" + nextId++;
    }

    /**
     * True the first time a user registers a notification id; false when it is registered already.
     */
    public synchronized boolean registerPush(String username, String notificationId) {
        return pushRegistrations.add(username + "|" + notificationId);
    }

    // ---- account ----

    public synchronized JsonObject account() {
        JsonObject response = new JsonObject();
        response.add("account", account.deepCopy());
        return response;
    }

    /**
     * Copies the owner's phone numbers from the update; false for another account number.
     */
    public synchronized boolean updateAccount(String accountNo, JsonObject update) {
        if (!ACCOUNT_NO.equals(accountNo)) {
            return false;
        }
        JsonObject owner = account.getAsJsonObject("accountOwner");
        JsonObject changes = update.has("account") && update.get("account").isJsonObject()
                ? update.getAsJsonObject("account").getAsJsonObject("accountOwner") : null;
        if (changes != null) {
            for (String field : new String[] {"phone", "mobilePhone", "workPhone", "otherPhone"}) {
                if (changes.has(field)) {
                    owner.add(field, changes.get(field));
                }
            }
        }
        return true;
    }

    public synchronized JsonObject subscribers() {
        JsonArray list = new JsonArray();
        for (JsonObject subscriber : subscribers) {
            list.add(subscriber.deepCopy());
        }
        JsonObject inner = new JsonObject();
        inner.add("subscriber", list);
        inner.addProperty("size", list.size());
        JsonObject response = new JsonObject();
        response.add("subscribers", inner);
        return response;
    }

    public synchronized JsonObject subscriber(String id) {
        for (JsonObject subscriber : subscribers) {
            if (subscriber.get("id").getAsString().equals(id)) {
                JsonObject response = new JsonObject();
                response.add("subscriber", subscriber.deepCopy());
                return response;
            }
        }
        return null;
    }

    public synchronized JsonObject vehicles(int offset, int limit) {
        JsonArray list = new JsonArray();
        int index = 0;
        for (Vehicle vehicle : vehicles.values()) {
            if (index >= offset && list.size() < limit) {
                list.add(vehicle.detail());
            }
            index++;
        }
        JsonObject inner = new JsonObject();
        inner.add("vehicle", list);
        inner.addProperty("size", vehicles.size());
        JsonObject response = new JsonObject();
        response.add("vehicles", inner);
        return response;
    }

    public synchronized JsonObject vehicle(String vin) {
        Vehicle vehicle = vehicles.get(vin);
        if (vehicle == null) {
            return null;
        }
        JsonObject response = new JsonObject();
        response.add("vehicle", vehicle.detail());
        return response;
    }

    public synchronized boolean hasVehicle(String vin) {
        return vehicles.containsKey(vin);
    }

    /**
     * Sets a value the vehicle reports with its diagnostics, replacing the one of that name; a
     * message (GREEN, YELLOW, RED...) goes with the value when given.
     */
    public synchronized void setDiagnostic(String vin, String name, String value, String unit, String message) {
        JsonObject item = Vehicle.item(name, value, unit);
        if (message != null) {
            item.addProperty("message", message);
        }
        vehicles.get(vin).readings.put(name, item);
    }

    // ---- notification preferences ----

    public synchronized JsonObject notificationPreferences(String vin) {
        JsonObject settings = notificationPreferences.get(vin);
        if (settings == null) {
            settings = defaultPreferences(vin);
            notificationPreferences.put(vin, settings);
        }
        JsonObject response = new JsonObject();
        response.add("notificationPreferences", settings.deepCopy());
        return response;
    }

    /**
     * Each event sent replaces the stored event of that name in its channel; channels and events
     * not sent stay as they are.
     */
    public synchronized JsonObject saveNotificationPreferences(String vin, JsonObject request) {
        notificationPreferences(vin);
        JsonObject stored = notificationPreferences.get(vin);
        JsonObject sent = request.has("notificationPreferences") && request.get("notificationPreferences").isJsonObject()
                ? request.getAsJsonObject("notificationPreferences") : new JsonObject();
        for (JsonElement channelElement : list(sent, "channels", "channel")) {
            JsonObject channel = channelElement.getAsJsonObject();
            String name = channel.get("name").getAsString();
            JsonObject target = null;
            for (JsonElement existing : list(stored, "channels", "channel")) {
                if (name.equals(existing.getAsJsonObject().get("name").getAsString())) {
                    target = existing.getAsJsonObject();
                }
            }
            if (target == null) {
                target = channel(name);
                stored.getAsJsonObject("channels").getAsJsonArray("channel").add(target);
            }
            JsonArray targetEvents = target.getAsJsonObject("events").getAsJsonArray("event");
            for (JsonElement eventElement : list(channel, "events", "event")) {
                JsonObject event = eventElement.getAsJsonObject();
                JsonObject replaced = null;
                for (JsonElement existing : targetEvents) {
                    if (event.get("name").getAsString().equals(existing.getAsJsonObject().get("name").getAsString())) {
                        replaced = existing.getAsJsonObject();
                    }
                }
                if (replaced != null) {
                    targetEvents.remove(replaced);
                }
                targetEvents.add(event.deepCopy());
            }
        }
        JsonObject response = new JsonObject();
        response.add("notificationPreferences", stored.deepCopy());
        return response;
    }

    private static JsonObject defaultPreferences(String vin) {
        JsonObject settings = new JsonObject();
        settings.addProperty("vin", vin);
        JsonArray channels = new JsonArray();
        for (String name : new String[] {"Email", "SMS"}) {
            JsonObject channel = channel(name);
            JsonObject event = new JsonObject();
            event.addProperty("name", "Theft Alert");
            event.addProperty("enabled", true);
            channel.getAsJsonObject("events").getAsJsonArray("event").add(event);
            channels.add(channel);
        }
        JsonObject wrapper = new JsonObject();
        wrapper.add("channel", channels);
        settings.add("channels", wrapper);
        return settings;
    }

    private static JsonObject channel(String name) {
        JsonObject channel = new JsonObject();
        channel.addProperty("name", name);
        JsonObject events = new JsonObject();
        events.add("event", new JsonArray());
        channel.add("events", events);
        return channel;
    }

    private static JsonArray list(JsonObject parent, String wrapper, String field) {
        if (parent.has(wrapper) && parent.get(wrapper).isJsonObject()) {
            JsonObject inner = parent.getAsJsonObject(wrapper);
            if (inner.has(field) && inner.get(field).isJsonArray()) {
                return inner.getAsJsonArray(field);
            }
        }
        return new JsonArray();
    }

    // ---- vehicle-locate contacts ----

    public synchronized JsonArray contacts() {
        JsonArray list = new JsonArray();
        for (JsonObject contact : contacts.values()) {
            list.add(contact.deepCopy());
        }
        return list;
    }

    public synchronized JsonObject contact(String id) {
        JsonObject contact = contacts.get(id);
        return contact == null ? null : contact.deepCopy();
    }

    public synchronized JsonObject addContact(JsonObject contact) {
        JsonObject stored = contact.deepCopy();
        String id = "C" + nextId++;
        stored.addProperty("id", id);
        if (!stored.has("status")) {
            stored.addProperty("status", "ACTIVE");
        }
        contacts.put(id, stored);
        return stored.deepCopy();
    }

    public synchronized JsonObject updateContact(String id, JsonObject contact) {
        if (!contacts.containsKey(id)) {
            return null;
        }
        JsonObject stored = contact.deepCopy();
        stored.addProperty("id", id);
        if (!stored.has("status")) {
            stored.add("status", contacts.get(id).get("status"));
        }
        contacts.put(id, stored);
        return stored.deepCopy();
    }

    /**
     * Removes the contact and takes it off every boundary notification.
     */
    public synchronized boolean deleteContact(String id) {
        if (contacts.remove(id) == null) {
            return false;
        }
        for (Map<String, JsonObject> byVin : boundaryNotifications.values()) {
            for (JsonObject notification : byVin.values()) {
                JsonArray ids = notification.has("contactIds") ? notification.getAsJsonArray("contactIds") : new JsonArray();
                ids.remove(new JsonPrimitive(id));
            }
        }
        return true;
    }

    // ---- boundaries (places) ----

    public synchronized JsonArray boundaries(boolean includeNotifications) {
        JsonArray list = new JsonArray();
        for (String id : boundaries.keySet()) {
            list.add(boundary(id, includeNotifications));
        }
        return list;
    }

    public synchronized JsonObject addBoundary(JsonObject boundary) {
        String id = "B" + nextId++;
        JsonObject stored = boundary.deepCopy();
        stored.remove("vehicleNotifications");
        stored.addProperty("id", id);
        boundaries.put(id, stored);
        saveNotifications(id, boundary);
        return boundary(id, true);
    }

    public synchronized JsonObject updateBoundary(String id, JsonObject boundary) {
        if (!boundaries.containsKey(id)) {
            return null;
        }
        JsonObject stored = boundary.deepCopy();
        stored.remove("vehicleNotifications");
        stored.addProperty("id", id);
        boundaries.put(id, stored);
        saveNotifications(id, boundary);
        return boundary(id, true);
    }

    public synchronized boolean deleteBoundary(String id) {
        boundaryNotifications.remove(id);
        return boundaries.remove(id) != null;
    }

    public synchronized JsonObject vehicleNotifications(String boundaryId) {
        if (!boundaries.containsKey(boundaryId)) {
            return null;
        }
        JsonObject response = new JsonObject();
        response.add("vehicleNotifications", boundary(boundaryId, true).get("vehicleNotifications"));
        return response;
    }

    public synchronized JsonObject saveVehicleNotification(String boundaryId, String vin, JsonObject notification) {
        if (!boundaries.containsKey(boundaryId)) {
            return null;
        }
        JsonObject stored = notification.deepCopy();
        stored.addProperty("vin", vin);
        boundaryNotifications.computeIfAbsent(boundaryId, key -> new LinkedHashMap<>()).put(vin, stored);
        return vehicleNotifications(boundaryId);
    }

    private void saveNotifications(String boundaryId, JsonObject boundary) {
        if (boundary.has("vehicleNotifications") && boundary.get("vehicleNotifications").isJsonArray()) {
            Map<String, JsonObject> byVin = new LinkedHashMap<>();
            for (JsonElement element : boundary.getAsJsonArray("vehicleNotifications")) {
                JsonObject notification = element.getAsJsonObject();
                if (notification.has("vin")) {
                    byVin.put(notification.get("vin").getAsString(), notification.deepCopy());
                }
            }
            boundaryNotifications.put(boundaryId, byVin);
        }
    }

    private JsonObject boundary(String id, boolean includeNotifications) {
        JsonObject copy = boundaries.get(id).deepCopy();
        if (includeNotifications) {
            JsonArray notifications = new JsonArray();
            Map<String, JsonObject> byVin = boundaryNotifications.get(id);
            if (byVin != null) {
                for (JsonObject notification : byVin.values()) {
                    notifications.add(notification.deepCopy());
                }
            }
            copy.add("vehicleNotifications", notifications);
        }
        return copy;
    }

    // ---- recommendations ----

    public synchronized JsonObject recommendations() {
        JsonArray list = new JsonArray();
        for (JsonObject recall : recalls) {
            list.add(recall.deepCopy());
        }
        JsonObject response = new JsonObject();
        response.add("recalls", list);
        JsonObject generic = new JsonObject();
        generic.add("groups", new JsonArray());
        response.add("genericAlerts", generic);
        response.add("dealerAlerts", generic.deepCopy());
        return response;
    }

    // ---- vehicle requests ----

    /**
     * Accepts a command for a vehicle; the request is in progress until it is asked for.
     */
    public synchronized JsonObject submit(String vin, String command, JsonObject parameters, String baseUrl) {
        String id = String.valueOf(nextId++);
        Request request = new Request(id, vin, command, parameters, now(),
                baseUrl + "api/v1/vehicles/" + vin + "/requests/" + id);
        requests.put(id, request);
        return request.answer();
    }

    /**
     * The request's state; it is carried out and reported done the first time it is asked for.
     */
    public synchronized JsonObject request(String vin, String id) {
        Request request = requests.get(id);
        if (request == null || !request.vin.equals(vin)) {
            return null;
        }
        if ("inProgress".equals(request.status)) {
            request.body = vehicles.get(vin).perform(request.command, request.parameters);
            request.status = "success";
            request.completionTime = now();
        }
        return request.answer();
    }

    /**
     * The commands carried out so far, oldest first.
     */
    public synchronized List<String> completedCommands() {
        List<String> done = new ArrayList<>();
        for (Request request : requests.values()) {
            if ("success".equals(request.status)) {
                done.add(request.command);
            }
        }
        return done;
    }

    // ---- owner center ----

    /**
     * Records a delivery report of a push notification.
     */
    public synchronized void reportNotificationStatus(JsonObject status) {
        notificationStatuses.add(status.deepCopy());
    }

    public synchronized List<JsonObject> notificationStatuses() {
        List<JsonObject> copy = new ArrayList<>();
        for (JsonObject status : notificationStatuses) {
            copy.add(status.deepCopy());
        }
        return copy;
    }

    /**
     * The maintenance menu of a known vehicle: the service now due and the ones before and after
     * it; null for an unknown vehicle.
     */
    public synchronized JsonObject maintenanceMenu(String vin) {
        if (!vehicles.containsKey(vin)) {
            return null;
        }
        JsonObject menu = new JsonObject();
        menu.add("priorMaintenanceSchedule", schedule("Rotate tires"));
        menu.add("currentMaintenanceSchedule", schedule("Rotate tires", "Replace passenger compartment air filter"));
        menu.add("futureMaintenanceSchedule", schedule("Rotate tires", "Inspect brake system", "Replace coolant"));
        return menu;
    }

    private static JsonObject schedule(String... items) {
        JsonArray serviceItems = new JsonArray();
        for (String item : items) {
            JsonObject serviceItem = new JsonObject();
            serviceItem.addProperty("name", item);
            serviceItems.add(serviceItem);
        }
        JsonObject schedule = new JsonObject();
        schedule.add("serviceItems", serviceItems);
        return schedule;
    }

    /**
     * The open recalls of a known vehicle; null for an unknown vehicle.
     */
    public synchronized JsonObject vehicleRecalls(String vin) {
        if (!vehicles.containsKey(vin)) {
            return null;
        }
        JsonArray list = new JsonArray();
        for (JsonObject recall : recalls) {
            JsonObject item = new JsonObject();
            item.add("recallId", recall.get("trackingKey"));
            item.add("description", recall.get("message"));
            list.add(item);
        }
        JsonObject response = new JsonObject();
        response.add("recalls", list);
        return response;
    }

    /**
     * The owner-center form of the vehicles: VIN, year, make and model; the VIN is the id.
     */
    public synchronized JsonObject ownerCenterVehicles() {
        JsonArray list = new JsonArray();
        for (Vehicle vehicle : vehicles.values()) {
            list.add(ownerCenterVehicle(vehicle));
        }
        JsonObject response = new JsonObject();
        response.add("vehicles", list);
        return response;
    }

    public synchronized JsonObject ownerCenterVehicle(String id) {
        Vehicle vehicle = vehicles.get(id);
        return vehicle == null ? null : ownerCenterVehicle(vehicle);
    }

    /**
     * Stores the option chosen for a known vehicle and answers the vehicle; null for an unknown one.
     */
    public synchronized JsonObject selectVehicleOption(String id, JsonObject option) {
        Vehicle vehicle = vehicles.get(id);
        if (vehicle == null) {
            return null;
        }
        vehicleOptions.put(id, option.deepCopy());
        return ownerCenterVehicle(vehicle);
    }

    public synchronized JsonObject vehicleOption(String id) {
        JsonObject option = vehicleOptions.get(id);
        return option == null ? null : option.deepCopy();
    }

    private JsonObject ownerCenterVehicle(Vehicle vehicle) {
        JsonObject item = new JsonObject();
        item.addProperty("vin", vehicle.vin);
        item.addProperty("year", vehicle.year);
        item.addProperty("make", vehicle.make);
        item.addProperty("model", vehicle.model);
        return item;
    }

    /**
     * Owner's manual assets of a known vehicle, by make, model and year; the files lie under the
     * base URL. A vehicle whose interactive manual was published has the manual archive and one
     * lights and indicators archive per screen density; any other has the PDF manual.
     */
    public synchronized JsonObject digitalAssets(JsonObject request, String baseUrl) {
        JsonObject assetVehicle = request.has("assetVehicle") && request.get("assetVehicle").isJsonObject()
                ? request.getAsJsonObject("assetVehicle") : new JsonObject();
        JsonArray assets = new JsonArray();
        for (Vehicle vehicle : vehicles.values()) {
            if (matches(assetVehicle, "make", vehicle.make) && matches(assetVehicle, "model", vehicle.model)
                    && matches(assetVehicle, "year", vehicle.year)) {
                List<String> files = new ArrayList<>();
                if (vehicle.interactiveManual) {
                    files.add(MANUAL_ARCHIVE);
                    for (String density : DENSITIES) {
                        files.add("li_" + density + ".zip");
                    }
                } else {
                    files.add(MANUAL_PDF);
                }
                for (String name : files) {
                    JsonObject asset = new JsonObject();
                    asset.addProperty("url", baseUrl + "digitalassets/files/" + vehicle.vin + "/" + name);
                    asset.addProperty("title", name);
                    asset.addProperty("lastModifiedDate", "Wed Jan 15 2020 10:00:00 GMT-0500");
                    asset.addProperty("fileSize", String.valueOf(manualFile(vehicle.vin, name).length));
                    assets.add(asset);
                }
            }
        }
        JsonObject payload = new JsonObject();
        payload.add("assets", assets);
        JsonObject response = new JsonObject();
        response.add("payload", payload);
        return response;
    }

    private static final String MANUAL_PDF = "owner_manual.pdf";
    private static final String MANUAL_ARCHIVE = "owner_manual.zip";
    private static final String[] DENSITIES = {"mdpi", "hdpi", "xhdpi", "xxhdpi", "xxxhdpi"};

    /** Publishes the interactive (HTML) manual of a known vehicle in place of its PDF manual. */
    public synchronized void publishInteractiveManual(String vin) {
        Vehicle vehicle = vehicles.get(vin);
        if (vehicle != null) {
            vehicle.interactiveManual = true;
        }
    }

    private static boolean matches(JsonObject filter, String key, String value) {
        return !filter.has(key) || filter.get(key).isJsonNull() || filter.get(key).getAsString().equalsIgnoreCase(value);
    }

    /**
     * The owner's manual file of a known vehicle; null for an unknown one.
     */
    public synchronized byte[] manualFile(String vin) {
        return manualFile(vin, MANUAL_PDF);
    }

    /**
     * A manual file of a known vehicle by name: the PDF manual, the manual archive (a table of
     * contents, index.json, with one HTML page per item) or a lights and indicators archive
     * (index.json listing the indicators, with one HTML page each); null for an unknown vehicle
     * or name.
     */
    public synchronized byte[] manualFile(String vin, String name) {
        Vehicle vehicle = vehicles.get(vin);
        if (vehicle == null) {
            return null;
        }
        String title = vehicle.year + " " + vehicle.make + " " + vehicle.model;
        if (name.equals(MANUAL_PDF)) {
            String text = "%PDF-1.4\n% Owner's manual " + title + "\n%%EOF\n";
            return text.getBytes(java.nio.charset.StandardCharsets.UTF_8);
        }
        Map<String, String> entries = new LinkedHashMap<>();
        if (name.equals(MANUAL_ARCHIVE) && vehicle.interactiveManual) {
            String[][] categories = {
                    {"keys", "Keys, Doors and Windows", "Keys and Locks", "Remote Keyless Entry", "rke", "Door Locks", "doorlocks"},
                    {"driving", "Driving and Operating", "Trailer Towing", "Towing a Trailer", "towing", "Hitch Ball", "hitchball"}};
            JsonArray list = new JsonArray();
            for (String[] category : categories) {
                JsonObject item1 = new JsonObject();
                item1.addProperty("title", category[3]);
                item1.addProperty("oie", category[4]);
                JsonObject item2 = new JsonObject();
                item2.addProperty("title", category[5]);
                item2.addProperty("oie", category[6]);
                JsonArray items = new JsonArray();
                items.add(item1);
                items.add(item2);
                JsonObject section = new JsonObject();
                section.addProperty("sectionTitle", category[2]);
                section.add("items", items);
                JsonArray sections = new JsonArray();
                sections.add(section);
                JsonObject entry = new JsonObject();
                entry.addProperty("categoryName", category[1]);
                entry.addProperty("categoryId", category[0]);
                entry.add("sections", sections);
                list.add(entry);
                entries.put(category[4] + ".html", "<html><body><h1>" + category[3] + "</h1><p>" + title + "</p></body></html>");
                entries.put(category[6] + ".html", "<html><body><h1>" + category[5] + "</h1><p>" + title + "</p></body></html>");
            }
            JsonObject index = new JsonObject();
            index.add("categories", list);
            entries.put("index.json", index.toString());
        } else if (name.startsWith("li_") && name.endsWith(".zip") && vehicle.interactiveManual
                && Arrays.asList(DENSITIES).contains(name.substring(3, name.length() - 4))) {
            String[][] lights = {{"Check Engine Light", "check_engine"}, {"Tire Pressure Light", "tire_pressure"}};
            JsonArray pages = new JsonArray();
            for (String[] light : lights) {
                JsonObject page = new JsonObject();
                page.addProperty("title", light[0]);
                page.addProperty("img", light[1] + ".png");
                page.addProperty("link", light[1] + ".html");
                page.addProperty("isImageResourceId", false);
                pages.add(page);
                entries.put(light[1] + ".html", "<html><body><h1>" + light[0] + "</h1><p>" + title + "</p></body></html>");
            }
            JsonObject index = new JsonObject();
            index.add("liPages", pages);
            entries.put("index.json", index.toString());
        } else {
            return null;
        }
        java.io.ByteArrayOutputStream bytes = new java.io.ByteArrayOutputStream();
        try (java.util.zip.ZipOutputStream zip = new java.util.zip.ZipOutputStream(bytes)) {
            for (Map.Entry<String, String> entry : entries.entrySet()) {
                zip.putNextEntry(new java.util.zip.ZipEntry(entry.getKey()));
                zip.write(entry.getValue().getBytes(java.nio.charset.StandardCharsets.UTF_8));
                zip.closeEntry();
            }
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
        return bytes.toByteArray();
    }

    /**
     * How-to videos tagged with every term of the query that names a make, a year or a topic; each
     * vehicle has a how-things-work video ("htw") and a trailering one, tagged with its make and year.
     */
    public synchronized JsonObject videos(String query, String baseUrl) {
        JsonArray list = new JsonArray();
        for (Vehicle vehicle : vehicles.values()) {
            if (query == null || query.isEmpty() || (query.contains(vehicle.make) && query.contains(vehicle.year))) {
                String topic = query != null && query.contains("trailering") ? "trailering" : "htw";
                if (topic.equals("htw")) {
                    list.add(video("Charging your " + vehicle.model, "1", 95000, baseUrl + "videos/" + vehicle.vin + "/charging"));
                    list.add(video("Pairing your phone", "2", 62000, baseUrl + "videos/" + vehicle.vin + "/pairing"));
                } else {
                    list.add(video("Hitching a trailer", "1", 120000, baseUrl + "videos/" + vehicle.vin + "/hitching"));
                }
            }
        }
        JsonObject response = new JsonObject();
        response.add("videos", list);
        return response;
    }

    private static JsonObject video(String name, String rank, int duration, String path) {
        JsonObject video = new JsonObject();
        video.addProperty("name", name);
        video.addProperty("duration", duration);
        video.addProperty("thumbnail", path + ".jpg");
        JsonObject fields = new JsonObject();
        fields.addProperty("rank", rank);
        video.add("custom_fields", fields);
        JsonArray sources = new JsonArray();
        JsonObject source = new JsonObject();
        source.addProperty("src", path + ".mp4");
        sources.add(source);
        video.add("sources", sources);
        return video;
    }

    // ---- dealer search ----

    private static JsonObject dealer(String id, String bac, String name, String phone, String line1, String city,
            String postalCode, double latitude, double longitude) {
        JsonObject dealer = new JsonObject();
        dealer.addProperty("id", id);
        dealer.addProperty("bac", bac);
        dealer.addProperty("dealerName", name);
        JsonObject contact = new JsonObject();
        contact.addProperty("phone1", phone);
        dealer.add("generalContact", contact);
        JsonObject geolocation = new JsonObject();
        geolocation.addProperty("latitude", latitude);
        geolocation.addProperty("longitude", longitude);
        dealer.add("geolocation", geolocation);
        JsonObject address = new JsonObject();
        address.addProperty("addressLine1", line1);
        address.addProperty("cityName", city);
        address.addProperty("postalCode", postalCode);
        address.addProperty("countryCode", COUNTRY);
        dealer.add("address", address);
        JsonArray services = new JsonArray();
        services.add("SALES");
        services.add("SERVICE");
        dealer.add("services", services);
        return dealer;
    }

    /**
     * With a point, the dealers within the radius (km) of it, nearest first; without one, the
     * dealers whose postal code is the one given, or all dealers when none is given.
     */
    public synchronized JsonArray searchDealers(Double latitude, Double longitude, String postalCode, double radiusKm) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject dealer : dealers) {
            if (latitude != null && longitude != null) {
                if (dealerDistanceKm(dealer, latitude, longitude) <= radiusKm) {
                    found.add(dealer);
                }
            } else if (postalCode == null || postalCode.isEmpty()
                    || postalCode.equals(dealer.getAsJsonObject("address").get("postalCode").getAsString())) {
                found.add(dealer);
            }
        }
        if (latitude != null && longitude != null) {
            found.sort((a, b) -> Double.compare(dealerDistanceKm(a, latitude, longitude), dealerDistanceKm(b, latitude, longitude)));
        }
        JsonArray results = new JsonArray();
        for (JsonObject dealer : found) {
            results.add(dealer.deepCopy());
        }
        return results;
    }

    private static double dealerDistanceKm(JsonObject dealer, double latitude, double longitude) {
        JsonObject poi = new JsonObject();
        JsonObject address = new JsonObject();
        address.add("geo_coordinates", dealer.getAsJsonObject("geolocation"));
        poi.add("address", address);
        return distanceKm(poi, latitude, longitude);
    }

    // ---- place search ----

    private static JsonObject place(String id, String name, String formatted, String houseNumber, String street,
            double latitude, double longitude, String category) {
        JsonObject coordinates = new JsonObject();
        coordinates.addProperty("latitude", latitude);
        coordinates.addProperty("longitude", longitude);
        JsonObject address = new JsonObject();
        address.addProperty("formatted_address", formatted);
        address.addProperty("house_number", houseNumber);
        address.addProperty("street", street);
        address.add("geo_coordinates", coordinates);
        JsonObject categoryId = new JsonObject();
        categoryId.addProperty("id", category);
        JsonArray categories = new JsonArray();
        categories.add(categoryId);
        JsonArray addresses = new JsonArray();
        addresses.add(address.deepCopy());
        JsonObject placeInfo = new JsonObject();
        placeInfo.addProperty("name", name);
        placeInfo.add("address", addresses);
        placeInfo.add("phone", new JsonArray());
        placeInfo.add("category", categories);
        JsonObject poi = new JsonObject();
        poi.addProperty("id", id);
        poi.addProperty("type", "POI");
        poi.add("place", placeInfo);
        poi.add("address", address);
        return poi;
    }

    private static JsonObject status() {
        JsonObject status = new JsonObject();
        status.addProperty("code", "12200");
        return status;
    }

    private static double distanceKm(JsonObject poi, double latitude, double longitude) {
        JsonObject coordinates = poi.getAsJsonObject("address").getAsJsonObject("geo_coordinates");
        double dLat = Math.toRadians(coordinates.get("latitude").getAsDouble() - latitude);
        double dLon = Math.toRadians(coordinates.get("longitude").getAsDouble() - longitude);
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(latitude))
                * Math.cos(Math.toRadians(coordinates.get("latitude").getAsDouble())) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return 6371.0 * 2 * Math.atan2(Math.sqrt(h), Math.sqrt(1 - h));
    }

    /**
     * The places within the radius (km) of the point, at most limit of them; a category, when
     * given, keeps only places of that category, and a query only those whose name contains it.
     */
    public synchronized JsonObject searchPlaces(double latitude, double longitude, double radiusKm, int limit,
            String category, String query) {
        JsonArray results = new JsonArray();
        for (JsonObject poi : places) {
            if (results.size() >= limit || distanceKm(poi, latitude, longitude) > radiusKm) {
                continue;
            }
            JsonObject placeInfo = poi.getAsJsonObject("place");
            String id = placeInfo.getAsJsonArray("category").get(0).getAsJsonObject().get("id").getAsString();
            if (category != null && !category.isEmpty() && !category.equalsIgnoreCase(id) && !"FUEL_TYPE".equals(category)) {
                continue;
            }
            if (query != null && !query.isEmpty()
                    && !placeInfo.get("name").getAsString().toLowerCase(Locale.US).contains(query.toLowerCase(Locale.US))) {
                continue;
            }
            results.add(poi.deepCopy());
        }
        JsonObject response = new JsonObject();
        response.add("status", status());
        response.add("results", results);
        return response;
    }

    /**
     * Suggestions are the names of the places within the radius.
     */
    public synchronized JsonObject suggestPlaces(double latitude, double longitude, double radiusKm, int limit) {
        JsonArray results = new JsonArray();
        for (JsonObject poi : places) {
            if (results.size() < limit && distanceKm(poi, latitude, longitude) <= radiusKm) {
                JsonObject suggestion = new JsonObject();
                String name = poi.getAsJsonObject("place").get("name").getAsString();
                suggestion.addProperty("label", name);
                suggestion.addProperty("query", name);
                results.add(suggestion);
            }
        }
        JsonObject response = new JsonObject();
        response.add("results", results);
        return response;
    }

    /**
     * The address of the place nearest to the point.
     */
    public synchronized JsonObject reverseGeocode(double latitude, double longitude) {
        JsonObject nearest = null;
        for (JsonObject poi : places) {
            if (nearest == null || distanceKm(poi, latitude, longitude) < distanceKm(nearest, latitude, longitude)) {
                nearest = poi;
            }
        }
        JsonArray results = new JsonArray();
        if (nearest != null) {
            results.add(nearest.getAsJsonObject("address").deepCopy());
        }
        JsonObject response = new JsonObject();
        response.add("status", status());
        response.add("results", results);
        return response;
    }

    /**
     * The places whose formatted address contains the address line and the city.
     */
    public synchronized JsonObject geocode(String addressLine, String city, int limit) {
        JsonArray results = new JsonArray();
        for (JsonObject poi : places) {
            String formatted = poi.getAsJsonObject("address").get("formatted_address").getAsString().toLowerCase(Locale.US);
            if (results.size() < limit && (addressLine == null || formatted.contains(addressLine.toLowerCase(Locale.US)))
                    && (city == null || formatted.contains(city.toLowerCase(Locale.US)))) {
                results.add(poi.deepCopy());
            }
        }
        JsonObject response = new JsonObject();
        response.add("status", status());
        response.add("results", results);
        return response;
    }

    /**
     * The connectors of a charging place; a place without chargers has none.
     */
    public synchronized JsonObject placeDetail(String id) {
        JsonArray results = new JsonArray();
        for (JsonObject poi : places) {
            if (poi.get("id").getAsString().equals(id)) {
                JsonArray connectors = new JsonArray();
                String category = poi.getAsJsonObject("place").getAsJsonArray("category").get(0).getAsJsonObject()
                        .get("id").getAsString();
                if ("EV_CHARGING".equals(category)) {
                    JsonObject type = new JsonObject();
                    type.addProperty("name", "SAE Combo");
                    JsonObject level = new JsonObject();
                    level.addProperty("name", "DC Fast");
                    JsonObject connector = new JsonObject();
                    connector.add("connector_type", type);
                    connector.add("power_feed_level", level);
                    connector.addProperty("charge_capacity", "50 kW");
                    connector.addProperty("customer_connector_name", "CCS");
                    connector.addProperty("connector_number", 2);
                    connectors.add(connector);
                }
                JsonObject evConnectors = new JsonObject();
                evConnectors.add("connectors", connectors);
                JsonObject access = new JsonObject();
                access.addProperty("private_access", false);
                JsonObject facets = new JsonObject();
                facets.add("ev_connectors", evConnectors);
                facets.add("access", access);
                JsonObject result = new JsonObject();
                result.addProperty("id", id);
                result.add("facets", facets);
                results.add(result);
            }
        }
        JsonObject response = new JsonObject();
        response.add("status", status());
        response.add("results", results);
        return response;
    }

    // ---- loyalty, profile, BLE metrics ----

    /**
     * Enrolls the member of the request under the account key of the token's account; answers
     * response code "200", or "409" when that account is enrolled already.
     */
    public synchronized JsonObject enroll(String accountKey, JsonObject request) {
        JsonObject response = new JsonObject();
        if (loyaltyMembers.containsKey(accountKey)) {
            response.addProperty("responseCode", "409");
            response.addProperty("responseMessage", "Already enrolled.");
            return response;
        }
        JsonObject member = new JsonObject();
        member.addProperty("memberNumber", String.format("LM%08d", nextId++));
        member.add("request", request.deepCopy());
        loyaltyMembers.put(accountKey, member);
        response.addProperty("responseCode", "200");
        response.addProperty("responseMessage", "Enrolled.");
        return response;
    }

    /**
     * The loyalty membership of an enrolled member; null for one not enrolled.
     */
    public synchronized JsonObject loyaltyInformation(String accountKey) {
        JsonObject member = loyaltyMembers.get(accountKey);
        if (member == null) {
            return null;
        }
        JsonObject tier = new JsonObject();
        tier.addProperty("points", "0");
        tier.addProperty("status", "ACTIVE");
        JsonArray members = new JsonArray();
        members.add(tier);
        JsonObject response = new JsonObject();
        response.add("memberNumber", member.get("memberNumber"));
        response.add("listOfLoyaltyMembers", members);
        return response;
    }

    public synchronized boolean isEnrolled(String accountKey) {
        return loyaltyMembers.containsKey(accountKey);
    }

    /**
     * Stores the silent profile registration of an account; a later one replaces it.
     */
    public synchronized void registerProfile(String accountId, JsonObject request) {
        profileRegistrations.put(accountId, request.deepCopy());
    }

    public synchronized JsonObject profileRegistration(String accountId) {
        JsonObject registration = profileRegistrations.get(accountId);
        return registration == null ? null : registration.deepCopy();
    }

    public synchronized void reportBleLog(String smrfId) {
        bleLogMetrics.add(smrfId);
    }

    public synchronized List<String> bleLogMetrics() {
        return new ArrayList<>(bleLogMetrics);
    }

    private static String now() {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(new Date());
    }

    private static final class Request {
        final String id;
        final String vin;
        final String command;
        final JsonObject parameters;
        final String requestTime;
        final String url;
        String status = "inProgress";
        String completionTime;
        JsonObject body;

        Request(String id, String vin, String command, JsonObject parameters, String requestTime, String url) {
            this.id = id;
            this.vin = vin;
            this.command = command;
            this.parameters = parameters;
            this.requestTime = requestTime;
            this.url = url;
        }

        JsonObject answer() {
            JsonObject response = new JsonObject();
            response.addProperty("requestId", id);
            response.addProperty("url", url);
            response.addProperty("type", command);
            response.addProperty("status", status);
            response.addProperty("requestTime", requestTime);
            if (completionTime != null) {
                response.addProperty("completionTime", completionTime);
            }
            if (body != null) {
                response.add("body", body);
            }
            JsonObject envelope = new JsonObject();
            envelope.add("commandResponse", response);
            return envelope;
        }
    }

    /**
     * A vehicle with the values its commands read and change.
     */
    private static final class Vehicle {
        final String vin;
        final String make;
        final String model;
        final String year;
        double latitude = 42.3314;
        double longitude = -83.0458;
        double odometerKm = 15234.5;
        double batteryPercent = 80.0;
        double evRangeKm = 290.0;
        double oilLifePercent = 100.0;
        String ssid = "Bolt Hotspot";
        String passPhrase = "drive4ever";
        boolean hotspotEnabled = true;
        double dataAvailableGb = 4.0;
        double dataRemainingGb = 3.2;
        String chargerPowerLevel = "MAX";
        final Set<String> optedIn = new HashSet<>();
        final Map<String, Boolean> programs = new LinkedHashMap<>();
        final Map<String, JsonObject> readings = new LinkedHashMap<>();
        boolean smartDriverEnrolled;
        boolean interactiveManual;

        Vehicle(String vin, String make, String model, String year) {
            this.vin = vin;
            this.make = make;
            this.model = model;
            this.year = year;
            programs.put("OVD", true);
            programs.put("DMN", false);
        }

        JsonObject detail() {
            JsonObject detail = new JsonObject();
            detail.addProperty("vin", vin);
            detail.addProperty("make", make);
            detail.addProperty("model", model);
            detail.addProperty("year", year);
            detail.addProperty("manufacturer", "General Motors");
            detail.addProperty("phone", "3135550199");
            detail.addProperty("unitType", "EMBEDDED");
            JsonArray commands = new JsonArray();
            for (String name : new String[] {"lockDoor", "unlockDoor", "start", "cancelStart", "alert", "cancelAlert",
                    "location", "diagnostics", "getHotspotInfo", "getHotspotStatus", "getChargerPowerLevel",
                    "sendNavDestination", "sendTBTRoute"}) {
                JsonObject command = new JsonObject();
                command.addProperty("name", name);
                if ("diagnostics".equals(name)) {
                    JsonArray supported = new JsonArray();
                    for (String diagnostic : new String[] {"ODOMETER", "EV BATTERY LEVEL", "EV RANGE", "OIL LIFE",
                            "CHARGER POWER LEVEL"}) {
                        supported.add(diagnostic);
                    }
                    JsonObject supportedDiagnostics = new JsonObject();
                    supportedDiagnostics.add("supportedDiagnostic", supported);
                    JsonObject data = new JsonObject();
                    data.add("supportedDiagnostics", supportedDiagnostics);
                    command.add("commandData", data);
                }
                commands.add(command);
            }
            JsonObject commandList = new JsonObject();
            commandList.add("command", commands);
            detail.add("commands", commandList);
            detail.add("vehiclePrograms", programs());
            return detail;
        }

        JsonObject programs() {
            JsonArray list = new JsonArray();
            for (Map.Entry<String, Boolean> program : programs.entrySet()) {
                JsonObject item = new JsonObject();
                item.addProperty("name", program.getKey());
                item.addProperty("isOptedIn", String.valueOf(program.getValue()));
                item.addProperty("optedInEmailAddress", USERNAME);
                list.add(item);
            }
            JsonObject wrapper = new JsonObject();
            wrapper.add("vehicleProgram", list);
            return wrapper;
        }

        /**
         * Carries out a command and returns what it gives back; commands that return nothing
         * give an empty body.
         */
        JsonObject perform(String command, JsonObject parameters) {
            JsonObject body = new JsonObject();
            switch (command) {
                case "diagnostics":
                    body.add("diagnosticResponse", diagnostics());
                    break;
                case "getChargerPowerLevel":
                    body.add("diagnosticResponse", group("CHARGER POWER LEVEL", item("CHARGER POWER LEVEL", chargerPowerLevel, null)));
                    break;
                case "chargeOverride":
                case "stopFastCharge":
                    readings.put("EV CHARGE STATE", item("EV CHARGE STATE",
                            "chargeOverride".equals(command) ? "charging" : "not_charging", null));
                    body.add("diagnosticResponse", diagnostics());
                    break;
                case "location":
                    JsonObject location = new JsonObject();
                    location.addProperty("lat", latitude);
                    location.addProperty("lng", longitude);
                    body.add("location", location);
                    break;
                case "setHotspotInfo":
                    if (parameters.has("SSID")) {
                        ssid = parameters.get("SSID").getAsString();
                    }
                    if (parameters.has("PASS_PHRASE")) {
                        passPhrase = parameters.get("PASS_PHRASE").getAsString();
                    }
                    body.add("hotspotInfo", hotspotInfo());
                    break;
                case "getHotspotInfo":
                    body.add("hotspotInfo", hotspotInfo());
                    break;
                case "enableHotspot":
                case "disableHotspot":
                case "getHotspotStatus":
                    if (!"getHotspotStatus".equals(command)) {
                        hotspotEnabled = "enableHotspot".equals(command);
                    }
                    body.addProperty("hotspotStatus", hotspotEnabled ? "enabled" : "disabled");
                    break;
                case "dataUsage":
                    JsonObject usage = new JsonObject();
                    usage.addProperty("available", dataAvailableGb);
                    usage.addProperty("remaining", dataRemainingGb);
                    usage.addProperty("unit", "GB");
                    body.add("dataUsage", usage);
                    break;
                case "dataServiceOptIn":
                case "dataServiceOptOut":
                    String code = parameters.has("VEHICLE_DATA_SERVICE_CODE")
                            ? parameters.get("VEHICLE_DATA_SERVICE_CODE").getAsString() : "LOCATION_SHARING";
                    if ("dataServiceOptIn".equals(command)) {
                        optedIn.add(code);
                    } else {
                        optedIn.remove(code);
                    }
                    body.addProperty("result", "true");
                    break;
                case "setVehicleSmartDriverEnrollmentService":
                case "smartDriverIdeEnrollment":
                    smartDriverEnrolled = true;
                    body.addProperty("result", "true");
                    break;
                case "deleteSmartDriverEnrollmentService":
                    smartDriverEnrolled = false;
                    body.addProperty("result", "true");
                    break;
                case "getVehicleDataService":
                    JsonArray statuses = new JsonArray();
                    for (String service : optedIn) {
                        JsonObject status = new JsonObject();
                        status.addProperty("serviceCode", service);
                        status.addProperty("optInStatus", "OPTED_IN");
                        statuses.add(status);
                    }
                    JsonObject list = new JsonObject();
                    list.addProperty("vin", vin);
                    list.add("dataServiceStatus", statuses);
                    JsonObject services = new JsonObject();
                    services.add("vehicleDataService", list);
                    body.add("vehicleDataServices", services);
                    break;
                case "getVehiclePrograms":
                case "getVehicleEntitlements":
                    body.add("vehiclePrograms", programs());
                    break;
                case "setVehicleProgram":
                    if (parameters.has("SET_VEHICLE_PROGRAM") && parameters.get("SET_VEHICLE_PROGRAM").isJsonObject()) {
                        JsonObject program = parameters.getAsJsonObject("SET_VEHICLE_PROGRAM");
                        programs.put(program.get("name").getAsString(),
                                Boolean.parseBoolean(program.get("isOptedIn").getAsString()));
                    }
                    body.add("vehiclePrograms", programs());
                    break;
                default:
                    break;
            }
            return body;
        }

        private JsonArray diagnostics() {
            Map<String, JsonObject> values = new LinkedHashMap<>();
            values.put("ODOMETER", item("ODOMETER", String.valueOf(odometerKm), "KM"));
            values.put("EV BATTERY LEVEL", item("EV BATTERY LEVEL", String.valueOf(batteryPercent), "%"));
            values.put("EV RANGE", item("EV RANGE", String.valueOf(evRangeKm), "KM"));
            values.put("OIL LIFE", item("OIL LIFE", String.valueOf(oilLifePercent), "%"));
            values.putAll(readings);
            JsonArray groups = new JsonArray();
            for (Map.Entry<String, JsonObject> value : values.entrySet()) {
                groups.addAll(group(value.getKey(), value.getValue()));
            }
            return groups;
        }

        private static JsonArray group(String name, JsonObject... items) {
            JsonArray elements = new JsonArray();
            for (JsonObject item : items) {
                elements.add(item);
            }
            JsonObject group = new JsonObject();
            group.addProperty("name", name);
            group.add("diagnosticElement", elements);
            JsonArray groups = new JsonArray();
            groups.add(group);
            return groups;
        }

        private static JsonObject item(String name, String value, String unit) {
            JsonObject item = new JsonObject();
            item.addProperty("name", name);
            item.addProperty("value", value);
            if (unit != null) {
                item.addProperty("unit", unit);
            }
            return item;
        }

        private JsonObject hotspotInfo() {
            JsonObject info = new JsonObject();
            info.addProperty("ssid", ssid);
            info.addProperty("passPhrase", passPhrase);
            return info;
        }
    }
}
