/*
 * Has no fields or methods; only its type distinguishes it from other objects.
 */
package unnamed;

public class LoginRequiredEvent {
}
