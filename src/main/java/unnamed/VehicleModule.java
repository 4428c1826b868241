package unnamed;

/**
 * Module of the Wi-Fi component's vehicle bindings; VehicleModuleFactory provides them.
 */
public final class VehicleModule {
}
