package unnamed;

/**
 * Posted when the vehicle supports none of the OnStar services.
 */
public class NoServicesEvent {
}
