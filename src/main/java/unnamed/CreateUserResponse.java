package unnamed;

/**
 * The answer of the service to a request that creates a user.
 */
public class CreateUserResponse extends BaseResponse2 {
}
