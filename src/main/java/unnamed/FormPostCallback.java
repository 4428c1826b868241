/*
 * Gets the body of a form post, or null when the request fails.
 */
package unnamed;

public interface FormPostCallback {
    void onResult(String str);
}
