/*
 * Holds an alert's tracking key and message, fixed at construction; the alert trays filter and
 * count alerts by the message.
 */
package unnamed;

class AlertItem
{

    private String trackingKey;
    private String message;

    AlertItem(String s, String s1)
    {
        trackingKey = s;
        message = s1;
    }

    public String getTrackingKey()
    {
        return trackingKey;
    }

    public String getMessage()
    {
        return message;
    }
}
