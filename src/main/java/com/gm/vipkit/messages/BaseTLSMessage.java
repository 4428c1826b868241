/*
 * Reads and writes TLS records made of a content-type byte, two version bytes, a two-byte
 * big-endian payload length and the payload. Parsing checks the length and the type, then decrypts
 * the payload through TLSManager when encryption is active. createTLSMessage wraps the parsed
 * record in the class that matches its type, and getBytes reverses the process, encrypting the
 * payload once before framing it.
 */
package com.gm.vipkit.messages;

import com.gm.vipkit.encryption.TLSManager;
import com.gm.vipkit.messages.handshake.ChangeCipherSpecMessage;
import com.gm.vipkit.messages.handshake.HandshakeMessage;

import java.lang.reflect.Field;
import java.nio.ByteBuffer;

public class BaseTLSMessage implements Storable  {


    private static final int TYPE_SIZE = 1;
    private static final int LENGTH_SIZE = 2;
    protected static final int SSL_VERSION_SIZE = 2;
    protected static final byte[] SSL_VERSION = {0x3, 0x3};

    private byte type;
    private byte[] sslVersion;
    protected byte[] payload;

    /**
     * Set once getBytes has encrypted the payload, so calling getBytes again does not encrypt it a
     * second time. The copy constructor does not copy this flag, so a wrapper built from a parsed
     * record starts with false.
     */
    protected boolean isEncrypted = false;



    BaseTLSMessage() {
    }

    protected BaseTLSMessage(byte contentType, byte[] sslVersion) {
        this.sslVersion = sslVersion;
        this.type = contentType;
    }

    /**
     * Copies the references, so the wrapper and the original share the same payload and version
     * arrays.
     */
    protected BaseTLSMessage(BaseTLSMessage other) {
        this.type = other.type;
        this.sslVersion = other.sslVersion;
        this.payload = other.payload;
    }

   /**
    * Example: {22, 3, 3, 0, 2, a, b} gives type HANDSHAKE, version {3, 3}, length 2 and payload
    * {a, b}. Bytes past the declared length are ignored, and a length larger than what remains
    * throws UnexpectedLengthException.
    */
   public BaseTLSMessage(byte[] data) throws DecryptionException {
        if(data == null || data.length < 5) {
            throw new UnexpectedLengthException("wrong TLS message length");
        }

        ByteBuffer bb = ByteBuffer.wrap(data);

        this.type = bb.get();

        if(!isValid(this.type, Type.class)) {
            throw new UnexpectedTypeException("wrong base TLS type");
        }

        byte[] version = new byte[SSL_VERSION_SIZE];
        bb.get(version);
        this.sslVersion = version;

        // The mask reads the length as unsigned, so 0xFFFF gives 65535 rather than -1.
        int payloadLength = bb.getShort() & 0xFFFF;
        if(payloadLength > bb.remaining()) {
            throw new UnexpectedLengthException("wrong TLS message length");
        }

        byte[] payload = new byte[payloadLength];
        bb.get(payload);
        this.payload = payload;

        // The length check above applies to the encrypted bytes. After this step the payload holds
        // the plaintext, which is shorter.
        if (TLSManager.getInstance().isEncryptionActive())
            this.payload = TLSManager.getInstance().decryptMessage(this.payload);

    }

    public byte[] getSslVersion() {
        return sslVersion;
    }


    @Override
    public byte[] getBytes() {
        // Example: with encryption off, a 3-byte payload gives an 8-byte record. With encryption
        // on, the payload becomes 16 + 3 + 16 = 35 bytes and the record is 40 bytes. If
        // encryptMessage returns null, a record with length zero is written.
        if (TLSManager.getInstance().isEncryptionActive() && !isEncrypted){
            payload = TLSManager.getInstance().encryptMessage(payload);
            isEncrypted = true;
        }

        int x = 5;
        if(payload != null) {
            x += payload.length;
        }

            ByteBuffer buffer = ByteBuffer.allocate(x);
            buffer.put(type);
            buffer.put(sslVersion);

            if(payload != null) {
                // The cast keeps the low 16 bits, which matches the unsigned read in the parsing
                // constructor, so payloads longer than 65535 bytes do not fit this field.
                buffer.putShort((short) payload.length);
                buffer.put(payload);
            } else {
                buffer.putShort((short) 0);
            }

        return buffer.array();
    }

    @Override
    public byte getType() {
        return type;
    }

    void setType(byte type) {
        this.type = type;
    }

    void setSslVersion(byte[] sslVersion) {
        this.sslVersion = sslVersion;
    }



    /**
     * Parsing and decryption happen once, in the base constructor, and each wrapper receives the
     * already parsed record.
     */
    public static BaseTLSMessage createTLSMessage(byte[] data) throws DecryptionException{
        BaseTLSMessage baseTLSMessage = new BaseTLSMessage(data);
        switch (baseTLSMessage.getType()) {
            case Type.ALERT:
                return new AlertTlsMessage(baseTLSMessage);
            case Type.APPLICATION_DATA:
                return new ApplicationDataTlsMessage(baseTLSMessage);
            case Type.CHANGE_CIPHER_SPEC:
                return new ChangeCipherSpecMessage(baseTLSMessage);
            case Type.HANDSHAKE:
                return HandshakeMessage.createHandshakeMessage(baseTLSMessage);
            default:
                throw new UnexpectedTypeException("Unknown TLS message type");
        }
    }



    /**
     * getByte(null) reads static fields, so only public static byte constants of classContainer
     * are compared. For example, isValid(22, Type.class) returns true and isValid(24, Type.class)
     * returns false.
     */
    protected static boolean isValid(byte flag, Class classContainer) {

        Field[] fields = classContainer.getFields();
        for (Field field : fields) {
            if(field.getType() == Byte.TYPE)
            try {
                if (field.getByte(null) == flag)
                    return true;
            } catch (IllegalAccessException e) {
            }
        }

        return false;
    }

    // TLS record content types
    public static final class Type {
        public static final byte CHANGE_CIPHER_SPEC = 20;
        public static final byte ALERT = 21;
        public static final byte HANDSHAKE = 22;
        public static final byte APPLICATION_DATA = 23;
    }

}
