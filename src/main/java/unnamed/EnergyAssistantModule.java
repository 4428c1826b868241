package unnamed;

/**
 * Module of the energy assistant component; its bindings, such as the account, are provided by
 * AccountProvider and the component itself.
 */
public final class EnergyAssistantModule {
}
