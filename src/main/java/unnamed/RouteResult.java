package unnamed;

public class RouteResult {
}
