/*
 * Drives the phone's side of the secured link to the head unit: add rebuilds whole records from
 * incoming bytes, handleRecord sorts them into alerts, handshake messages and application data,
 * and the handlers answer through send, which passes non-empty bytes to VipManager. The byte
 * backlog, the connection state and the subscriber list live in the single instance and are
 * touched only from synchronized methods, so subscriber callbacks run on the caller's thread while
 * the lock is held. The state runs DISCONNECTED, HANDSHAKE, SECURED, POLICY_DECLARED, and any
 * fatal alert, sent or received, returns it to DISCONNECTED.
 */
package com.gm.vipkit;

import com.gm.vipkit.encryption.TLSManager;
import com.gm.vipkit.messages.AlertTlsMessage;
import com.gm.vipkit.messages.ApplicationDataTlsMessage;
import com.gm.vipkit.messages.BaseTLSMessage;
import com.gm.vipkit.messages.DecryptionException;
import com.gm.vipkit.messages.Parser;
import com.gm.vipkit.messages.handshake.ChangeCipherSpecMessage;
import com.gm.vipkit.messages.handshake.ClientHelloMessage;
import com.gm.vipkit.messages.handshake.ClientKeyExchangeMessage;
import com.gm.vipkit.messages.handshake.FinishedMessage;
import com.gm.vipkit.messages.handshake.HandshakeMessage;
import com.gm.vipkit.messages.handshake.HelloRequestMessage;
import com.gm.vipkit.messages.handshake.ServerHelloDoneMessage;
import com.gm.vipkit.messages.handshake.ServerHelloMessage;
import com.gm.vipkit.messages.handshake.ServerKeyExchangeMessage;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Runs the VIP protocol session with the head unit over the bytes VipManager receives and sends.
 * The head unit starts with HelloRequest; the phone answers as the TLS client (ClientHello;
 * after ServerHello, ServerKeyExchange and ServerHelloDone: ClientKeyExchange, ChangeCipherSpec
 * and an encrypted Finished) and checks the head unit's Finished. Over the secured link it sends
 * the JWT token; the head unit's policy declaration opens the subscriptions of the registered
 * subscribers and the brand request. Application messages start with a code byte: 1 token,
 * 2 policy declared, 3 subscribe (period int, count, then length-prefixed bus names),
 * 4 subscription response (ok byte, length-prefixed name), 5 vehicle data (length-prefixed
 * name, raw value), 6 brand request, 7 brand (UTF-8 name).
 */
public final class ProtocolManger {

    private static final String TAG = ProtocolManger.class.getSimpleName();
    /**
     * TLS record header: content type, two version bytes, then the big-endian payload length in
     * bytes 3 and 4, which add reads.
     */
    private static final int RECORD_HEADER_SIZE = 5;
    private static final Charset UTF_8 = Charset.forName("UTF-8");

    /**
     * handleApplicationData switches on the first payload byte against these; codes 1, 3 and 6 are
     * only ever sent, and a received one falls to the default branch and is logged.
     */
    private static final byte TOKEN = 1;
    private static final byte POLICY_DECLARED = 2;
    private static final byte SUBSCRIBE = 3;
    private static final byte SUBSCRIPTION_RESPONSE = 4;
    private static final byte VEHICLE_DATA = 5;
    private static final byte BRAND_REQUEST = 6;
    private static final byte BRAND = 7;

    public enum ConnectionState {
        DISCONNECTED,
        HANDSHAKE,
        SECURED,
        POLICY_DECLARED
    }

    private static final ProtocolManger INSTANCE = new ProtocolManger();

    /**
     * Bytes received that do not yet make a whole record; empty whenever the last record was
     * complete.
     */
    private byte[] receivedData = new byte[0];
    private final List<Subscriber> subscribers = new ArrayList<>();
    /**
     * Source of the JWT sent after the handshake; when null, the token message carries only its
     * code byte, because concatenateByteArrays counts null as empty.
     */
    private VipManager.AuthTokenReceiver jwtTokenInputStream;
    /**
     * Changed only through setState, so subscribers hear each real transition.
     */
    private ConnectionState state = ConnectionState.DISCONNECTED;

    private ProtocolManger() {
    }

    public static ProtocolManger getInstance() {
        return INSTANCE;
    }

    /**
     * Takes one payload received from the vendor extension, in the order received; each record
     * it completes is handled.
     */
    public synchronized void add(byte[] data) {
        receivedData = Utils.concatenateByteArrays(receivedData, data);
        // Splits off every complete record. Example: buffered bytes 0x17 0x03 0x03 0x00 0x10
        // followed by 20 more give a length of 16, so the first 21 bytes form a record and 4 stay
        // buffered; fewer than 5 bytes, or a partial body, wait for the next call.
        while (receivedData.length >= RECORD_HEADER_SIZE) {
            int length = ((receivedData[3] & 0xFF) << 8) | (receivedData[4] & 0xFF);
            if (receivedData.length < RECORD_HEADER_SIZE + length) {
                return;
            }
            byte[] record = Arrays.copyOfRange(receivedData, 0, RECORD_HEADER_SIZE + length);
            // The remainder is stored before the record is handled, so a handler that calls reset,
            // which empties receivedData, also drops any later records already received.
            receivedData = Arrays.copyOfRange(receivedData, RECORD_HEADER_SIZE + length, receivedData.length);
            handleRecord(record);
        }
    }

    public synchronized void setJwtTokenInputStream(VipManager.AuthTokenReceiver jwtTokenInputStream) {
        this.jwtTokenInputStream = jwtTokenInputStream;
    }

    /**
     * Registers the subscriber; once the policy is declared its subscription is sent at once.
     */
    public synchronized void addSubscriber(Subscriber subscriber) {
        // A subscriber added before the policy is declared is subscribed in the batch sent when
        // POLICY_DECLARED arrives; the same instance added twice is kept twice and notified twice.
        subscribers.add(subscriber);
        if (state == ConnectionState.POLICY_DECLARED) {
            send(subscription(subscriber));
        }
    }

    /**
     * Removes a removable subscriber; false for one built not removable.
     */
    public synchronized boolean removeSubscriber(Subscriber subscriber) {
        // isRemovable is checked first, so a non-removable subscriber stays listed; List.remove
        // drops only the first equal entry.
        return subscriber.isRemovable() && subscribers.remove(subscriber);
    }

    public synchronized ConnectionState getState() {
        return state;
    }

    /**
     * Drops the received data and the session's keys and returns to the disconnected state; the
     * token source and the subscribers are kept.
     */
    public synchronized void reset() {
        // setState notifies subscribers only when the state was not already DISCONNECTED.
        receivedData = new byte[0];
        TLSManager.getInstance().reset();
        setState(ConnectionState.DISCONNECTED);
    }

    private void handleRecord(byte[] record) {
        BaseTLSMessage message;
        try {
            // A failed decryption is answered with BAD_RECORD_MAC and a malformed record with
            // DECODE_ERROR, each through fail, which also ends the session.
            message = BaseTLSMessage.createTLSMessage(record);
        } catch (DecryptionException e) {
            LogManager.getInstance().log(TAG, "handleRecord : ", e);
            fail(AlertTlsMessage.AlertType.BAD_RECORD_MAC);
            return;
        } catch (IllegalArgumentException e) {
            LogManager.getInstance().log(TAG, "handleRecord : ", e);
            fail(AlertTlsMessage.AlertType.DECODE_ERROR);
            return;
        }
        // A received alert is passed to every subscriber; only a fatal one ends the session, and
        // no alert is sent back.
        if (message instanceof AlertTlsMessage) {
            AlertTlsMessage alert = (AlertTlsMessage) message;
            for (Subscriber subscriber : subscribers) {
                subscriber.notifyAlertReceived(alert.getAlertSeverity(), alert.getAlertType());
            }
            if (alert.getAlertSeverity() == AlertTlsMessage.AlertSeverity.FATAL) {
                reset();
            }
        } else if (message instanceof HandshakeMessage) {
            handleHandshake((HandshakeMessage) message, record);
        } else if (message instanceof ApplicationDataTlsMessage) {
            // Application data counts only after the head unit's Finished has been verified;
            // before that it is refused with a fatal UNEXPECTED_MESSAGE. A message of any other
            // kind is dropped without reply.
            if (state == ConnectionState.SECURED || state == ConnectionState.POLICY_DECLARED) {
                handleApplicationData(((ApplicationDataTlsMessage) message).getData());
            } else {
                fail(AlertTlsMessage.AlertType.UNEXPECTED_MESSAGE);
            }
        }
    }

    private void handleHandshake(HandshakeMessage message, byte[] record) {
        TLSManager tls = TLSManager.getInstance();
        // HelloRequest is accepted in any state and restarts from fresh TLS state; every other
        // handshake message is refused unless a handshake is in progress.
        if (message instanceof HelloRequestMessage) {
            tls.reset();
            setState(ConnectionState.HANDSHAKE);
            byte[] hello = new ClientHelloMessage(tls.generateRandomNumber()).getBytes();
            // The phone's own ClientHello joins the transcript before it is sent, so it is counted
            // in the digest later taken by getHandshakeDigest.
            tls.addHandshakeMessage(hello);
            send(hello);
        } else if (state != ConnectionState.HANDSHAKE) {
            fail(AlertTlsMessage.AlertType.UNEXPECTED_MESSAGE);
        } else if (message instanceof ServerHelloMessage) {
            // Received handshake records go into the transcript whole, header included.
            tls.addHandshakeMessage(record);
        } else if (message instanceof ServerKeyExchangeMessage) {
            tls.addHandshakeMessage(record);
            // The head unit's public key yields the shared key; a key that cannot be used ends the
            // session with HANDSHAKE_FAILURE.
            if (!tls.calculateSharedKey(((ServerKeyExchangeMessage) message).getPublicKey())) {
                fail(AlertTlsMessage.AlertType.HANDSHAKE_FAILURE);
            }
        } else if (message instanceof ServerHelloDoneMessage) {
            tls.addHandshakeMessage(record);
            byte[] keyExchange = new ClientKeyExchangeMessage(tls.getShortPublicKeyBytes(), tls.getSignature()).getBytes();
            tls.addHandshakeMessage(keyExchange);
            // ChangeCipherSpec is not added to the transcript, so the digest covers everything
            // through the ClientKeyExchange.
            byte[] changeCipherSpec = new ChangeCipherSpecMessage().getBytes();
            byte[] digest = tls.getHandshakeDigest();
            tls.addHandshakeMessage(new FinishedMessage(digest).getBytes());
            // Encryption is switched on only after the phone's own Finished enters the transcript,
            // and the Finished that is sent is built after that, from the same digest.
            tls.setEncryptionActive(true);
            byte[] finished = new FinishedMessage(digest).getBytes();
            // ClientKeyExchange, ChangeCipherSpec and Finished go out together in one send.
            send(Utils.concatenateByteArrays(Utils.concatenateByteArrays(keyExchange, changeCipherSpec), finished));
        } else if (message instanceof FinishedMessage) {
            // A Finished that arrives before encryption is active, or whose digest does not
            // verify, ends the session with DECRYPT_ERROR.
            if (!tls.isEncryptionActive() || !tls.verifyFinishMessage(((FinishedMessage) message).getDigest())) {
                fail(AlertTlsMessage.AlertType.DECRYPT_ERROR);
                return;
            }
            setState(ConnectionState.SECURED);
            byte[] token = jwtTokenInputStream != null ? jwtTokenInputStream.getJWToken() : null;
            send(new ApplicationDataTlsMessage(Utils.concatenateByteArrays(new byte[] {TOKEN}, token)).getBytes());
        } else {
            fail(AlertTlsMessage.AlertType.UNEXPECTED_MESSAGE);
        }
    }

    private void handleApplicationData(byte[] data) {
        // An empty payload has no code byte and is ignored.
        if (data == null || data.length == 0) {
            return;
        }
        ByteBuffer buffer = ByteBuffer.wrap(data);
        switch (buffer.get()) {
            case POLICY_DECLARED:
                // The state changes before the batch is built, so a subscriber added later is
                // subscribed at once by addSubscriber. Subscribers with no data add zero bytes,
                // and the brand request is always appended, so the batch is never empty.
                setState(ConnectionState.POLICY_DECLARED);
                ByteArrayOutputStream requests = new ByteArrayOutputStream();
                for (Subscriber subscriber : subscribers) {
                    byte[] request = subscription(subscriber);
                    requests.write(request, 0, request.length);
                }
                byte[] brandRequest = new ApplicationDataTlsMessage(new byte[] {BRAND_REQUEST}).getBytes();
                requests.write(brandRequest, 0, brandRequest.length);
                send(requests.toByteArray());
                break;
            case SUBSCRIPTION_RESPONSE:
                // Only a status byte of exactly 1 counts as success; the bus name follows as one
                // length byte, then UTF-8 bytes.
                boolean isSuccess = buffer.get() == 1;
                Parser.VehicleDataInfo subscribed = Parser.VehicleDataInfo.fromBusName(readName(buffer));
                // Only subscribers whose own list contains the named data are told; when
                // fromBusName gives null, no subscriber is told.
                for (Subscriber subscriber : subscribers) {
                    if (subscribed != null && subscriber.getSubscribedVehicleDataInfos() != null
                            && Arrays.asList(subscriber.getSubscribedVehicleDataInfos()).contains(subscribed)) {
                        subscriber.notifySubscriptionResponse(subscribed, isSuccess);
                    }
                }
                break;
            case VEHICLE_DATA:
                Parser.VehicleDataInfo info = Parser.VehicleDataInfo.fromBusName(readName(buffer));
                // The value is every byte after the name, passed raw; each subscriber receives the
                // same array.
                byte[] value = new byte[buffer.remaining()];
                buffer.get(value);
                if (info != null) {
                    for (Subscriber subscriber : subscribers) {
                        subscriber.notifyVehicleDataReceived(info, value);
                    }
                }
                break;
            case BRAND:
                // The brand name is every byte after the code byte; a payload of the code byte
                // alone gives an empty name.
                Parser.Response.VehicleBrand brand = new Parser.Response.VehicleBrand(
                        new String(data, 1, data.length - 1, UTF_8));
                for (Subscriber subscriber : subscribers) {
                    subscriber.notifyVehicleBrandReceived(brand);
                }
                break;
            default:
                LogManager.getInstance().log(TAG, "handleApplicationData : unknown message " + data[0]);
                break;
        }
    }

    /**
     * The subscribe record of the subscriber's data at its period; empty when it lists none.
     */
    private static byte[] subscription(Subscriber subscriber) {
        // Example: period 1000 with two items whose bus names take 3 and 5 UTF-8 bytes gives 03,
        // 00 00 03 E8, 02, then 03 and three name bytes, then 05 and five name bytes, 16 bytes in
        // all before being wrapped as application data.
        Parser.VehicleDataInfo[] infos = subscriber.getSubscribedVehicleDataInfos();
        if (infos == null || infos.length == 0) {
            return new byte[0];
        }
        ByteArrayOutputStream request = new ByteArrayOutputStream();
        request.write(SUBSCRIBE);
        byte[] period = ByteBuffer.allocate(4).putInt(subscriber.getPeriod()).array();
        request.write(period, 0, period.length);
        // The count and each name length are written as single bytes:
        // ByteArrayOutputStream.write(int) keeps only the low eight bits, so 256 items would be
        // sent as 0.
        request.write(infos.length);
        for (Parser.VehicleDataInfo info : infos) {
            byte[] name = info.getBusName().getBytes(UTF_8);
            request.write(name.length);
            request.write(name, 0, name.length);
        }
        return new ApplicationDataTlsMessage(request.toByteArray()).getBytes();
    }

    private static String readName(ByteBuffer buffer) {
        // The length byte is read unsigned, so names run from 0 to 255 bytes.
        byte[] name = new byte[buffer.get() & 0xFF];
        buffer.get(name);
        return new String(name, UTF_8);
    }

    /**
     * Sends a fatal alert of the type, tells the subscribers, and drops the session.
     */
    private void fail(AlertTlsMessage.AlertType alertType) {
        // The alert is sent before reset clears the TLS state and the received bytes.
        send(new AlertTlsMessage(AlertTlsMessage.AlertSeverity.FATAL, alertType).getBytes());
        for (Subscriber subscriber : subscribers) {
            subscriber.notifyAlertSend(AlertTlsMessage.AlertSeverity.FATAL, alertType);
        }
        reset();
    }

    private void setState(ConnectionState newState) {
        ConnectionState oldState = state;
        state = newState;
        // Setting the same state again notifies no one.
        if (oldState != newState) {
            for (Subscriber subscriber : subscribers) {
                subscriber.notifyStateChange(oldState, newState);
            }
        }
    }

    private static void send(byte[] data) {
        // Empty arrays, such as the subscription of a subscriber with no data, are not sent.
        if (data.length > 0) {
            VipManager.getInstance().sendMessage(data);
        }
    }
}
