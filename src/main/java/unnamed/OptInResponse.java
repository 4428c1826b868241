package unnamed;

/**
 * Response of the data service opt-in request.
 */
public class OptInResponse extends BaseResponse2 {
}
