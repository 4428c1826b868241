package unnamed;

/**
 * Result of loading the vehicle list; onsError is set when the service answered with an error.
 */
public class VehicleListEvent {
    public ErrorResponse onsError;
}
