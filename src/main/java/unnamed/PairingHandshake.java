package unnamed;

import java.util.Arrays;
import java.util.Locale;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * The QR step of pairing. The vehicle's hello is its key version, a 12-byte nonce and, sealed
 * with the QR key (AES-CCM), the vehicle's six-character id, the 16-byte session key and the
 * 12-byte command nonce. The checks run in order; once all pass the session keys sit in the
 * vehicle record, and the app answers with the QR key encrypted under the session key.
 */
public final class PairingHandshake {
    private static final int KEY_LENGTH = 16;
    private static final int NONCE_LENGTH = 12;
    private static final int DEVICE_ID_LENGTH = 6;
    private static final int TAG_LENGTH = 8;

    public final BleDevice session;
    public final VehiclePairingManager manager;
    public final AesCipher cipher;
    public final BleRequestStore vehicleStore;
    /** Reports pairing errors; the connection manager hands them to the pairing manager. */
    public final BleEventListener listener;
    public final Connection connection = new Connection();

    public BleScanResult vehicle;
    public byte[] helloData;
    public byte[] qrKey;
    public byte[] sessionKey;
    private byte[] helloPlain;
    private byte[] commandNonce;

    public PairingHandshake(BleDevice session, VehiclePairingManager manager, AesCipher cipher, BleRequestStore vehicleStore) {
        this.session = session;
        this.manager = manager;
        this.cipher = cipher;
        this.vehicleStore = vehicleStore;
        this.listener = session.bleManager;
    }

    /** The QR code carries the 16-byte key as 32 hex digits; anything else gives null. */
    public static byte[] parseQrCode(String qrCode) {
        if (qrCode == null) {
            return null;
        }
        String hex = qrCode.trim();
        if (hex.length() != KEY_LENGTH * 2) {
            return null;
        }
        byte[] key = new byte[KEY_LENGTH];
        for (int i = 0; i < KEY_LENGTH; i++) {
            int high = Character.digit(hex.charAt(2 * i), 16);
            int low = Character.digit(hex.charAt(2 * i + 1), 16);
            if (high < 0 || low < 0) {
                return null;
            }
            key[i] = (byte) ((high << 4) | low);
        }
        return key;
    }

    /** One AES block of data under key; null when the key or the data do not fit. */
    public static byte[] encrypt(byte[] key, byte[] data) {
        try {
            Cipher aes = Cipher.getInstance("AES/ECB/NoPadding");
            aes.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"));
            return aes.doFinal(data);
        } catch (Exception e) {
            return null;
        }
    }

    /** Ends the pairing attempt, reporting status as its cause. */
    public void fail(int status) {
        manager.onPairingError(status, PairingErrorType.CRYPTO_FAILURE);
    }

    /** Sends data to the vehicle the session is connected to. */
    public final class Connection {
        public void write(byte[] data, String serviceUuid, String characteristicUuid) {
            session.bleManager.sendNotification(session.connectedDevice, data, serviceUuid, characteristicUuid);
        }
    }

    public final class QrKeyCheck extends BooleanCondition {
        public QrKeyCheck(byte unused) {
        }

        @Override
        public boolean evaluate() {
            return qrKey != null && qrKey.length == KEY_LENGTH;
        }
    }

    public final class VehicleCheck extends BooleanCondition {
        public VehicleCheck(byte unused) {
        }

        @Override
        public boolean evaluate() {
            return vehicle != null;
        }
    }

    public final class HelloCheck extends BooleanCondition {
        public HelloCheck(byte unused) {
        }

        @Override
        public boolean evaluate() {
            return helloData != null
                    && helloData.length == 1 + NONCE_LENGTH + DEVICE_ID_LENGTH + KEY_LENGTH + NONCE_LENGTH + TAG_LENGTH;
        }
    }

    public final class DecryptCheck extends BooleanCondition {
        public DecryptCheck(byte unused) {
        }

        @Override
        public boolean evaluate() {
            try {
                byte[] nonce = Arrays.copyOfRange(helloData, 1, 1 + NONCE_LENGTH);
                byte[] sealed = Arrays.copyOfRange(helloData, 1 + NONCE_LENGTH, helloData.length);
                helloPlain = AesCipher.decrypt(qrKey, sealed, nonce);
                return true;
            } catch (Exception e) {
                return false;
            }
        }
    }

    /** The hello must carry the six-character id the vehicle advertised in the scan. */
    public final class VerifyCheck extends BooleanCondition {
        public VerifyCheck(byte unused) {
        }

        @Override
        public boolean evaluate() {
            String deviceId = new String(helloPlain, 0, DEVICE_ID_LENGTH).toUpperCase(Locale.US);
            return SessionKeyFactory.isValidDeviceId(deviceId) && deviceId.equalsIgnoreCase(vehicle.characteristicUuid);
        }
    }

    public final class SessionKeyCheck extends BooleanCondition {
        public SessionKeyCheck(byte unused) {
        }

        @Override
        public boolean evaluate() {
            sessionKey = Arrays.copyOfRange(helloPlain, DEVICE_ID_LENGTH, DEVICE_ID_LENGTH + KEY_LENGTH);
            commandNonce = Arrays.copyOfRange(helloPlain, DEVICE_ID_LENGTH + KEY_LENGTH, helloPlain.length);
            return encrypt(sessionKey, qrKey) != null;
        }
    }

    /** Keeps the session keys in the vehicle record the commands decode them from. */
    public final class StoreCheck extends BooleanCondition {
        public StoreCheck(byte unused) {
        }

        @Override
        public boolean evaluate() {
            vehicle.rawData = sessionKey;
            vehicle.payload = commandNonce;
            vehicle.keyVersion = helloData[0] & 0xFF;
            vehicle.nonceIndex = 0;
            return vehicle.decode() != null;
        }
    }
}
