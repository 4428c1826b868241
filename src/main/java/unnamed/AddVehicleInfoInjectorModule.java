package unnamed;

/**
 * Dagger module of the add-vehicle block's subcomponent; it provides nothing of its own.
 */
public final class AddVehicleInfoInjectorModule {
}
