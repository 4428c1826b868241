package unnamed;

/**
 * Presenter of a vehicle's engine state for the remote commands; subclasses tell whether the
 * engine runs.
 */
public abstract class EngineStatePresenter {
    protected final SmrfVehicleQuery vehicleQuery;
    protected final BoltEvCondition boltEvCondition;
    protected final VehicleRequestChecker requestChecker;
    protected final Navigator navigator;
    protected final SetGuard eventBus;

    protected EngineStatePresenter(SmrfVehicleQuery vehicleQuery, BoltEvCondition boltEvCondition, VehicleRequestChecker requestChecker, Navigator navigator, SetGuard eventBus) {
        this.vehicleQuery = vehicleQuery;
        this.boltEvCondition = boltEvCondition;
        this.requestChecker = requestChecker;
        this.navigator = navigator;
        this.eventBus = eventBus;
    }

    protected abstract boolean isEngineRunning();
}
