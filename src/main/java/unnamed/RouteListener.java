/*
 * Callback asked to navigate to a given url string.
 */
package unnamed;

public interface RouteListener {
   void navigate(String url);
}
