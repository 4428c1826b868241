package unnamed;

public class RouteGate {
}
