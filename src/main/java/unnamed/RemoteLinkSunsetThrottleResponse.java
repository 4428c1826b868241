package unnamed;

/**
 * Server answer telling whether the remote link sunset applies, and from which date.
 */
public class RemoteLinkSunsetThrottleResponse {
    public boolean result;
    public String sunsetDate;
}
