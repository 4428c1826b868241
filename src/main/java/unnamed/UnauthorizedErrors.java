/*
 * Treats a message as unauthorized when its lowercase form contains unauth_; a null message gives
 * false.
 */
package unnamed;

public final class UnauthorizedErrors {
    public static boolean isUnauthorized(String message) {
        boolean result = false;
        if ((message != null) && (message.toLowerCase().contains("unauth_"))) {
            result = true;
        }
        return result;
    }
}
