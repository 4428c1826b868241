package unnamed;

/**
 * What an app info screen that routes is given by its component: the routing controller.
 */
public class RouterFeatures {
    public RouterController controller;
}
