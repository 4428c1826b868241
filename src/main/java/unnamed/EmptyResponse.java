package unnamed;

/**
 * The body of a web-service call that answers with no data.
 */
public class EmptyResponse {
}
