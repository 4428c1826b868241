/*
 * Callback whose successful result is typed as a CreateUserResponse.
 */
package unnamed;

public interface CreateUserCallback extends ResponseCallback<CreateUserResponse> {
}
