package unnamed;

import java.util.Locale;

/**
 * Keys that tie a BLE vehicle to its VIN and the crypto context of a command session. A vehicle
 * advertises a six-character id, which is the last six characters of its VIN.
 */
public class SessionKeyFactory {
    private static final int VIN_LENGTH = 17;
    private static final int DEVICE_ID_LENGTH = 6;

    /**
     * The session uses the crypto context stored for the vehicle.
     */
    public static CryptoContext derive(CryptoContext vehicleContext) {
        return vehicleContext;
    }

    /**
     * The device id a vehicle with this VIN advertises, upper case; "" when the VIN is not a valid
     * one.
     */
    public static String fromVin(String vin) {
        if (!isKnownVin(vin)) {
            return "";
        }
        return vin.substring(VIN_LENGTH - DEVICE_ID_LENGTH).toUpperCase(Locale.US);
    }

    /**
     * True for a 17-character VIN of letters and digits, without I, O and Q.
     */
    public static boolean isKnownVin(String vin) {
        if (vin == null || vin.length() != VIN_LENGTH) {
            return false;
        }
        for (int i = 0; i < vin.length(); i++) {
            char c = Character.toUpperCase(vin.charAt(i));
            boolean valid = (c >= '0' && c <= '9') || (c >= 'A' && c <= 'Z' && c != 'I' && c != 'O' && c != 'Q');
            if (!valid) {
                return false;
            }
        }
        return true;
    }

    /**
     * True for six ASCII letters or digits.
     */
    public static boolean isValidDeviceId(String deviceId) {
        if (deviceId == null || deviceId.length() != DEVICE_ID_LENGTH) {
            return false;
        }
        for (int i = 0; i < deviceId.length(); i++) {
            char c = deviceId.charAt(i);
            boolean valid = (c >= '0' && c <= '9') || (c >= 'A' && c <= 'Z') || (c >= 'a' && c <= 'z');
            if (!valid) {
                return false;
            }
        }
        return true;
    }
}
