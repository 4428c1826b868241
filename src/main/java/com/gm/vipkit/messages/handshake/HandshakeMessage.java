/*
 * Parses and builds the TLS handshake header inside a record payload, which is a one-byte
 * handshake type followed by a three-byte body length. The parsing constructors call init to strip
 * that header, so payload holds only the body and type holds the type. getBytes puts the header
 * back around the body, then hands off to BaseTLSMessage for record serialization.
 * createHandshakeMessage parses a generic record once, then wraps the result in the subclass for
 * its type through the copy constructor, so the header is never stripped twice.
 */
package com.gm.vipkit.messages.handshake;

import com.gm.vipkit.Utils;
import com.gm.vipkit.messages.BaseTLSMessage;
import com.gm.vipkit.messages.DecryptionException;
import com.gm.vipkit.messages.UnexpectedLengthException;
import com.gm.vipkit.messages.UnexpectedTypeException;

import java.nio.ByteBuffer;

/**
 * It is a base "abstract" class for handshake messages.
 * It can be created from a generic one by a static method
 */
public class HandshakeMessage extends BaseTLSMessage {

    private static final int TYPE_SIZE = 1;
    private static final int LENGTH_SIZE = 3;

    private byte type;

    public HandshakeMessage(byte[] bytes) throws DecryptionException {
        super(bytes);
        init();
    }

    HandshakeMessage(BaseTLSMessage message) {
        super(message);
        init();
    }

    /**
     * Copies the already parsed type instead of calling init, because the source payload is
     * already the bare body and parsing it again would misread the body as a header.
     */
    HandshakeMessage(HandshakeMessage message) {
        super(message);

        this.type = message.type;
    }

    private void init() {
        // At least four bytes are needed for the type plus length header; a null or shorter
        // payload is rejected before any buffer read.
        if (payload == null || payload.length < TYPE_SIZE + LENGTH_SIZE) {
            throw new UnexpectedLengthException("wrong handshake message lenght");
        }

        ByteBuffer buffer = ByteBuffer.wrap(payload);

        type = buffer.get();
        if (!BaseTLSMessage.isValid(type, HandshakeMessage.Type.class)) {
            throw new UnexpectedTypeException("wrong handshake message type");
        }

        byte[] lengthBytes = new byte[LENGTH_SIZE];
        buffer.get(lengthBytes);
        int length = Utils.byteArrayToInt(lengthBytes);
        // A declared length larger than what follows is rejected, while any bytes beyond the
        // declared length are silently dropped when payload is replaced.
        if (length < 0 || length > buffer.remaining()) {
            throw new UnexpectedLengthException("wrong handshake message lenght");
        }
        byte[] data = new byte[length];
        buffer.get(data);

        payload = data;
    }

    /**
     * Builds an outgoing message whose payload may stay null; getBytes then writes a zero length
     * and no body.
     */
    HandshakeMessage(byte type) {
        // 22 is the TLS record type of handshake messages
        super((byte) 22, SSL_VERSION);
        this.type = type;
    }

    @Override
    public byte[] getBytes() {
        int payloadLength = 0;
        if (payload != null) {
            payloadLength = payload.length;
        }

        ByteBuffer buffer = ByteBuffer.allocate(TYPE_SIZE + LENGTH_SIZE + payloadLength);

        buffer.put(type);

        // The length is written as a four-byte big-endian int and its low three bytes are kept, so
        // a 300-byte body (0x0000012C) becomes 00 01 2C; lengths must fit in 24 bits.
        ByteBuffer lengthBuffer = ByteBuffer.allocate(4);
        lengthBuffer.putInt(payloadLength);

        buffer.put(lengthBuffer.array(), 1, 3);
        if (payloadLength != 0) {
            buffer.put(payload);
        }

        // The payload is replaced by the framed type, length and body while the record layer
        // serializes the whole handshake message, and the body is restored afterwards.
        byte[] body = payload;
        payload = buffer.array();
        byte[] bytes = super.getBytes();
        payload = body;
        return bytes;
    }

    public byte getHandshakeType() {
        return type;
    }

    public static HandshakeMessage createHandshakeMessage(BaseTLSMessage message) {
        HandshakeMessage handshakeMessage = new HandshakeMessage(message);
        byte type = handshakeMessage.getHandshakeType();
        // Types without a case here, such as CERTIFICATE, CERTIFICATE_REQUEST and
        // CERTIFICATE_VERIFY, fall through to the exception even though init accepted them.
        switch (type) {
            case Type.CLIENT_HELLO:
                return new ClientHelloMessage(handshakeMessage);
            case Type.SERVER_HELLO:
                return new ServerHelloMessage(handshakeMessage);
            case Type.HELLO_REQUEST:
                return new HelloRequestMessage(handshakeMessage);
            case Type.SERVER_DONE:
                return new ServerHelloDoneMessage(handshakeMessage);
            case Type.SERVER_KEY_EXCHANGE:
                return new ServerKeyExchangeMessage(handshakeMessage, false);
            case Type.CLIENT_KEY_EXCHANGE:
                return new ClientKeyExchangeMessage(handshakeMessage, false);
            case Type.FINISHED:
                return new FinishedMessage(handshakeMessage);
            default:
                throw new UnexpectedTypeException("Unknown handshake message type");
        }
    }

    public static final class Type {
        public static final byte HELLO_REQUEST = 0;
        public static final byte CLIENT_HELLO = 1;
        public static final byte SERVER_HELLO = 2;
        public static final byte CERTIFICATE = 11;
        public static final byte SERVER_KEY_EXCHANGE = 12;
        public static final byte CERTIFICATE_REQUEST = 13;
        public static final byte SERVER_DONE = 14;       //Server Hello Done message
        public static final byte CERTIFICATE_VERIFY = 15;
        public static final byte CLIENT_KEY_EXCHANGE = 16;
        public static final byte FINISHED = 20;
    }
}
