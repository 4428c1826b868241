/*
 * Fixed app route to "wifi/show", which the plugin maps to the hotspot edit fragment. It holds the
 * navigator used to follow it.
 */
package unnamed;

public final class WifiShowRoute implements AppRoute {

    final Navigator router;

    public WifiShowRoute(Navigator router) {
        this.router = router;
    }

    @Override
    public final String getRoute() {
        return "wifi/show";
    }

}
