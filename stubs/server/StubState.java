// Stand-in for the GM/OnStar web services: the account, vehicles, tokens and requests they hold.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.nio.charset.StandardCharsets;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;
import java.util.UUID;

import push.PushService;

/**
 * What the stand-in service knows: one account with its owner, subscribers and vehicles, the
 * credentials and PIN of its user, the tokens it handed out, and what the app added (contacts,
 * places, notification settings, push registrations, vehicle requests). All methods are
 * synchronized; JSON objects handed out are copies. A second user, the owner in Germany, has an
 * account and a vehicle of their own; the calls without a token answer for the first account.
 */
public final class StubState {
    public static final String USERNAME = "owner@example.com";
    public static final String PASSWORD = "password1";
    public static final String PIN = "1234";
    public static final String ACCOUNT_NO = "100000001";
    public static final String COUNTRY = "US";
    public static final String VIN = "1G1FZ6S00L4100001";
    /** The global customer id of the user, by which the service appointments know them. */
    public static final String GCIN = "GC-500000001";
    /** The owner in Germany, with an account and a vehicle of their own and owner-center access. */
    public static final String EU_USERNAME = "owner@example.de";
    public static final String EU_ACCOUNT_NO = "200000001";
    public static final String EU_COUNTRY = "DE";
    public static final String EU_VIN = "W0L0AHL0800000001";

    private static final int TOKEN_SECONDS = 1800;

    private final JsonObject account;
    private final JsonObject europeanAccount;
    /** The id tokens handed to the owner in Germany. */
    private final Set<String> europeanIdTokens = new HashSet<>();
    private final List<JsonObject> subscribers = new ArrayList<>();
    private final Map<String, Vehicle> vehicles = new LinkedHashMap<>();
    /** The offers the service holds for each vehicle, by VIN. */
    private final Map<String, JsonArray> offers = new HashMap<>();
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
    private final List<JsonObject> dealerAlerts = new ArrayList<>();
    private int nextId = 1;
    private final List<JsonObject> notificationStatuses = new ArrayList<>();
    private final Map<String, JsonObject> loyaltyMembers = new LinkedHashMap<>();
    private final Map<String, JsonObject> profileRegistrations = new LinkedHashMap<>();
    private final List<String> bleLogMetrics = new ArrayList<>();
    private final Map<String, JsonObject> vehicleOptions = new HashMap<>();
    private final List<JsonObject> places = new ArrayList<>();
    private final Map<String, JsonArray> chargers = new HashMap<>();
    private final List<JsonObject> dealers = new ArrayList<>();
    private final List<JsonObject> sentinelThresholds = new ArrayList<>();
    private final Map<String, JsonObject> sentinelDevices = new LinkedHashMap<>();
    private final Map<String, JsonObject> sentinelSessions = new LinkedHashMap<>();
    private final List<JsonObject> sentinelEvents = new ArrayList<>();
    private final List<JsonObject> sentinelSensors = new ArrayList<>();
    private final Map<String, List<JsonObject>> preferredDealers = new HashMap<>();
    private final List<JsonObject> appointments = new ArrayList<>();
    private final List<JsonObject> serviceVisits = new ArrayList<>();
    private final Map<String, JsonObject> maintenanceRecords = new HashMap<>();
    private final Map<String, List<JsonObject>> serviceOffers = new HashMap<>();

    public StubState() {
        JsonObject owner = new JsonObject();
        owner.addProperty("id", "500000001");
        owner.addProperty("fname", "Alex");
        owner.addProperty("lname", "Driver");
        owner.addProperty("email", USERNAME);
        owner.addProperty("phone", "3135550100");
        owner.addProperty("preferredLanguageCode", "en-US");
        owner.addProperty("gcin", GCIN);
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
        offers.put(VIN, new JsonArray());
        offers.get(VIN).add(offer("offer-2", false, "Riverside Car Wash", "Half off a wash"));
        offers.get(VIN).add(offer("offer-1", true, "Corner Coffee", "Free coffee with a fill-up"));
        europeanAccount = europeanAccount();
        Vehicle astra = new Vehicle(EU_VIN, "Opel", "Astra", "2019");
        astra.accountNo = EU_ACCOUNT_NO;
        vehicles.put(EU_VIN, astra);

        sentinelThresholds.add(threshold(1, "HARD_BRAKE", 0.0, 0.8));
        sentinelThresholds.add(threshold(2, "CRASH", 4.0, 0.0));

        JsonObject recall = new JsonObject();
        recall.addProperty("message", "Safety recall: high voltage battery software update");
        recall.addProperty("trackingKey", "RECALL-N202");
        recall.addProperty("statusCode", "ZPSR");
        recalls.add(recall);
        JsonObject dealerAlert = new JsonObject();
        dealerAlert.addProperty("category", "VEHICLE DIAGNOSTICS");
        dealerAlert.addProperty("message", "Oil life low: visit your dealer");
        dealerAlert.addProperty("trackingKey", "0800351");
        dealerAlerts.add(dealerAlert);

        places.add(place("P-1", "Downtown Charging Hub", "1 Woodward Ave, Detroit, MI 48226", "1", "Woodward Ave",
                42.3290, -83.0456, "771", "3135550142"));
        addCharger("P-1", "IEC 62196-2 type 1 (SAE J1772)", "Level 2 - 208/240VAC @ 30A", "J1772", 2);
        places.add(place("P-2", "Midtown Fuel", "4000 Cass Ave, Detroit, MI 48201", "4000", "Cass Ave",
                42.3500, -83.0640, "FUEL", "3135550177"));

        dealers.add(dealer("D-1", "112233", "Riverside Chevrolet", "3135550111", "2000 Jefferson Ave", "Detroit", "48207",
                42.3380, -83.0300));
        dealers.add(dealer("D-2", "445566", "Northland Buick GMC", "2485550122", "500 Main St", "Royal Oak", "48067",
                42.4895, -83.1446));
        dealers.add(dealer("D-3", "778899", "Lakeside Cadillac", "2485550133", "3200 Lapeer Rd", "Auburn Hills", "48326",
                42.6875, -83.2341));
        List<JsonObject> preferred = new ArrayList<>();
        preferred.add(preferredDealer(dealers.get(0), "PD-1", true, false));
        preferred.add(preferredDealer(dealers.get(1), "PD-2", false, true));
        preferredDealers.put(VIN, preferred);
        List<JsonObject> european = new ArrayList<>();
        european.add(preferredDealer(german(dealer("D-4", "300111", "Autohaus Spree", "+49305550111", "Spreeweg 5", "Berlin", "10557",
                52.5200, 13.3600)), "PD-3", true, false));
        european.add(preferredDealer(german(dealer("D-5", "300222", "Autohaus Mitte", "+49305550122", "Torstrasse 20", "Berlin", "10119",
                52.5290, 13.4010)), "PD-4", false, true));
        preferredDealers.put(EU_VIN, european);

        appointments.add(appointment(GCIN, "RL-1001", "SCHEDULED", "2030-05-14", "09:30:00.000", dealers.get(0), "Oil change"));
        appointments.add(appointment(GCIN, "RL-1002", "SCHEDULED", "2030-03-02", "14:00:00.000", dealers.get(1), "Tire rotation"));
        appointments.add(appointment(GCIN, "RL-0901", "COMPLETED", "2030-01-10", "08:00:00.000", dealers.get(0), "Inspection"));
        serviceVisits.add(serviceVisit(1, "2026-10-01T08:15:00-0400", "Service completed"));
        serviceVisits.add(serviceVisit(2, "2026-11-03T09:30:00-0500", "Vehicle in service"));
        addLineItem(serviceVisits.get(1), "L-1", "Oil change", "49.95", "APPROVED");
        addLineItem(serviceVisits.get(1), "L-2", "Replace cabin air filter", "64.50", "PENDING_APPROVAL");
        addLineItem(serviceVisits.get(1), "L-3", "Rotate tires", "29.99", "PENDING_APPROVAL");
        JsonObject record = new JsonObject();
        record.addProperty("firstRegistration", "2020-03-15");
        record.addProperty("lastMot", "2026-03-20");
        record.addProperty("lastInspection", "2026-02-10");
        record.addProperty("lastInspectionKm", 30000);
        record.addProperty("driveBeltFittedKm", 0);
        maintenanceRecords.put(VIN, record);
        serviceOffers.put("445566", new ArrayList<>(Arrays.asList(
                offer("Oil change special", "Synthetic oil change with a tire rotation", 49.95, "Buick", "GMC", "Chevrolet"),
                offer("Brake check", "Free brake inspection with any service", null, "Buick", "GMC", "Chevrolet"),
                offer("Detailing", "Interior and exterior detailing", 129.0, "Cadillac"))));
    }

    /** The account of the owner in Germany, who drives alone. */
    private static JsonObject europeanAccount() {
        return JsonParser.parseString("{\"accountNo\":\"" + EU_ACCOUNT_NO + "\",\"accountOwner\":{\"id\":\"500000002\","
                + "\"fname\":\"Lena\",\"lname\":\"Fahrer\",\"email\":\"" + EU_USERNAME + "\",\"phone\":\"+49301234567\","
                + "\"preferredLanguageCode\":\"de-DE\",\"address\":{\"addressLine1\":\"Hauptstrasse 1\",\"city\":\"Berlin\","
                + "\"postalCode\":\"10115\",\"countryCode\":\"" + EU_COUNTRY + "\"}}}").getAsJsonObject();
    }

    // ---- tokens ----

    /**
     * Tokens for a user when the name (any case) and password match; null otherwise. The owner in
     * Germany is granted the owner-center scope (gmoc) as well.
     */
    public synchronized JsonObject login(String username, String password) {
        boolean european = EU_USERNAME.equalsIgnoreCase(String.valueOf(username));
        if (username == null || !USERNAME.equalsIgnoreCase(username) && !european || !PASSWORD.equals(password)) {
            return null;
        }
        JsonObject claims = new JsonObject();
        claims.addProperty("sub", european ? "500000002" : "500000001");
        claims.addProperty("jti", UUID.randomUUID().toString());
        String idToken = jwt(claims);
        idTokens.add(idToken);
        if (european) {
            europeanIdTokens.add(idToken);
        }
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
        boolean european = europeanIdTokens.contains(idToken);
        token.addProperty("scope", european ? scope + " gmoc" : scope);
        token.addProperty("iat", String.valueOf(now));
        JsonObject accountInfo = new JsonObject();
        accountInfo.addProperty("country_code", european ? EU_COUNTRY : COUNTRY);
        accountInfo.addProperty("account_no", european ? EU_ACCOUNT_NO : ACCOUNT_NO);
        token.add("onstar_account_info", accountInfo);
        JsonObject userInfo = new JsonObject();
        userInfo.addProperty("RemoteUserId", european ? "500000002" : "500000001");
        userInfo.addProperty("country", european ? EU_COUNTRY : COUNTRY);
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

    /** The account of the user whom the access token was handed to. */
    public synchronized JsonObject account(String accessToken) {
        if (!isEuropean(accessToken)) {
            return account();
        }
        JsonObject response = new JsonObject();
        response.add("account", europeanAccount.deepCopy());
        return response;
    }

    /** Whether the access token was handed to the owner in Germany. */
    private boolean isEuropean(String accessToken) {
        return europeanIdTokens.contains(idTokenOf.get(accessToken));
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
        return vehicles(null, offset, limit);
    }

    /** The vehicles of the account of the user whom the access token was handed to. */
    public synchronized JsonObject vehicles(String accessToken, int offset, int limit) {
        JsonArray list = new JsonArray();
        int index = 0;
        for (Vehicle vehicle : owned(accessToken)) {
            if (index >= offset && list.size() < limit) {
                list.add(vehicle.detail());
            }
            index++;
        }
        JsonObject inner = new JsonObject();
        inner.add("vehicle", list);
        inner.addProperty("size", index);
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
     * Puts a vehicle of the make, model and year in the account in place of the one with the VIN,
     * with the commands and services of the stand-in's vehicle; its diagnostics command reads the
     * diagnostics named.
     */
    public synchronized void addVehicle(String vin, String make, String model, String year, String... diagnostics) {
        Vehicle vehicle = new Vehicle(vin, make, model, year);
        vehicle.supportedDiagnostics.clear();
        vehicle.supportedDiagnostics.addAll(Arrays.asList(diagnostics));
        vehicles.put(vin, vehicle);
    }

    /** The vehicle leaves the account, as when its owner sold it. */
    public synchronized void removeVehicle(String vin) {
        vehicles.remove(vin);
    }

    /**
     * The vehicle's OnStar plan as its marketing categories: the plan type, the safety and
     * security product with its services, the remote access product and the data plan; none
     * without a plan.
     */
    public synchronized JsonObject marketingCategories(String vin) {
        Vehicle vehicle = vehicles.get(vin);
        if (vehicle == null) {
            return null;
        }
        JsonArray categories = new JsonArray();
        if (vehicle.planType != null) {
            JsonObject plan = new JsonObject();
            plan.addProperty("categoryCode", "ADDL");
            plan.add("propertyMap", properties("planType", vehicle.planType));
            categories.add(plan);
            categories.add(category("UFR", vehicle.safetyActive, "Safety & Security", "2027-06-30T00:00:00.000Z", "Automatic Crash Response"));
            categories.add(category("MYBRAND", true, "Remote Access", "2027-01-31T00:00:00.000Z", "Remote Start"));
            JsonObject data = category("DATA", true, "4GB Data Plan", "2027-01-15T00:00:00.000Z", "4G LTE Wi-Fi Hotspot");
            data.getAsJsonObject("propertyMap").addProperty("prodName", "4GB Data Plan");
            data.getAsJsonObject("propertyMap").addProperty("replenishDate", "2027-01-15");
            categories.add(data);
        }
        JsonObject response = new JsonObject();
        response.add("marketingCategory", categories);
        return response;
    }

    private static JsonObject category(String code, boolean active, String name, String expiration, String service) {
        JsonObject category = new JsonObject();
        category.addProperty("categoryCode", code);
        JsonObject product = new JsonObject();
        product.addProperty("active", active);
        JsonArray products = new JsonArray();
        products.add(product);
        category.add("marketingCategoryProducts", products);
        JsonObject serviceItem = new JsonObject();
        serviceItem.addProperty("serviceName", service);
        JsonArray services = new JsonArray();
        services.add(serviceItem);
        category.add("marketingCategoryService", services);
        JsonObject propertyMap = properties("productName", name);
        propertyMap.addProperty("expirationDate", expiration);
        category.add("propertyMap", propertyMap);
        return category;
    }

    private static JsonObject properties(String key, String value) {
        JsonObject properties = new JsonObject();
        properties.addProperty(key, value);
        return properties;
    }

    /** Puts the vehicle on the plan type (none when null), with its safety product active or not. */
    public synchronized void setPlan(String vin, String planType, boolean safetyActive) {
        vehicles.get(vin).planType = planType;
        vehicles.get(vin).safetyActive = safetyActive;
    }

    /**
     * Records a drive of the vehicle for the Smart Driver service: its start (ISO-8601 with
     * offset), length in minutes and kilometres, its hard brakes and accelerations, and the
     * kilometres driven late at night and above 80 mph. Scores are computed from these.
     */
    public synchronized void addTrip(String vin, String start, int minutes, double km, int hardBrakes,
            int hardAccelerations, double nightKm, double fastKm) {
        vehicles.get(vin).trips.add(new Trip(java.time.OffsetDateTime.parse(start), minutes, km, hardBrakes,
                hardAccelerations, nightKm, fastKm));
    }

    /**
     * Enrolls the vehicle in Smart Driver, as accepting its terms in the app does.
     */
    public synchronized void enrollSmartDriver(String vin) {
        vehicles.get(vin).perform("setVehicleSmartDriverEnrollmentService", new JsonObject());
    }

    /**
     * Enrolls the vehicle in the insurance discount program, which needs Smart Driver.
     */
    public synchronized void enrollInsuranceDiscount(String vin) {
        vehicles.get(vin).perform("smartDriverIdeEnrollment", new JsonObject());
    }

    /**
     * Whether the vehicle takes part in Smart Driver, and in its insurance discount (UBI) program.
     */
    public synchronized boolean smartDriverEnrolled(String vin, boolean ubi) {
        Vehicle vehicle = vehicles.get(vin);
        return ubi ? vehicle.ubiEnrolled : vehicle.smartDriverEnrolled;
    }

    /**
     * The reasons given when the vehicle left the Smart Driver programs, oldest first.
     */
    public synchronized List<String> unenrollmentReasons(String vin) {
        return new ArrayList<>(vehicles.get(vin).unenrollmentReasons);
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

    /**
     * The value the vehicle reports under the name, or null.
     */
    public synchronized String diagnostic(String vin, String name) {
        JsonObject item = vehicles.get(vin).readings.get(name);
        return item == null ? null : item.get("value").getAsString();
    }

    /**
     * Whether the vehicle shares the data service (LOCATION_SHARING...).
     */
    public synchronized boolean isDataServiceOptedIn(String vin, String code) {
        return vehicles.get(vin).optedIn.contains(code);
    }

    public synchronized void optInDataService(String vin, String code) {
        vehicles.get(vin).optedIn.add(code);
    }

    /**
     * Whether the vehicle's program (OVD, DMN...) is opted in.
     */
    public synchronized boolean isProgramOptedIn(String vin, String program) {
        return Boolean.TRUE.equals(vehicles.get(vin).programs.get(program));
    }

    /**
     * The departure time the vehicle keeps for the day ("MON"...), or null.
     */
    public synchronized String departureTime(String vin, String day) {
        return vehicles.get(vin).departureTimes.get(day);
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
        JsonArray details = new JsonArray();
        for (JsonObject alert : dealerAlerts) {
            details.add(alert.deepCopy());
        }
        JsonObject group = new JsonObject();
        group.add("details", details);
        JsonObject dealer = new JsonObject();
        dealer.add("groups", new JsonArray());
        dealer.getAsJsonArray("groups").add(group);
        response.add("dealerAlerts", dealer);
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
            vehicles.get(vin).baseUrl = request.url.substring(0, request.url.indexOf("api/v1/"));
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

    /**
     * The destinations that the vehicle's navigation was sent, oldest first, each with the command
     * that sent it.
     */
    public synchronized List<JsonObject> destinations(String vin) {
        List<JsonObject> copy = new ArrayList<>();
        for (JsonObject destination : vehicles.get(vin).destinations) {
            copy.add(destination.deepCopy());
        }
        return copy;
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

    private static JsonObject offer(String id, boolean featured, String merchant, String title) {
        JsonObject merchantData = new JsonObject();
        merchantData.addProperty("name", merchant);
        JsonObject merchantObject = new JsonObject();
        merchantObject.add("data", merchantData);
        JsonObject data = new JsonObject();
        data.addProperty("title", title);
        data.addProperty("featured", featured);
        data.add("merchant", merchantObject);
        JsonObject offer = new JsonObject();
        offer.addProperty("id", id);
        offer.add("data", data);
        return offer;
    }

    /** The offers of a known vehicle, under "embedded"; null for an unknown vehicle. */
    public synchronized JsonObject vehicleOffers(String vin) {
        if (!vehicles.containsKey(vin)) {
            return null;
        }
        JsonObject answer = new JsonObject();
        answer.add("embedded", offers.containsKey(vin) ? offers.get(vin).deepCopy() : new JsonArray());
        return answer;
    }

    /** The service items with their intervals in miles, under normal then severe driving. */
    private static final Object[][] MAINTENANCE_ITEMS = {
            {"Rotate tires", 7500, 5000},
            {"Replace passenger compartment air filter", 22500, 15000},
            {"Inspect brake system", 15000, 10000},
            {"Replace coolant", 30000, 30000},
    };

    /**
     * The maintenance menu of a known vehicle at the mileage, for NORMAL or SEVERE driving: the
     * service now due (the last step of the shortest interval the mileage reached, the first step
     * before it reaches one), the step before it (none for the first) and the step after it, each
     * with the items whose interval divides the step's mileage. Null for an unknown vehicle or a
     * mileage that is not a number.
     */
    public synchronized JsonObject maintenanceMenu(String vin, String mileage, String drivingCondition) {
        int miles;
        try {
            miles = (int) Double.parseDouble(mileage.replace(",", ""));
        } catch (RuntimeException e) {
            return null;
        }
        if (!vehicles.containsKey(vin)) {
            return null;
        }
        int column = "SEVERE".equals(drivingCondition) ? 2 : 1;
        int step = (Integer) MAINTENANCE_ITEMS[0][column];
        int current = Math.max(1, miles / step) * step;
        JsonObject menu = new JsonObject();
        if (current > step) {
            menu.add("priorMaintenanceSchedule", schedule(current - step, column));
        }
        menu.add("currentMaintenanceSchedule", schedule(current, column));
        menu.add("futureMaintenanceSchedule", schedule(current + step, column));
        return menu;
    }

    private static JsonObject schedule(int miles, int column) {
        JsonArray serviceItems = new JsonArray();
        for (Object[] item : MAINTENANCE_ITEMS) {
            if (miles % (Integer) item[column] == 0) {
                JsonObject serviceItem = new JsonObject();
                serviceItem.addProperty("name", (String) item[0]);
                serviceItems.add(serviceItem);
            }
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
        return ownerCenterVehicles(null);
    }

    public synchronized JsonObject ownerCenterVehicles(String accessToken) {
        JsonArray list = new JsonArray();
        for (Vehicle vehicle : owned(accessToken)) {
            list.add(ownerCenterVehicle(vehicle));
        }
        JsonObject response = new JsonObject();
        response.add("vehicles", list);
        return response;
    }

    /** The vehicles of the account of the user whom the access token was handed to. */
    private List<Vehicle> owned(String accessToken) {
        String accountNo = isEuropean(accessToken) ? EU_ACCOUNT_NO : ACCOUNT_NO;
        List<Vehicle> owned = new ArrayList<>();
        for (Vehicle vehicle : vehicles.values()) {
            if (vehicle.accountNo.equals(accountNo)) {
                owned.add(vehicle);
            }
        }
        return owned;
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
        for (Vehicle vehicle : owned(null)) {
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
        for (Vehicle vehicle : owned(null)) {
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

    /** The dealer with its address in Germany. */
    private static JsonObject german(JsonObject dealer) {
        dealer.getAsJsonObject("address").addProperty("countryCode", EU_COUNTRY);
        return dealer;
    }

    private static JsonObject preferredDealer(JsonObject dealer, String preferredDealerId, boolean sales, boolean service) {
        JsonObject preferred = dealer.deepCopy();
        preferred.addProperty("preferredDealerId", preferredDealerId);
        preferred.addProperty("favoriteSalesDealer", sales);
        preferred.addProperty("favoriteServiceDealer", service);
        return preferred;
    }

    /**
     * The preferred dealers of a known owner-center vehicle (its VIN), in the order they were
     * chosen; null for an unknown vehicle.
     */
    public synchronized JsonArray preferredDealers(String vehicleId) {
        if (!vehicles.containsKey(vehicleId)) {
            return null;
        }
        JsonArray results = new JsonArray();
        for (JsonObject dealer : preferredDealers.computeIfAbsent(vehicleId, id -> new ArrayList<>())) {
            results.add(dealer.deepCopy());
        }
        return results;
    }

    /**
     * Makes a dealer (matched by its preferred-dealer id, else by BAC) a preferred dealer of the
     * vehicle with the favourite flags it is sent with; a dealer that is no preferred one yet must
     * be a known dealer and gets a new preferred-dealer id. A vehicle has one favourite sales and
     * one favourite service dealer, so a flag set here is cleared on the others. Answers the
     * vehicle's preferred dealers; null for an unknown vehicle or dealer.
     */
    public synchronized JsonArray savePreferredDealer(String vehicleId, JsonObject dealer) {
        if (!vehicles.containsKey(vehicleId)) {
            return null;
        }
        List<JsonObject> preferred = preferredDealers.computeIfAbsent(vehicleId, id -> new ArrayList<>());
        String preferredId = text(dealer, "preferredDealerId");
        String bac = text(dealer, "bac");
        JsonObject target = null;
        for (JsonObject each : preferred) {
            if (preferredId != null ? preferredId.equals(text(each, "preferredDealerId")) : bac != null && bac.equals(text(each, "bac"))) {
                target = each;
            }
        }
        if (target == null) {
            for (JsonObject known : dealers) {
                if (bac != null && bac.equals(text(known, "bac"))) {
                    target = preferredDealer(known, "PD-" + (nextId++), false, false);
                    preferred.add(target);
                }
            }
        }
        if (target == null) {
            return null;
        }
        for (String flag : new String[] {"favoriteSalesDealer", "favoriteServiceDealer"}) {
            boolean on = dealer.has(flag) && dealer.get(flag).getAsBoolean();
            if (on) {
                for (JsonObject each : preferred) {
                    each.addProperty(flag, false);
                }
            }
            target.addProperty(flag, on);
        }
        return preferredDealers(vehicleId);
    }

    // ---- service appointments and visits ----

    private JsonObject appointment(String gcin, String recordLocator, String status, String date, String start, JsonObject dealer,
            String service) {
        JsonObject visit = new JsonObject();
        visit.addProperty("recordLocator", recordLocator);
        visit.addProperty("appointmentStatus", status);
        visit.addProperty("appointmentDate", date);
        JsonObject time = new JsonObject();
        time.addProperty("start", start);
        visit.add("appointmentTime", time);
        JsonObject customer = new JsonObject();
        customer.addProperty("gcin", gcin);
        visit.add("customer", customer);
        Vehicle car = vehicles.get(VIN);
        JsonObject vehicle = new JsonObject();
        vehicle.addProperty("vin", VIN);
        JsonObject details = new JsonObject();
        JsonObject make = new JsonObject();
        make.addProperty("make", car.make);
        details.add("make", make);
        JsonObject model = new JsonObject();
        model.addProperty("model", car.model);
        details.add("model", model);
        details.addProperty("year", Integer.parseInt(car.year));
        vehicle.add("vehicle", details);
        visit.add("vehicle", vehicle);
        JsonArray lineItems = new JsonArray();
        JsonObject item = new JsonObject();
        item.addProperty("type", "SERVICE");
        item.addProperty("name", service);
        lineItems.add(item);
        visit.add("lineItems", lineItems);
        JsonObject dealership = new JsonObject();
        dealership.addProperty("bac", text(dealer, "bac"));
        dealership.addProperty("name", text(dealer, "dealerName"));
        JsonObject address = new JsonObject();
        address.addProperty("addressLine1", text(dealer.getAsJsonObject("address"), "addressLine1"));
        address.addProperty("cityName", text(dealer.getAsJsonObject("address"), "cityName"));
        address.addProperty("countrySubentity", "MI");
        address.addProperty("postalZone", text(dealer.getAsJsonObject("address"), "postalCode"));
        dealership.add("address", address);
        JsonArray departments = new JsonArray();
        JsonObject department = new JsonObject();
        department.addProperty("name", "SERVICE");
        department.addProperty("phoneNumber", text(dealer.getAsJsonObject("generalContact"), "phone1"));
        departments.add(department);
        dealership.add("departments", departments);
        dealership.add("latitude", dealer.getAsJsonObject("geolocation").get("latitude"));
        dealership.add("longitude", dealer.getAsJsonObject("geolocation").get("longitude"));
        JsonObject wrapper = new JsonObject();
        wrapper.add("serviceLaneVisit", visit);
        wrapper.add("dealership", dealership);
        return wrapper;
    }

    /**
     * The customer's appointments (by GCIN) on or after the start date (yyyy-MM-dd; all without
     * one), with their dealerships, in the order they were made.
     */
    public synchronized JsonObject appointments(String gcin, String startDate) {
        JsonArray list = new JsonArray();
        for (JsonObject wrapper : appointments) {
            JsonObject visit = wrapper.getAsJsonObject("serviceLaneVisit");
            if (gcin.equals(text(visit.getAsJsonObject("customer"), "gcin"))
                    && (startDate == null || text(visit, "appointmentDate").compareTo(startDate) >= 0)) {
                list.add(wrapper.deepCopy());
            }
        }
        JsonObject response = new JsonObject();
        response.add("visitsWrapper", list);
        response.addProperty("state", "OK");
        return response;
    }

    /**
     * Cancels the scheduled appointment with the record locator at the dealership with the BAC;
     * null when there is no such appointment.
     */
    public synchronized JsonObject cancelAppointment(String bac, String recordLocator) {
        for (JsonObject wrapper : appointments) {
            JsonObject visit = wrapper.getAsJsonObject("serviceLaneVisit");
            if (recordLocator.equals(text(visit, "recordLocator")) && bac.equals(text(wrapper.getAsJsonObject("dealership"), "bac"))
                    && "SCHEDULED".equals(text(visit, "appointmentStatus"))) {
                visit.addProperty("appointmentStatus", "CANCELLED");
                JsonObject response = new JsonObject();
                response.addProperty("recordLocator", recordLocator);
                response.addProperty("appointmentStatus", "CANCELLED");
                return response;
            }
        }
        return null;
    }

    /**
     * Books the scheduling form's request with the dealer of the country and BAC for the form's
     * customer (contact:gcin) and vehicle: the next day's first free hour from 08:00 at that dealer.
     * Returns the dealer's name, the record locator, date and time; null for an unknown dealer.
     */
    public synchronized JsonObject bookAppointment(String country, String bac, Map<String, String> form) {
        JsonObject dealer = null;
        for (JsonObject candidate : dealers) {
            if (bac.equals(text(candidate, "bac")) && country.equalsIgnoreCase(text(candidate.getAsJsonObject("address"), "countryCode"))) {
                dealer = candidate;
            }
        }
        if (dealer == null) {
            return null;
        }
        SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        String date = day.format(new Date(System.currentTimeMillis() + 24L * 3600 * 1000));
        int hour = 8;
        for (JsonObject wrapper : appointments) {
            JsonObject visit = wrapper.getAsJsonObject("serviceLaneVisit");
            if (bac.equals(text(wrapper.getAsJsonObject("dealership"), "bac")) && date.equals(text(visit, "appointmentDate"))
                    && "SCHEDULED".equals(text(visit, "appointmentStatus"))) {
                hour = Math.max(hour, Integer.parseInt(text(visit.getAsJsonObject("appointmentTime"), "start").substring(0, 2)) + 1);
            }
        }
        String service = form.get("service:lineitems") != null ? form.get("service:lineitems") : form.get("service:description");
        String time = String.format(Locale.US, "%02d:00:00.000", hour);
        String recordLocator = "RL-" + (2001 + appointments.size());
        JsonObject booked = appointment(form.get("contact:gcin"), recordLocator, "SCHEDULED", date, time, dealer,
                service != null ? service : "Service");
        if (form.get("vehicle:buy:vin") != null) {
            booked.getAsJsonObject("serviceLaneVisit").getAsJsonObject("vehicle").addProperty("vin", form.get("vehicle:buy:vin"));
        }
        appointments.add(booked);
        JsonObject response = new JsonObject();
        response.addProperty("dealer", text(dealer, "dealerName"));
        response.addProperty("recordLocator", recordLocator);
        response.addProperty("date", date);
        response.addProperty("time", time.substring(0, 5));
        return response;
    }

    private static JsonObject offer(String header, String description, Double price, String... makes) {
        JsonObject offer = new JsonObject();
        offer.addProperty("offerHeader", header);
        offer.addProperty("offerDescription", description);
        if (price != null) {
            offer.addProperty("price", price);
        }
        JsonArray forMakes = new JsonArray();
        for (String make : makes) {
            forMakes.add(make);
        }
        offer.add("makes", forMakes);
        return offer;
    }

    /**
     * The service offers of the dealer with the BAC that apply to the make of the vehicle with the
     * VIN; null for an unknown dealer or vehicle.
     */
    public synchronized JsonArray serviceOffers(String bac, String vin) {
        boolean knownDealer = false;
        for (JsonObject dealer : dealers) {
            knownDealer |= bac.equals(text(dealer, "bac"));
        }
        Vehicle vehicle = vehicles.get(vin);
        if (!knownDealer || vehicle == null) {
            return null;
        }
        JsonArray list = new JsonArray();
        for (JsonObject offer : serviceOffers.getOrDefault(bac, Collections.emptyList())) {
            for (JsonElement make : offer.getAsJsonArray("makes")) {
                if (make.getAsString().equalsIgnoreCase(vehicle.make)) {
                    JsonObject shown = offer.deepCopy();
                    shown.remove("makes");
                    list.add(shown);
                    break;
                }
            }
        }
        return list;
    }

    /**
     * The MOT, inspection and drive belt reminders of the vehicle at the mileage (in MILES or
     * KILOMETERS) from its maintenance record: the MOT a year after the last one, the inspection a
     * year or 15,000 km after the last one, the drive belt ten years after first registration or
     * 150,000 km after it was fitted. A reminder whose mileage is reached is due today; each is
     * overdue a month after it is due. Null for a vehicle without a record.
     */
    public synchronized JsonObject serviceReminders(String vin, long mileage, String unit) {
        JsonObject record = maintenanceRecords.get(vin);
        if (record == null) {
            return null;
        }
        boolean miles = !"KILOMETERS".equalsIgnoreCase(unit);
        double kmPerUnit = miles ? 1.609344 : 1.0;
        long km = Math.round(mileage * kmPerUnit);
        JsonObject reminders = new JsonObject();
        JsonObject mot = new JsonObject();
        mot.addProperty("dueDate", addToDate(text(record, "lastMot"), Calendar.YEAR, 1));
        reminders.add("mot", mot);
        reminders.add("inspection", reminder(km, record.get("lastInspectionKm").getAsLong() + 15000, kmPerUnit,
                addToDate(text(record, "lastInspection"), Calendar.YEAR, 1)));
        reminders.add("driveBelt", reminder(km, record.get("driveBeltFittedKm").getAsLong() + 150000, kmPerUnit,
                addToDate(text(record, "firstRegistration"), Calendar.YEAR, 10)));
        return reminders;
    }

    private static JsonObject reminder(long km, long dueKm, double kmPerUnit, String dueDate) {
        if (km >= dueKm) {
            dueDate = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
        }
        JsonObject reminder = new JsonObject();
        reminder.addProperty("dueDate", dueDate);
        reminder.addProperty("overdueDate", addToDate(dueDate, Calendar.MONTH, 1));
        JsonObject dueMileage = new JsonObject();
        dueMileage.addProperty("value", Math.round(dueKm / kmPerUnit));
        reminder.add("dueMileage", dueMileage);
        return reminder;
    }

    private static String addToDate(String date, int field, int amount) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        Calendar calendar = Calendar.getInstance();
        try {
            calendar.setTime(format.parse(date));
        } catch (ParseException e) {
            throw new IllegalArgumentException(date, e);
        }
        calendar.add(field, amount);
        return format.format(calendar.getTime());
    }

    /** The status of the appointment with the record locator, or null when there is none. */
    public synchronized String appointmentStatus(String recordLocator) {
        for (JsonObject wrapper : appointments) {
            JsonObject visit = wrapper.getAsJsonObject("serviceLaneVisit");
            if (recordLocator.equals(text(visit, "recordLocator"))) {
                return text(visit, "appointmentStatus");
            }
        }
        return null;
    }

    private static JsonObject serviceVisit(int id, String created, String message) {
        JsonObject visit = new JsonObject();
        visit.addProperty("id", id);
        visit.addProperty("createdDateTime", created);
        JsonObject tracking = new JsonObject();
        tracking.addProperty("message", message);
        tracking.addProperty("timestamp", created);
        visit.add("trackingStatus", tracking);
        JsonObject lineItems = new JsonObject();
        lineItems.add("item", new JsonArray());
        visit.add("lineItems", lineItems);
        return visit;
    }

    private static void addLineItem(JsonObject visit, String id, String description, String price, String actionState) {
        JsonObject item = new JsonObject();
        item.addProperty("id", id);
        item.addProperty("description", description);
        item.addProperty("price", price);
        item.addProperty("actionState", actionState);
        visit.getAsJsonObject("lineItems").getAsJsonArray("item").add(item);
    }

    private JsonObject findServiceVisit(int visitId) {
        for (JsonObject visit : serviceVisits) {
            if (visit.get("id").getAsInt() == visitId) {
                return visit;
            }
        }
        return null;
    }

    /** The service visit with the id; null when there is none. */
    public synchronized JsonObject serviceVisit(int visitId) {
        JsonObject visit = findServiceVisit(visitId);
        return visit != null ? visit.deepCopy() : null;
    }

    /** The dealer moves the visit on: its tracking status becomes the message at the time given. */
    public synchronized void trackServiceVisit(int visitId, String message, String timestamp) {
        JsonObject tracking = findServiceVisit(visitId).getAsJsonObject("trackingStatus");
        tracking.addProperty("message", message);
        tracking.addProperty("timestamp", timestamp);
        JsonObject push = new JsonObject();
        push.addProperty("notificationId", "N-" + nextId++);
        push("serviceVisit", push);
    }

    /** The insurer offers a discount for driving the vehicle well: its phones get the offer's push. */
    public synchronized void offerInsuranceDiscount(String vin) {
        JsonObject push = new JsonObject();
        push.addProperty("vin", vin);
        push("ide", push);
    }

    /** Sends the push of the type to each phone registered for a user. */
    private void push(String type, JsonObject data) {
        Set<String> tokens = new LinkedHashSet<>();
        for (String registration : pushRegistrations) {
            if (!registration.startsWith("|")) {
                tokens.add(registration.substring(registration.indexOf('|') + 1));
            }
        }
        Map<String, String> message = new HashMap<>();
        message.put("type", type);
        message.put("data", data.toString());
        for (String token : tokens) {
            PushService.send(token, message);
        }
    }

    /**
     * Stores the customer's answers to the visit's line items that wait for approval (APPROVED or
     * DECLINED, by item id); null for another user, an unknown vehicle or visit, an item that does
     * not wait for approval or another answer.
     */
    public synchronized JsonObject answerPendingApproval(String customerId, String vin, int visitId, JsonObject request) {
        JsonObject visit = findServiceVisit(visitId);
        if (!USERNAME.equalsIgnoreCase(customerId) || !vehicles.containsKey(vin) || visit == null) {
            return null;
        }
        Map<String, String> answers = new LinkedHashMap<>();
        for (JsonElement element : request.getAsJsonObject("lineItems").getAsJsonArray("item")) {
            String state = text(element.getAsJsonObject(), "actionState");
            if (!"APPROVED".equals(state) && !"DECLINED".equals(state)) {
                return null;
            }
            answers.put(text(element.getAsJsonObject(), "id"), state);
        }
        List<JsonObject> answered = new ArrayList<>();
        for (JsonElement element : visit.getAsJsonObject("lineItems").getAsJsonArray("item")) {
            JsonObject item = element.getAsJsonObject();
            if (answers.containsKey(text(item, "id"))) {
                if (!"PENDING_APPROVAL".equals(text(item, "actionState"))) {
                    return null;
                }
                answered.add(item);
            }
        }
        if (answered.size() != answers.size()) {
            return null;
        }
        for (JsonObject item : answered) {
            item.addProperty("actionState", answers.get(text(item, "id")));
        }
        return new JsonObject();
    }

    /** The action state of the visit's line item, or null when there is none. */
    public synchronized String lineItemState(int visitId, String itemId) {
        for (JsonElement element : findServiceVisit(visitId).getAsJsonObject("lineItems").getAsJsonArray("item")) {
            if (itemId.equals(text(element.getAsJsonObject(), "id"))) {
                return text(element.getAsJsonObject(), "actionState");
            }
        }
        return null;
    }

    /**
     * The service visits of the user's first vehicle (by its VIN), which the visits held are of;
     * null for another user or vehicle.
     */
    public synchronized JsonObject serviceVisits(String customerId, String vin) {
        if (!USERNAME.equalsIgnoreCase(customerId) || !VIN.equals(vin) || !vehicles.containsKey(vin)) {
            return null;
        }
        JsonArray list = new JsonArray();
        for (JsonObject visit : serviceVisits) {
            list.add(visit.deepCopy());
        }
        JsonObject response = new JsonObject();
        response.add("servicesVisits", list);
        return response;
    }

    private static String text(JsonObject object, String name) {
        return object.has(name) && object.get(name).isJsonPrimitive() ? object.get(name).getAsString() : null;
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
            double latitude, double longitude, String category, String phone) {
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
        JsonObject phoneNumber = new JsonObject();
        phoneNumber.addProperty("value", phone);
        JsonArray phones = new JsonArray();
        phones.add(phoneNumber);
        placeInfo.add("phone", phones);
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

    /** Whether the place's name or formatted address contains the query; no query matches all. */
    private static boolean matches(JsonObject poi, String query) {
        if (query == null || query.isEmpty()) {
            return true;
        }
        String text = (poi.getAsJsonObject("place").get("name").getAsString() + " "
                + poi.getAsJsonObject("address").get("formatted_address").getAsString()).toLowerCase(Locale.US);
        return text.contains(query.toLowerCase(Locale.US));
    }

    /**
     * The places within the radius (km) of the point, at most limit of them; a category, when
     * given, keeps only places of that category ("FUEL_TYPE": the charging places), and a query
     * only those whose name or address contains it.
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
            if ("FUEL_TYPE".equals(category)) {
                if (!"771".equals(id)) {
                    continue;
                }
            } else if (category != null && !category.isEmpty() && !category.equalsIgnoreCase(id)) {
                continue;
            } else if (!matches(poi, query)) {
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
     * Suggestions are the names of the places within the radius whose name or address contains
     * the query.
     */
    public synchronized JsonObject suggestPlaces(double latitude, double longitude, double radiusKm, int limit,
            String query) {
        JsonArray results = new JsonArray();
        for (JsonObject poi : places) {
            if (results.size() < limit && distanceKm(poi, latitude, longitude) <= radiusKm && matches(poi, query)) {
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
     * Adds count connectors of the type (e.g. "IEC 62196-2 type 1 (SAE J1772)") and power level to
     * the charging place, under the name its operator gives them.
     */
    public synchronized void addCharger(String placeId, String type, String level, String name, int count) {
        JsonObject typeName = new JsonObject();
        typeName.addProperty("name", type);
        JsonObject levelName = new JsonObject();
        levelName.addProperty("name", level);
        JsonObject connector = new JsonObject();
        connector.add("connector_type", typeName);
        connector.add("power_feed_level", levelName);
        connector.addProperty("customer_connector_name", name);
        connector.addProperty("connector_number", count);
        chargers.computeIfAbsent(placeId, k -> new JsonArray()).add(connector);
    }

    /** Removes the connectors of the charging place. */
    public synchronized void clearChargers(String placeId) {
        chargers.remove(placeId);
    }

    /**
     * The connectors of a charging place; a place without chargers has none.
     */
    public synchronized JsonObject placeDetail(String id) {
        JsonArray results = new JsonArray();
        for (JsonObject poi : places) {
            if (poi.get("id").getAsString().equals(id)) {
                JsonArray connectors = chargers.containsKey(id) ? chargers.get(id).deepCopy() : new JsonArray();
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
     * Enrolls the member of the request under the account key of the token's account with no
     * points; answers response code "200", or "601" when that account is enrolled already.
     */
    public synchronized JsonObject enroll(String accountKey, JsonObject request) {
        JsonObject response = new JsonObject();
        if (loyaltyMembers.containsKey(accountKey)) {
            response.addProperty("responseCode", "601");
            response.addProperty("responseMessage", "Already enrolled.");
            return response;
        }
        JsonObject member = new JsonObject();
        member.addProperty("memberNumber", String.format("LM%08d", nextId++));
        member.add("request", request.deepCopy());
        member.addProperty("points", 0);
        loyaltyMembers.put(accountKey, member);
        response.addProperty("responseCode", "200");
        response.addProperty("responseMessage", "Enrolled.");
        return response;
    }

    /**
     * The loyalty membership of an enrolled member with its points; for one not enrolled, no
     * member number and no members.
     */
    public synchronized JsonObject loyaltyInformation(String accountKey) {
        JsonObject member = loyaltyMembers.get(accountKey);
        JsonArray members = new JsonArray();
        JsonObject response = new JsonObject();
        response.add("listOfLoyaltyMembers", members);
        if (member == null) {
            return response;
        }
        JsonObject tier = new JsonObject();
        tier.addProperty("points", member.get("points").getAsString());
        tier.addProperty("status", "ACTIVE");
        members.add(tier);
        response.add("memberNumber", member.get("memberNumber"));
        return response;
    }

    /**
     * Adds the points a member earned (at a dealer, with a card...) to the balance.
     */
    public synchronized void awardLoyaltyPoints(String accountKey, int points) {
        JsonObject member = loyaltyMembers.get(accountKey);
        member.addProperty("points", member.get("points").getAsInt() + points);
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

    // ---- sentinel ----

    private static JsonObject threshold(int id, String name, double accelerometer, double linearAcceleration) {
        JsonObject threshold = new JsonObject();
        threshold.addProperty("id", id);
        threshold.addProperty("name", name);
        threshold.addProperty("accelerometer", accelerometer);
        threshold.addProperty("linearAcceleration", linearAcceleration);
        return threshold;
    }

    /**
     * Entitles the vehicle to the service, or takes the entitlement away.
     */
    public synchronized void entitle(String vin, String service, boolean entitled) {
        vehicles.get(vin).entitlements.put(service, entitled);
    }

    /**
     * The driving-event thresholds, in the order they are checked: g-force limits per sensor, 0
     * where a threshold does not use that sensor.
     */
    public synchronized JsonArray sentinelThresholds() {
        JsonArray list = new JsonArray();
        for (JsonObject threshold : sentinelThresholds) {
            list.add(threshold.deepCopy());
        }
        return list;
    }

    /**
     * Takes one Sentinel upload: the registration of a device for this account, sessions, events
     * of a known session or a sensor summary of a known session. False, keeping nothing, for
     * another account, an unknown session or an empty upload.
     */
    public synchronized boolean receiveSentinel(JsonObject upload) {
        JsonObject user = upload.has("user") ? upload.getAsJsonObject("user") : null;
        if (user != null && (!user.has("DEVICE_ID") || !user.has("ACCOUNT_NUMBER")
                || !ACCOUNT_NO.equals(user.get("ACCOUNT_NUMBER").getAsString()))) {
            return false;
        }
        Set<String> sessions = new HashSet<>(sentinelSessions.keySet());
        JsonArray newSessions = upload.has("sessions") ? upload.getAsJsonArray("sessions") : new JsonArray();
        for (JsonElement session : newSessions) {
            sessions.add(session.getAsJsonObject().get("DEVICE_SESSION_ID").getAsString());
        }
        JsonArray events = upload.has("events") ? upload.getAsJsonArray("events") : new JsonArray();
        for (JsonElement event : events) {
            if (!sessions.contains(event.getAsJsonObject().get("DEVICE_SESSION_ID").getAsString())) {
                return false;
            }
        }
        JsonObject sensors = upload.has("sensors") ? upload.getAsJsonObject("sensors") : null;
        if (sensors != null && !sessions.contains(sensors.get("SESSION_ID").getAsString())) {
            return false;
        }
        if (user == null && newSessions.size() == 0 && events.size() == 0 && sensors == null) {
            return false;
        }
        if (user != null) {
            sentinelDevices.put(user.get("DEVICE_ID").getAsString(), user.deepCopy());
        }
        for (JsonElement session : newSessions) {
            sentinelSessions.put(session.getAsJsonObject().get("DEVICE_SESSION_ID").getAsString(), session.getAsJsonObject().deepCopy());
        }
        for (JsonElement event : events) {
            sentinelEvents.add(event.getAsJsonObject().deepCopy());
        }
        if (sensors != null) {
            sentinelSensors.add(sensors.deepCopy());
        }
        return true;
    }

    /** The registered devices by device id. */
    public synchronized Map<String, JsonObject> sentinelDevices() {
        return new LinkedHashMap<>(sentinelDevices);
    }

    /** The sessions uploaded, by session id. */
    public synchronized Map<String, JsonObject> sentinelSessions() {
        return new LinkedHashMap<>(sentinelSessions);
    }

    public synchronized List<JsonObject> sentinelEvents() {
        return new ArrayList<>(sentinelEvents);
    }

    public synchronized List<JsonObject> sentinelSensors() {
        return new ArrayList<>(sentinelSensors);
    }

    private static String now() {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(new Date());
    }

    /**
     * One drive reported to the Smart Driver service. A trip scores 100 less 5 points per hard
     * brake or acceleration and up to 20 points each for the share driven late at night and above
     * 80 mph; a period scores the distance-weighted mean of its trips.
     */
    private static final class Trip {
        private static final int[] OTHER_DRIVERS = {55, 62, 68, 71, 74, 77, 80, 83, 88, 94};
        final java.time.OffsetDateTime start;
        final int minutes;
        final double km;
        final int hardBrakes;
        final int hardAccelerations;
        final double nightKm;
        final double fastKm;

        Trip(java.time.OffsetDateTime start, int minutes, double km, int hardBrakes, int hardAccelerations,
                double nightKm, double fastKm) {
            this.start = start;
            this.minutes = minutes;
            this.km = km;
            this.hardBrakes = hardBrakes;
            this.hardAccelerations = hardAccelerations;
            this.nightKm = nightKm;
            this.fastKm = fastKm;
        }

        java.time.OffsetDateTime end() {
            return start.plusMinutes(minutes);
        }

        double score() {
            double share = km > 0 ? 20.0 / km : 0.0;
            return Math.max(0.0, 100.0 - 5 * (hardBrakes + hardAccelerations) - share * (nightKm + fastKm));
        }

        JsonObject action(String name, java.time.OffsetDateTime at, double latitude, double longitude) {
            JsonObject action = new JsonObject();
            action.addProperty("tripAction", name);
            action.addProperty("actionDate", at.toString());
            action.addProperty("latitude", String.valueOf(latitude));
            action.addProperty("longitude", String.valueOf(longitude));
            action.addProperty("timeOffset", at.getOffset().getId().replace("Z", "+00:00"));
            return action;
        }

        static JsonObject summary(List<Trip> trips) {
            double km = 0;
            double weighted = 0;
            double nightKm = 0;
            double fastKm = 0;
            int minutes = 0;
            int brakes = 0;
            int accelerations = 0;
            for (Trip trip : trips) {
                km += trip.km;
                weighted += trip.score() * trip.km;
                nightKm += trip.nightKm;
                fastKm += trip.fastKm;
                minutes += trip.minutes;
                brakes += trip.hardBrakes;
                accelerations += trip.hardAccelerations;
            }
            JsonObject summary = new JsonObject();
            summary.addProperty("startDate", trips.get(0).start.toString());
            summary.addProperty("endDate", trips.get(trips.size() - 1).end().toString());
            summary.addProperty("overAllDrivingScore", String.valueOf(Math.round(km > 0 ? weighted / km : 100.0)));
            summary.addProperty("tripCount", String.valueOf(trips.size()));
            summary.addProperty("averageTripDuration", String.valueOf(minutes / trips.size()));
            summary.addProperty("hardBrakeCount", String.valueOf(brakes));
            summary.addProperty("hardAccelerationCount", String.valueOf(accelerations));
            summary.addProperty("lateNightMilesDriven", String.valueOf(km > 0 ? 100.0 * nightKm / km : 0.0));
            summary.addProperty("totalMilesDriven", String.valueOf(km));
            summary.addProperty("averageSpeed", String.valueOf(minutes > 0 ? km * 60.0 / minutes : 0.0));
            summary.addProperty("speedOverThreshold", String.valueOf(km > 0 ? 100.0 * fastKm / km : 0.0));
            JsonArray tips = new JsonArray();
            if (brakes > 0) {
                tips.add("Leave more room ahead so that you can brake gently.");
            }
            if (accelerations > 0) {
                tips.add("Speed up gradually from a stop.");
            }
            if (nightKm > 0) {
                tips.add("Plan your drives for the daytime when you can.");
            }
            summary.add("drivingTipsList", tips);
            return summary;
        }

        /**
         * The share of the program's other drivers who scored lower, for all drivers, the same
         * model and the same state alike.
         */
        static JsonObject comparison(int score) {
            int lower = 0;
            for (int other : OTHER_DRIVERS) {
                if (other < score) {
                    lower++;
                }
            }
            String percentile = String.valueOf(100 * lower / OTHER_DRIVERS.length);
            JsonObject comparison = new JsonObject();
            comparison.addProperty("overallPercentile", percentile);
            comparison.addProperty("modelWisePercentile", percentile);
            comparison.addProperty("stateWisePercentile", percentile);
            return comparison;
        }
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
        /** The charge modes by the position the app sends. */
        static final String[] CHARGE_MODES = {"IMMEDIATE", "DEPARTURE_BASED", "RATE_BASED"};
        static final String[] DAYS = {"SUN", "MON", "TUE", "WED", "THU", "FRI", "SAT"};
        /** The departure time of each day that has one, as an ISO time ("T07:30"). */
        final Map<String, String> departureTimes = new LinkedHashMap<>();
        final String vin;
        final String make;
        final String model;
        final String year;
        String accountNo = ACCOUNT_NO;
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
        String planType = "NBM";
        boolean safetyActive = true;
        /** The destinations sent to the vehicle's navigation, as sent, oldest first. */
        final List<JsonObject> destinations = new ArrayList<>();
        final Set<String> optedIn = new HashSet<>();
        final Set<String> optedOut = new HashSet<>();
        final Map<String, Boolean> programs = new LinkedHashMap<>();
        final Map<String, Boolean> entitlements = new LinkedHashMap<>();
        /** What the vehicle's diagnostics command reads. */
        final List<String> supportedDiagnostics = new ArrayList<>(Arrays.asList("ODOMETER", "EV BATTERY LEVEL", "EV RANGE",
                "OIL LIFE", "CHARGER POWER LEVEL"));
        final Map<String, JsonObject> readings = new LinkedHashMap<>();
        boolean smartDriverEnrolled;
        boolean ubiEnrolled;
        String smartDriverOptInDate;
        String ubiOptInDate;
        final List<Trip> trips = new ArrayList<>();
        final List<String> unenrollmentReasons = new ArrayList<>();
        String baseUrl = "";
        boolean interactiveManual;

        Vehicle(String vin, String make, String model, String year) {
            this.vin = vin;
            this.make = make;
            this.model = model;
            this.year = year;
            readings.put("CHARGE MODE", item("CHARGE MODE", CHARGE_MODES[0], null));
            programs.put("OVD", true);
            programs.put("DMN", false);
            entitlements.put("SENTINEL_COLLECTION", true);
            // The services of an OnStar plan for an electric car.
            for (String service : new String[] {"DIAG", "OVD", "UNLOCK_LOCK", "THEFT", "LOCATION_SHARING", "ODD_ROUTING",
                    "TBT_ROUTING", "WIFI", "DATA", "SMRT_DVR", "TRAILERING_LIGHT", "EV_CHARGE_COMPLETE", "EV_CHARGE_ABORT", "COUPONS"}) {
                entitlements.put(service, true);
            }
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
                    "location", "diagnostics", "getHotspotInfo", "getHotspotStatus", "setHotspotInfo", "enableHotspot",
                    "disableHotspot", "getChargerPowerLevel", "setChargerPowerLevel", "setChargingProfile", "getPriorityCharging",
                    "setPriorityCharging", "chargeOverride", "stopFastCharge", "sendNavDestination", "sendTBTRoute"}) {
                JsonObject command = new JsonObject();
                command.addProperty("name", name);
                if ("diagnostics".equals(name)) {
                    JsonArray supported = new JsonArray();
                    for (String diagnostic : supportedDiagnostics) {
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

        /**
         * The services the vehicle has, each with whether the account is entitled to it.
         */
        JsonObject entitlements() {
            JsonArray list = new JsonArray();
            for (Map.Entry<String, Boolean> service : entitlements.entrySet()) {
                JsonObject item = new JsonObject();
                item.addProperty("id", service.getKey());
                item.addProperty("capable", true);
                item.addProperty("eligible", service.getValue());
                if (!service.getValue()) {
                    JsonArray reasons = new JsonArray();
                    reasons.add("PACKAGE");
                    item.add("ineligibleReasonCode", reasons);
                }
                list.add(item);
            }
            JsonObject wrapper = new JsonObject();
            wrapper.add("entitlement", list);
            return wrapper;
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
                case "setChargerPowerLevel":
                    if (parameters.has("CHARGER_POWER_LEVEL")) {
                        chargerPowerLevel = parameters.get("CHARGER_POWER_LEVEL").getAsString();
                        readings.put("CHARGER POWER LEVEL", item("CHARGER POWER LEVEL", chargerPowerLevel, null));
                    }
                    body.add("diagnosticResponse", diagnostics());
                    break;
                case "setCommuteSchedule":
                    for (String day : DAYS) {
                        if (parameters.has(day)) {
                            String time = parameters.get(day).getAsString();
                            departureTimes.put(day, time.startsWith("T") ? time : "T" + time);
                        }
                    }
                    body.add("diagnosticResponse", commuteSchedule());
                    break;
                case "getCommuteSchedule":
                    body.add("diagnosticResponse", commuteSchedule());
                    break;
                case "setChargingProfile":
                    int mode = parameters.has("CHARGE_MODE_TYPE") ? parameters.get("CHARGE_MODE_TYPE").getAsInt() : -1;
                    if (mode >= 0 && mode < CHARGE_MODES.length) {
                        readings.put("CHARGE MODE", item("CHARGE MODE", CHARGE_MODES[mode], null));
                    }
                    body.add("diagnosticResponse", diagnostics());
                    break;
                case "setPriorityCharging":
                    if (parameters.has("PRIORITY_CHARGE_STATUS")) {
                        readings.put("PRIORITY CHARGE STATUS", item("PRIORITY CHARGE STATUS",
                                parameters.get("PRIORITY_CHARGE_STATUS").getAsInt() == 1 ? "ACTIVE" : "NOT_ACTIVE", null));
                    }
                    body.add("diagnosticResponse", diagnostics());
                    break;
                case "chargeOverride":
                case "stopFastCharge":
                    readings.put("EV CHARGE STATE", item("EV CHARGE STATE",
                            "chargeOverride".equals(command) ? "charging" : "not_charging", null));
                    body.add("diagnosticResponse", diagnostics());
                    break;
                case "sendNavDestination":
                case "sendTBTRoute":
                    JsonObject destination = parameters.deepCopy();
                    destination.addProperty("command", command);
                    destinations.add(destination);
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
                        optedOut.remove(code);
                    } else if (optedIn.remove(code)) {
                        optedOut.add(code);
                    }
                    body.addProperty("result", "true");
                    break;
                case "setVehicleSmartDriverEnrollmentService":
                    smartDriverEnrolled = true;
                    smartDriverOptInDate = now();
                    body.addProperty("result", "true");
                    break;
                case "smartDriverIdeEnrollment":
                    // The insurance discount program builds on Smart Driver.
                    body.addProperty("result", String.valueOf(smartDriverEnrolled));
                    if (smartDriverEnrolled) {
                        ubiEnrolled = true;
                        ubiOptInDate = now();
                    }
                    break;
                case "deleteSmartDriverEnrollmentService":
                    unenroll(parameters.has("SMART_DRIVER_UNENROLLMENT_DATA_MAP")
                            ? parameters.getAsJsonObject("SMART_DRIVER_UNENROLLMENT_DATA_MAP") : new JsonObject());
                    body.addProperty("result", "true");
                    break;
                case "getSmartDriverTripData":
                    if (smartDriverEnrolled && !trips.isEmpty()) {
                        Trip last = trips.get(trips.size() - 1);
                        JsonObject trip = Trip.summary(Collections.singletonList(last));
                        JsonArray actions = new JsonArray();
                        actions.add(last.action("TripStart", last.start, latitude, longitude));
                        actions.add(last.action("TripEnd", last.end(), latitude + last.km / 111.0, longitude));
                        trip.add("tripInfoList", actions);
                        body.add("tripData", trip);
                    }
                    break;
                case "getSmartDvrUbiTripData":
                    if (ubiEnrolled) {
                        body.add("ubiTripData", insuranceDiscounts());
                    }
                    break;
                case "getSmartDriverDayData": {
                    java.time.OffsetDateTime day = date(parameters, "SMART_DRIVER_DAY_DATA_REQUESTED_DATE");
                    List<Trip> driven = tripsBetween(day, day.plusDays(1));
                    if (!driven.isEmpty()) {
                        JsonObject data = new JsonObject();
                        data.add("daySummary", Trip.summary(driven));
                        body.add("dayData", data);
                    }
                    break;
                }
                case "getSmartDriverWeekData": {
                    List<Trip> driven = tripsBetween(date(parameters, "WEEK_START_DATE"),
                            date(parameters, "WEEK_END_DATE").plusDays(1));
                    if (!driven.isEmpty()) {
                        body.add("weekData", Trip.summary(driven));
                    }
                    break;
                }
                case "getSmartDriverMonthData": {
                    java.time.OffsetDateTime first = java.time.OffsetDateTime.of(
                            Integer.parseInt(parameters.get("SMART_DRIVER_REQUESTED_YEAR").getAsString()),
                            Integer.parseInt(parameters.get("SMART_DRIVER_REQUESTED_MONTH").getAsString()), 1, 0, 0, 0, 0,
                            java.time.ZoneOffset.UTC);
                    List<Trip> driven = tripsBetween(first, first.plusMonths(1));
                    if (!driven.isEmpty()) {
                        JsonObject summary = Trip.summary(driven);
                        JsonObject data = new JsonObject();
                        data.add("monthSummary", summary);
                        data.add("scoreComparison", Trip.comparison(summary.get("overAllDrivingScore").getAsInt()));
                        body.add("monthData", data);
                    }
                    break;
                }
                case "getVehicleDataService":
                    JsonArray statuses = new JsonArray();
                    statuses.add(programStatus("SMRT_DVR", smartDriverEnrolled, smartDriverOptInDate));
                    statuses.add(programStatus("SMRT_DVR_UBI", ubiEnrolled, ubiOptInDate));
                    for (String service : optedIn) {
                        statuses.add(programStatus(service, true, null));
                    }
                    for (String service : optedOut) {
                        statuses.add(programStatus(service, false, null));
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
                    if ("getVehicleEntitlements".equals(command)) {
                        body.add("entitlements", entitlements());
                    }
                    break;
                case "vehicleDetail":
                    body.add("entitlements", entitlements());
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

        /**
         * Leaves the programs the data names: Smart Driver takes the insurance discount program
         * with it.
         */
        private void unenroll(JsonObject data) {
            if (data.has("SMART_DRIVER_SERVICE_CODE_KEY")) {
                smartDriverEnrolled = false;
                ubiEnrolled = false;
                unenrollmentReasons.add(text(data, "SMART_DRIVER_UNENROLLMENT_REASON_CODE_KEY"));
            } else if (data.has("SMART_DRIVER_IDE_SERVICE_CODE_KEY")) {
                ubiEnrolled = false;
                unenrollmentReasons.add(text(data, "SMART_DRIVER_IDE_UNENROLLMENT_REASON_CODE_KEY"));
            }
        }

        /**
         * The program's discount assessment with its carrier: none yet (null) without trips this
         * month, earned ("E") for a month scored 70 or more, else unavailable ("C").
         */
        private JsonArray insuranceDiscounts() {
            java.time.OffsetDateTime month = java.time.OffsetDateTime.now(java.time.ZoneOffset.UTC).withDayOfMonth(1)
                    .truncatedTo(java.time.temporal.ChronoUnit.DAYS);
            List<Trip> driven = tripsBetween(month, month.plusMonths(1));
            JsonObject discount = new JsonObject();
            if (!driven.isEmpty()) {
                discount.addProperty("discountEligibilityStatus",
                        Trip.summary(driven).get("overAllDrivingScore").getAsInt() >= 70 ? "E" : "C");
            }
            discount.addProperty("insuranceCarrierName", "Progressive Insurance");
            discount.addProperty("insuranceLandingPageUrl", baseUrl + "insurance/progressive");
            discount.addProperty("notificationId", "UBI-" + vin.substring(vin.length() - 6));
            JsonArray discounts = new JsonArray();
            discounts.add(discount);
            return discounts;
        }

        private static String text(JsonObject object, String name) {
            return object.has(name) && !object.get(name).isJsonNull() ? object.get(name).getAsString() : null;
        }

        private static JsonObject programStatus(String code, boolean enrolled, String optInDate) {
            JsonObject status = new JsonObject();
            status.addProperty("serviceCode", code);
            status.addProperty("optInStatus", String.valueOf(enrolled));
            status.addProperty("taskStatus", enrolled ? "V_ACTIVE" : "V_INACTIVE");
            if (enrolled) {
                status.addProperty("optInDate", optInDate);
            }
            return status;
        }

        /**
         * The day a date parameter names, at its start in the parameter's offset.
         */
        private static java.time.OffsetDateTime date(JsonObject parameters, String name) {
            return java.time.OffsetDateTime.parse(parameters.get(name).getAsString()).truncatedTo(java.time.temporal.ChronoUnit.DAYS);
        }

        private List<Trip> tripsBetween(java.time.OffsetDateTime from, java.time.OffsetDateTime to) {
            List<Trip> driven = new ArrayList<>();
            if (smartDriverEnrolled) {
                for (Trip trip : trips) {
                    if (!trip.start.isBefore(from) && trip.start.isBefore(to)) {
                        driven.add(trip);
                    }
                }
            }
            return driven;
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

        /**
         * The weekly schedule as the vehicle reports it: a group whose elements are the days.
         */
        private JsonArray commuteSchedule() {
            List<JsonObject> days = new ArrayList<>();
            for (String day : DAYS) {
                if (departureTimes.containsKey(day)) {
                    days.add(item(day, departureTimes.get(day), null));
                }
            }
            return group("GET COMMUTE SCHEDULE", days.toArray(new JsonObject[0]));
        }

        private JsonObject hotspotInfo() {
            JsonObject info = new JsonObject();
            info.addProperty("ssid", ssid);
            info.addProperty("passPhrase", passPhrase);
            return info;
        }
    }
}
