package unnamed;

/**
 * onSuccess receives the command answer to a smart driver enrollment.
 */
public interface SmartDriverEnrollmentCallback extends ResponseCallback<CommandEnvelope> {
}
