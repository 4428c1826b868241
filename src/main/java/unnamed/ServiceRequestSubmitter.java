/*
 * Runs a service call on the caller's thread and routes its two response exception types to a
 * ResponseCallback.
 */
package unnamed;

import com.gm.onstar.sdk.response.ErrorType;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ServiceRequestSubmitter {

  private static final Logger logger = LoggerFactory.getLogger(ServiceRequestSubmitter.class);

  /**
   * Private constructor, so the class is used only through its static method.
   */
  private ServiceRequestSubmitter() {
  }

  /**
   * FailureResponseException goes to onFailure. ErrorResponseException always goes to onError,
   * after an info log when its errorType is tokenRequired or privilegedTokenRequired. Other
   * exceptions propagate to the caller.
   */
  public static void submitServiceRequest(ServiceRequestSubmitter.ServiceCall call,
      ResponseCallback listener) {
    try {
      call.run();
    } catch (FailureResponseException e) {
      logger.debug("(Interrupted) Exception caught, calling onError.", e);
      listener.onFailure(e.getResponse());
    } catch (ErrorResponseException e) {
      ErrorResponse2 error = e.getResponse();
      if (error.errorType == ErrorType.tokenRequired) {
        logger.info("Reauthentication required.", e);
      } else if (error.errorType == ErrorType.privilegedTokenRequired) {
        logger.info("Upgrade Authentication required.", e);
      }
      listener.onError(error);
    }
  }

  /**
   * The unit of work, which delivers its own success result, as requestVehicleDataService does.
   */
  public interface ServiceCall {
    void run() throws FailureResponseException, ErrorResponseException;
  }
}
