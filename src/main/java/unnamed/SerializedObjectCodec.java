/*
 * Turns a Serializable object into a string through Java serialization followed by a
 * nibble-to-letter encoding, and reverses both steps; failures in either direction produce an
 * empty string or null instead of an exception.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/*
 * Serializes objects to strings, writing each byte as two letters from 'a' to 'p'.
 */
public final class SerializedObjectCodec {

    public static String serialize(Serializable object) {
        // A null object encodes as the empty string, which deserialize maps back to null.
        if (object == null)
            return "";
        try {
            ByteArrayOutputStream byteStream = new ByteArrayOutputStream();
            ObjectOutputStream objectStream = new ObjectOutputStream(byteStream);
            objectStream.writeObject(object);
            objectStream.close();
            return encode(byteStream.toByteArray());
        } catch (Exception exception) {
            new StringBuilder("Failed to serialize the object data: ").append(object.getClass().toString());
        }
        return "";
    }

    private static String encode(byte[] bytes) {
        StringBuffer buffer = new StringBuffer();
        for (int i = 0; i < bytes.length; i++) {
            // Each byte yields its high nibble and then its low nibble, each added to 97; for
            // example, 0x3C becomes "dm", and -1 becomes "pp" because the mask drops the sign
            // bits.
            buffer.append((char) ((bytes[i] >> 4 & 0xF) + 97));
            buffer.append((char) ((bytes[i] & 0xF) + 97));
        }
        return buffer.toString();
    }

    public static Object deserialize(String encoded) {
        if ((encoded == null) || (encoded.length() == 0))
            return null;
        // Any exception while decoding or reading, including one from an odd-length string, is
        // caught below and gives null.
        try {
            ByteArrayInputStream byteStream = new ByteArrayInputStream(decode(encoded));
            ObjectInputStream objectStream = new ObjectInputStream(byteStream);
            return objectStream.readObject();
        } catch (Exception exception) {
            // Unreadable data yields null
        }
        return null;
    }

    private static byte[] decode(String encoded) {
        byte[] bytes = new byte[encoded.length() / 2];
        for (int i = 0; i < encoded.length(); i += 2) {
            char c = encoded.charAt(i);
            // The first letter's offset is shifted up four bits, then the second letter's offset
            // is added, so "pp" gives 240, stored as the byte -16, plus 15, which is -1.
            bytes[(i / 2)] = ((byte) (c - 'a' << 4));
            c = encoded.charAt(i + 1);
            bytes[(i / 2)] = ((byte) (bytes[(i / 2)] + (c - 'a')));
        }
        return bytes;
    }
}
