// Stand-in for the car's head unit (radio) as Android Auto reaches it: the vendor extension service "com.gm.vip" that speaks the VIP protocol (TLS-style records, ECDH on secp256r1, AES/GCM) with JDK crypto, checks the phone's radio token and serves the vehicle signals it holds.
package headunit;

import android.support.car.Car;
import android.support.car.CarInfoManager;
import android.support.car.CarNotConnectedException;

import com.google.android.apps.auto.sdk.service.vec.CarVendorExtensionManager;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.math.BigInteger;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.AlgorithmParameters;
import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.MessageDigest;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.Signature;
import java.security.interfaces.ECPublicKey;
import java.security.spec.ECGenParameterSpec;
import java.security.spec.ECParameterSpec;
import java.security.spec.ECPoint;
import java.security.spec.ECPublicKeySpec;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.RejectedExecutionException;

import javax.crypto.Cipher;
import javax.crypto.KeyAgreement;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * One head unit at a time is plugged in ({@link #plugIn}); the phone's {@link Car} client connects
 * to it. The head unit is the TLS server: when the phone registers on its VIP channel it sends
 * HelloRequest, answers ClientHello with ServerHello, ServerKeyExchange (its raw public point) and
 * ServerHelloDone, checks the phone's key signature and Finished digest (SHA-256 over every
 * handshake record so far), then answers with ChangeCipherSpec and its own Finished. After that
 * every record it sends is AES/GCM encrypted with the first 16 bytes of the ECDH secret, the IV
 * in front. Application messages: 1 token, 2 policy declared, 3 subscribe (period, names),
 * 4 subscription response, 5 vehicle data, 6 brand request, 7 brand.
 */
public final class HeadUnit {

    /**
     * Simulates the car side of the link: static plugIn, unplug and attach pair at most one
     * plugged head unit with the phone's Car client, and openChannel hands out the Channel through
     * which the two exchange bytes. Bytes from the phone run on the single radio thread and
     * collect in pending until a whole 5-byte-headed record arrives, which then drives handshake,
     * alert or application handling. sendRaw and signal pushes also run on that thread, so output
     * keeps submission order. Session state resets when the phone registers a listener, on a fatal
     * alert from either side, and on unplug, which also stops the radio thread.
     */
    public static final String SERVICE_NAME = "com.gm.vip";

    private static HeadUnit plugged;
    private static Car phone;

    private final String manufacturer;
    private final String model;
    private final String brand;
    private final Map<String, byte[]> signals = new LinkedHashMap<>();
    private final Map<String, Integer> subscriptions = new LinkedHashMap<>();
    private final List<String> alertsReceived = new ArrayList<>();
    private final ExecutorService radio = Executors.newSingleThreadExecutor();

    private volatile Channel channel;

    private KeyPair keyPair;
    private ByteArrayOutputStream handshake = new ByteArrayOutputStream();
    private byte[] sessionKey;
    private boolean phoneEncrypts;
    private boolean secured;
    private boolean policyDeclared;
    private byte[] iv;
    private byte[] pending = new byte[0];

    public HeadUnit(String manufacturer, String model, String brand) {
        this.manufacturer = manufacturer;
        this.model = model;
        this.brand = brand;
    }

    /** Connects the head unit; a phone client waiting for a car is connected to it. */
    public static synchronized void plugIn(HeadUnit headUnit) {
        plugged = headUnit;
        if (phone != null) {
            phone.onHeadUnitConnected();
        }
    }

    /** Disconnects the plugged head unit, telling the phone client. */
    public static synchronized void unplug() {
        HeadUnit headUnit = plugged;
        plugged = null;
        if (headUnit != null) {
            headUnit.closeChannel();
            if (phone != null) {
                phone.onHeadUnitDisconnected();
            }
            headUnit.radio.shutdown();
        }
    }

    public static synchronized HeadUnit plugged() {
        return plugged;
    }

    /** Takes the phone's car client, which connects to the plugged head unit or the next one. */
    public static synchronized HeadUnit attach(Car car) {
        phone = car;
        return plugged;
    }

    /** Sets a signal's raw value; a phone subscribed to it is sent the new value. */
    public void setSignal(String busName, long raw, int size) {
        byte[] value = new byte[size];
        for (int i = size - 1; i >= 0; i--) {
            value[i] = (byte) raw;
            raw >>= 8;
        }
        synchronized (this) {
            signals.put(busName, value);
        }
        radio.execute(() -> {
            if (policyDeclared && subscriptions.containsKey(busName)) {
                sendVehicleData(busName);
            }
        });
    }

    public synchronized boolean isSecured() {
        return secured;
    }

    public synchronized boolean isPolicyDeclared() {
        return policyDeclared;
    }

    /** Signal name to period in ms, of the phone's subscriptions. */
    public synchronized Map<String, Integer> getSubscriptions() {
        return new LinkedHashMap<>(subscriptions);
    }

    /** The alerts the phone sent, as "level/description". */
    public synchronized List<String> getAlertsReceived() {
        return new ArrayList<>(alertsReceived);
    }

    public CarInfoManager getCarInfoManager() {
        return new CarInfoManager() {
            @Override
            public String getManufacturer() {
                return manufacturer;
            }

            @Override
            public String getModel() {
                return model;
            }
        };
    }

    /** The channel of the named vendor service, or null when the head unit has no such service. */
    public synchronized CarVendorExtensionManager openChannel(String serviceName) {
        if (!SERVICE_NAME.equals(serviceName)) {
            return null;
        }
        channel = new Channel();
        return channel;
    }

    /** Sends raw bytes to the phone as they are, e.g. a damaged record. */
    public void sendRaw(byte[] data) {
        radio.execute(() -> deliver(data));
    }

    private synchronized void closeChannel() {
        channel = null;
        resetSession();
    }

    private void resetSession() {
        handshake = new ByteArrayOutputStream();
        sessionKey = null;
        phoneEncrypts = false;
        secured = false;
        policyDeclared = false;
        iv = new byte[16];
        iv[0] = (byte) 0x80;
        pending = new byte[0];
        subscriptions.clear();
    }

    private final class Channel extends CarVendorExtensionManager {

        Channel() {
            super(SERVICE_NAME.getBytes(StandardCharsets.UTF_8));
        }

        @Override
        public void registerListener(CarVendorExtensionListener listener) throws CarNotConnectedException {
            super.registerListener(listener);
            radio.execute(() -> {
                synchronized (HeadUnit.this) {
                    resetSession();
                }
                send(record(22, handshakeMessage(0, new byte[0])));
            });
        }

        void push(byte[] data) {
            deliver(data);
        }

        @Override
        protected void onSent(byte[] data) throws IOException {
            try {
                radio.execute(() -> receive(data));
            } catch (RejectedExecutionException e) {
                throw new IOException("The head unit is unplugged", e);
            }
        }
    }

    private void deliver(byte[] data) {
        Channel current = channel;
        if (current != null) {
            current.push(data);
        }
    }

    private synchronized void receive(byte[] data) {
        pending = concat(pending, data);
        while (pending.length >= 5) {
            int length = ((pending[3] & 0xFF) << 8) | (pending[4] & 0xFF);
            if (pending.length < 5 + length) {
                return;
            }
            int type = pending[0];
            byte[] payload = Arrays.copyOfRange(pending, 5, 5 + length);
            pending = Arrays.copyOfRange(pending, 5 + length, pending.length);
            try {
                if (phoneEncrypts) {
                    payload = decrypt(payload);
                }
                onRecord(type, payload);
            } catch (GeneralSecurityException e) {
                fail(51);
                return;
            }
        }
    }

    private void onRecord(int type, byte[] payload) throws GeneralSecurityException {
        switch (type) {
            case 20:
                phoneEncrypts = true;
                break;
            case 21:
                alertsReceived.add((payload[0] & 0xFF) + "/" + (payload[1] & 0xFF));
                if (payload[0] == 2) {
                    resetSession();
                }
                break;
            case 22:
                onHandshake(payload);
                break;
            case 23:
                if (secured) {
                    onApplicationData(payload);
                } else {
                    fail(10);
                }
                break;
            default:
                fail(10);
        }
    }

    private void onHandshake(byte[] message) throws GeneralSecurityException {
        int type = message[0];
        byte[] body = Arrays.copyOfRange(message, 4, message.length);
        byte[] plainRecord = record(22, message);
        switch (type) {
            case 1:
                handshake = new ByteArrayOutputStream();
                addHandshake(plainRecord);
                KeyPairGenerator generator = KeyPairGenerator.getInstance("EC");
                generator.initialize(new ECGenParameterSpec("secp256r1"));
                keyPair = generator.generateKeyPair();
                byte[] random = new byte[32];
                new SecureRandom().nextBytes(random);
                byte[] hello = record(22, handshakeMessage(2, random));
                byte[] keyExchange = record(22, handshakeMessage(12, rawPoint((ECPublicKey) keyPair.getPublic())));
                byte[] done = record(22, handshakeMessage(14, new byte[0]));
                addHandshake(hello);
                addHandshake(keyExchange);
                addHandshake(done);
                send(concat(concat(hello, keyExchange), done));
                break;
            case 16:
                addHandshake(plainRecord);
                PublicKey phoneKey = publicKey(Arrays.copyOfRange(body, 0, 64));
                Signature signature = Signature.getInstance("SHA256withECDSA");
                signature.initVerify(phoneKey);
                signature.update(phoneKey.getEncoded());
                if (!signature.verify(Arrays.copyOfRange(body, 64, body.length))) {
                    fail(42);
                    return;
                }
                KeyAgreement agreement = KeyAgreement.getInstance("ECDH");
                agreement.init(keyPair.getPrivate());
                agreement.doPhase(phoneKey, true);
                sessionKey = Arrays.copyOf(agreement.generateSecret(), 16);
                break;
            case 20:
                if (sessionKey == null || !phoneEncrypts
                        || !Arrays.equals(body, MessageDigest.getInstance("SHA-256").digest(handshake.toByteArray()))) {
                    fail(51);
                    return;
                }
                addHandshake(plainRecord);
                byte[] changeCipherSpec = encryptedRecord(20, new byte[] {1});
                byte[] finished = encryptedRecord(22, handshakeMessage(20,
                        MessageDigest.getInstance("SHA-256").digest(handshake.toByteArray())));
                secured = true;
                send(concat(changeCipherSpec, finished));
                break;
            default:
                fail(10);
        }
    }

    private void onApplicationData(byte[] data) throws GeneralSecurityException {
        ByteBuffer buffer = ByteBuffer.wrap(data);
        switch (buffer.get()) {
            case 1:
                byte[] token = new byte[buffer.remaining()];
                buffer.get(token);
                if (!isValidToken(new String(token, StandardCharsets.UTF_8))) {
                    fail(49);
                    return;
                }
                policyDeclared = true;
                send(encryptedRecord(23, new byte[] {2}));
                break;
            case 3:
                if (!policyDeclared) {
                    fail(49);
                    return;
                }
                int period = buffer.getInt();
                int count = buffer.get() & 0xFF;
                ByteArrayOutputStream answers = new ByteArrayOutputStream();
                List<String> known = new ArrayList<>();
                for (int i = 0; i < count; i++) {
                    byte[] name = new byte[buffer.get() & 0xFF];
                    buffer.get(name);
                    String busName = new String(name, StandardCharsets.UTF_8);
                    boolean has = signals.containsKey(busName);
                    if (has) {
                        subscriptions.put(busName, period);
                        known.add(busName);
                    }
                    byte[] answer = concat(new byte[] {4, (byte) (has ? 1 : 0), (byte) name.length}, name);
                    byte[] sealed = encryptedRecord(23, answer);
                    answers.write(sealed, 0, sealed.length);
                }
                send(answers.toByteArray());
                for (String busName : known) {
                    sendVehicleData(busName);
                }
                break;
            case 6:
                if (!policyDeclared) {
                    fail(49);
                    return;
                }
                send(encryptedRecord(23, concat(new byte[] {7}, brand.getBytes(StandardCharsets.UTF_8))));
                break;
            default:
                fail(10);
        }
    }

    private void sendVehicleData(String busName) {
        byte[] name = busName.getBytes(StandardCharsets.UTF_8);
        byte[] value;
        synchronized (this) {
            value = signals.get(busName);
        }
        try {
            send(encryptedRecord(23, concat(concat(new byte[] {5, (byte) name.length}, name), value)));
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A JWT whose "exp" claim (seconds) lies in the future. */
    private static boolean isValidToken(String token) {
        String[] parts = token.split("\\.");
        if (parts.length < 2) {
            return false;
        }
        try {
            JSONObject claims = new JSONObject(new String(Base64.getUrlDecoder().decode(parts[1]), StandardCharsets.UTF_8));
            return claims.getLong("exp") * 1000L > System.currentTimeMillis();
        } catch (Exception e) {
            return false;
        }
    }

    /** Sends a fatal alert of the description and drops the session. */
    private void fail(int description) {
        byte[] alert = new byte[] {2, (byte) description};
        try {
            send(phoneEncrypts && sessionKey != null ? encryptedRecord(21, alert) : record(21, alert));
        } catch (GeneralSecurityException e) {
            send(record(21, alert));
        }
        resetSession();
    }

    private void send(byte[] data) {
        deliver(data);
    }

    private void addHandshake(byte[] plainRecord) {
        handshake.write(plainRecord, 0, plainRecord.length);
    }

    private byte[] encryptedRecord(int type, byte[] payload) throws GeneralSecurityException {
        Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(sessionKey, "AES"), new GCMParameterSpec(128, iv));
        byte[] sealed = concat(iv.clone(), cipher.doFinal(payload));
        for (int i = iv.length - 1; i >= 0 && ++iv[i] == 0; i--) {
            // carries into the next byte
        }
        return record(type, sealed);
    }

    private byte[] decrypt(byte[] payload) throws GeneralSecurityException {
        Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(sessionKey, "AES"),
                new GCMParameterSpec(128, Arrays.copyOf(payload, 16)));
        return cipher.doFinal(payload, 16, payload.length - 16);
    }

    private static byte[] record(int type, byte[] payload) {
        return ByteBuffer.allocate(5 + payload.length).put((byte) type).put((byte) 3).put((byte) 3)
                .putShort((short) payload.length).put(payload).array();
    }

    private static byte[] handshakeMessage(int type, byte[] body) {
        byte[] message = ByteBuffer.allocate(4 + body.length).putInt(body.length).put(body).array();
        message[0] = (byte) type;
        return message;
    }

    private static byte[] rawPoint(ECPublicKey key) {
        byte[] point = new byte[64];
        copy(key.getW().getAffineX(), point, 0);
        copy(key.getW().getAffineY(), point, 32);
        return point;
    }

    private static void copy(BigInteger coordinate, byte[] target, int offset) {
        byte[] bytes = coordinate.toByteArray();
        int length = Math.min(bytes.length, 32);
        System.arraycopy(bytes, bytes.length - length, target, offset + 32 - length, length);
    }

    private static PublicKey publicKey(byte[] point) throws GeneralSecurityException {
        AlgorithmParameters parameters = AlgorithmParameters.getInstance("EC");
        parameters.init(new ECGenParameterSpec("secp256r1"));
        ECParameterSpec curve = parameters.getParameterSpec(ECParameterSpec.class);
        ECPoint w = new ECPoint(new BigInteger(1, Arrays.copyOf(point, 32)), new BigInteger(1, Arrays.copyOfRange(point, 32, 64)));
        return KeyFactory.getInstance("EC").generatePublic(new ECPublicKeySpec(w, curve));
    }

    private static byte[] concat(byte[] first, byte[] second) {
        byte[] result = Arrays.copyOf(first, first.length + second.length);
        System.arraycopy(second, 0, result, first.length, second.length);
        return result;
    }
}
