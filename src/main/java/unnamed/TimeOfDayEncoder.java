package unnamed;

/**
 * Encodes a 24-hour "HH:MM" time of day as two bytes, the hour then the minute.
 */
public final class TimeOfDayEncoder {
    private TimeOfDayEncoder() {
    }

    /**
     * @param fieldName name of the value, used in the exception message
     * @throws IllegalArgumentException if the text is not a valid HH:MM time
     */
    public static byte[] encode(String timeOfDay, String fieldName) {
        if (timeOfDay == null || !timeOfDay.matches("\\d{2}:\\d{2}")) {
            throw new IllegalArgumentException(fieldName + " must be in HH:MM format: " + timeOfDay);
        }
        int hour = Integer.parseInt(timeOfDay.substring(0, 2));
        int minute = Integer.parseInt(timeOfDay.substring(3, 5));
        if (hour > 23 || minute > 59) {
            throw new IllegalArgumentException(fieldName + " is not a valid time of day: " + timeOfDay);
        }
        return new byte[]{(byte) hour, (byte) minute};
    }
}
