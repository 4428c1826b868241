/*
 * Holds a device name and a validity flag, plus byte and signal-strength helpers.
 */
package unnamed;

public class PairingPayload {
	private static final String LOG_TAG = "cqa";

	String deviceName;
	boolean valid;

	static int readSignedByte(final byte[] theByte) {
		// For byte 0xC4: 196 - 256 = -60.
		return (theByte[0] & 0xFF) - 256;
	}

	static boolean isRssiAcceptable(final int rssi) {
		return rssi >= -80; //less than -80 don't consider
	}


}
