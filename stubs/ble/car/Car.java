// Stand-in for a car's radio over Bluetooth LE, a device: the GATT client that finds the phone's server, pairs through the QR key handshake (AES with the session key) and carries out the commands the phone sends, whole: the command part it is notified and the rest it reads from the data characteristic. It reaches the phone through Robolectric's Bluetooth shadows (CarLink), so it is compiled with the tests.
package car;

import android.bluetooth.BluetoothDevice;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import unnamed.AesCipher;

/** The car's radio: the GATT client that connects to the phone's server and writes to it. */
public final class Car {
    public static final String SCAN_SERVICE = "73789756-D034-4C57-9D03-3F21DEC39B6D";
    public static final String COMMAND_SERVICE = "DC70062C-41BF-4EDA-934A-9790AD3F87CE";
    public static final String PAIRING_SERVICE = "003B618A-3E12-4A40-9FE0-EDC0CAE46B8D";

    public final BluetoothDevice device;
    public final Map<String, byte[]> notified = new HashMap<>();
    final byte[] qrKey = random(16);
    public final byte[] sessionKey = random(16);
    final byte[] commandNonce = random(12);
    final byte[] pushKey = random(16);
    final byte[] pushNonce = random(12);
    private final String carId;
    private final UUID smrf;
    final List<byte[]> commands = new ArrayList<>();
    byte[] nonce = commandNonce.clone();
    int token = 1;

    public Car(BluetoothDevice device, String carId, UUID smrf) {
        this.device = device;
        this.carId = carId;
        this.smrf = smrf;
        CarLink.car = this;
    }

    /** Connects to the phone advertising the scan service and writes its id and its service. */
    public void answerScan() {
        CarLink phone = CarLink.serving(SCAN_SERVICE);
        present(phone, "nothing serves the scan");
        phone.notifyConnection(device);
        byte[] id = new byte[8];
        System.arraycopy(carId.getBytes(), 0, id, 0, 6);
        id[6] = (byte) -60;
        id[7] = 1;
        phone.write(device, SCAN_SERVICE, "E3EF7361-8A30-4545-870B-36798C933153", id);
        ByteBuffer record = ByteBuffer.allocate(20);
        record.putLong(smrf.getMostSignificantBits()).putLong(smrf.getLeastSignificantBits()).putInt(-10);
        phone.write(device, SCAN_SERVICE, "E3EF7361-8A30-4545-870B-36798C933157", record.array());
    }

    /** The pairing phase: the car shows its PIN, sends its hello sealed with its QR key, then asks for the QR code. */
    public void showPinAndSendHello() throws Exception {
        CarLink phone = CarLink.serving(PAIRING_SERVICE);
        present(phone, "nothing serves pairing");
        phone.notifyConnection(device);
        phone.write(device, PAIRING_SERVICE, "3F4A3495-2EFF-4B58-B623-4EC8CB2A4DB0", new byte[] {1});
        byte[] helloNonce = new byte[12];
        new SecureRandom().nextBytes(helloNonce);
        ByteBuffer plain = ByteBuffer.allocate(34).put(carId.getBytes()).put(sessionKey).put(commandNonce);
        ByteBuffer hello = ByteBuffer.allocate(55).put((byte) 1).put(helloNonce).put(AesCipher.encrypt(qrKey, helloNonce, plain.array()));
        phone.writeChunked(device, PAIRING_SERVICE, "E3EF7361-8A30-4545-870B-36798C933156", hello.array());
        phone.write(device, PAIRING_SERVICE, "3F4A3495-2EFF-4B58-B623-4EC8CB2A4DB0", new byte[] {16});
    }

    /** The QR code printed on the car's radio: its QR key in hex. */
    public String passPhrase() {
        StringBuilder hex = new StringBuilder();
        for (byte b : qrKey) {
            hex.append(String.format("%02X", b));
        }
        return hex.toString();
    }

    /** Reports pairing complete once the phone answered with the QR key sealed with the session key. */
    public void confirmPairing() throws Exception {
        byte[] answer = notified.get("E3EF7361-8A30-4545-870B-36798C933159");
        present(answer, "the phone did not answer the hello");
        if (!Arrays.equals(qrKey, AesCipher.decryptBlock(sessionKey, answer))) {
            throw new IllegalStateException("the phone answered with another QR key");
        }
        CarLink.serving(PAIRING_SERVICE).write(device, PAIRING_SERVICE, "3F4A3495-2EFF-4B58-B623-4EC8CB2A4DB0", new byte[] {2});
    }

    /**
     * The car comes in range of the phone that serves commands: it connects, tells its smrf id,
     * subscribes to the command channels and answers the authentication with its push key.
     */
    public void comeInRange() throws Exception {
        CarLink phone = CarLink.serving(COMMAND_SERVICE);
        present(phone, "nothing serves commands");
        phone.notifyConnection(device);
        ByteBuffer record = ByteBuffer.allocate(20);
        record.putLong(smrf.getMostSignificantBits()).putLong(smrf.getLeastSignificantBits()).putInt(0);
        phone.write(device, COMMAND_SERVICE, "E3EF7361-8A30-4545-870B-36798C933157", record.array());
        phone.subscribe(device, COMMAND_SERVICE, "9704DC38-B580-463C-87D1-4811A83E8B4D");
        phone.subscribe(device, COMMAND_SERVICE, "788E2792-C368-4ADF-81F9-597A1CAF7E78");
        byte[] auth = receiveCommand();
        if (auth[0] != 81) {
            throw new IllegalStateException("the phone did not ask for authentication");
        }
        byte[] total = new byte[38];
        total[0] = 81;
        total[1] = 1;
        System.arraycopy(pushKey, 0, total, 2, 16);
        System.arraycopy(pushNonce, 0, total, 18, 12);
        open(phone);
        answer(phone, "C06373DE-6EA4-49D5-A146-DE84888A2132", 6, Arrays.copyOf(total, 9));
        answer(phone, "3DC2B11A-9508-42E4-AFF9-9A7F27F58C03", 3, Arrays.copyOfRange(total, 9, 38));
        closed();
    }

    /** Pushes a message on the push channel, sealed under the push key. */
    public void push(byte[] message) throws Exception {
        byte[] full = pushNonce.clone();
        full[0] = 9;
        byte[] sealed = AesCipher.encrypt(pushKey, full, message);
        byte[] packet = new byte[3 + sealed.length];
        System.arraycopy(full, 0, packet, 0, 3);
        System.arraycopy(sealed, 0, packet, 3, sealed.length);
        CarLink.serving(COMMAND_SERVICE).writeChunked(device, COMMAND_SERVICE, "22EA1C30-F061-4437-BC93-3AEA9A3F48B1", packet);
    }

    /** Carries out the command the phone sent last and answers it with the result code. */
    public byte[] carryOut(int code) throws Exception {
        CarLink phone = CarLink.serving(COMMAND_SERVICE);
        byte[] command = receiveCommand();
        commands.add(command);
        open(phone);
        answer(phone, "C06373DE-6EA4-49D5-A146-DE84888A2132", 6, new byte[] {command[0], 0x7F, (byte) code, 0, 0, 0, 0, 0, 0});
        closed();
        return command;
    }

    /**
     * The command the phone notified, sealed under the session key and the next nonce, without the
     * token in front; followed by the rest of it, which the phone leaves on the data characteristic.
     */
    private byte[] receiveCommand() throws Exception {
        byte[] packet = notified.get("9704DC38-B580-463C-87D1-4811A83E8B4D");
        present(packet, "no command from the phone");
        for (int i = nonce.length - 1; i >= 0 && ++nonce[i] == 0; i--) {
            // carries into the byte before
        }
        byte[] full = nonce.clone();
        System.arraycopy(packet, 0, full, 0, 3);
        byte[] plain = AesCipher.decrypt(sessionKey, Arrays.copyOfRange(packet, 3, packet.length), full);
        if (ByteBuffer.wrap(plain).order(ByteOrder.LITTLE_ENDIAN).getInt(0) != token) {
            throw new IllegalStateException("the command carries another token");
        }
        byte[] command = Arrays.copyOfRange(plain, 4, plain.length);
        byte[] data = CarLink.serving(COMMAND_SERVICE).read(device, COMMAND_SERVICE, "3DC2B11A-9508-42E4-AFF9-9A7F27F58C02");
        if (data == null) {
            return command;
        }
        System.arraycopy(data, 0, full, 0, 3);
        byte[] rest = AesCipher.decrypt(sessionKey, Arrays.copyOfRange(data, 3, data.length), full);
        byte[] whole = Arrays.copyOf(command, command.length + rest.length);
        System.arraycopy(rest, 0, whole, command.length, rest.length);
        return whole;
    }

    /** Step 1 of the command sequence: the car opens it with the token the next command carries. */
    private void open(CarLink phone) throws Exception {
        int next = token + 1;
        byte[] plain = ByteBuffer.allocate(9).order(ByteOrder.LITTLE_ENDIAN).put((byte) 0).putInt(next).array();
        answer(phone, "C06373DE-6EA4-49D5-A146-DE84888A2132", 1, plain);
        token = next;
    }

    /** After the phone's close the session nonce names step 7. */
    private void closed() {
        nonce[0] = 7;
    }

    private void answer(CarLink phone, String characteristic, int step, byte[] plain) throws Exception {
        byte[] full = nonce.clone();
        full[0] = (byte) step;
        full[1] = 0;
        byte[] sealed = AesCipher.encrypt(sessionKey, full, plain);
        byte[] packet = new byte[3 + sealed.length];
        System.arraycopy(full, 0, packet, 0, 3);
        System.arraycopy(sealed, 0, packet, 3, sealed.length);
        if (characteristic.startsWith("3DC2B11A") || characteristic.startsWith("22EA1C30")) {
            phone.writeChunked(device, COMMAND_SERVICE, characteristic, packet);
        } else {
            phone.write(device, COMMAND_SERVICE, characteristic, packet);
        }
    }

    void onNotification(UUID characteristic, byte[] value) {
        notified.put(characteristic.toString().toUpperCase(), value);
    }

private static byte[] random(int length) {
    byte[] bytes = new byte[length];
    new SecureRandom().nextBytes(bytes);
    return bytes;
}

    private static void present(Object value, String missing) {
        if (value == null) {
            throw new IllegalStateException(missing);
        }
    }
}
