/*
 * Checks that SerializedObjectCodec turns an object into text made only of the letters a to p and
 * reads it back as an equal object, and how it handles null, empty and unreadable input.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;

public class SerializedObjectCodecTest {

    @Test
    public void objectTravelsThroughLetterText() {
        ArrayList<String> list = new ArrayList<>(Arrays.asList("vin", "1G1"));
        String text = SerializedObjectCodec.serialize(list);
        assertTrue(text.matches("[a-p]+"));
        assertEquals(list, SerializedObjectCodec.deserialize(text));
    }

    @Test
    public void emptyOrUnreadableTextGivesNull() {
        assertEquals("", SerializedObjectCodec.serialize(null));
        assertNull(SerializedObjectCodec.deserialize(""));
        // Text made of valid letters that does not form a stored object still gives null rather
        // than an exception.
        assertNull(SerializedObjectCodec.deserialize("abcd"));
    }
}
