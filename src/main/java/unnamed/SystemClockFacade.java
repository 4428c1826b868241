package unnamed;

/**
 * The system clock as the vehicle components hand it out.
 */
public interface SystemClockFacade extends SmartDriverConfig {
}
