package unnamed;

/**
 * Posted when an enrollment command's request changes; result is the text the service answered
 * with, "true" for a granted enrollment.
 */
public class EnrollmentEvent extends DataResponse {
    public String result;

    public EnrollmentEvent(long requestId, boolean valid, boolean failed) {
        super(requestId, valid, failed);
    }
}
