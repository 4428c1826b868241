package unnamed;

/**
 * Callbacks of the account terms flow, handed to the flow's host.
 */
public final class AccountInfoMapper {
}
