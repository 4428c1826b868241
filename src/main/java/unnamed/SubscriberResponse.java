package unnamed;

/**
 * One subscriber of an account as the OnStar service returns it, or the error it answered with.
 */
public class SubscriberResponse extends ErrorResponse {
    public SubscriberResponse2.Subscriber2 subscriber;
    public int httpStatusCode;
}
