package unnamed;

/**
 * The store of the signed-in accounts and of their sessions and credentials.
 */
public interface AuthVault extends AccountStore, AccountRepository {
}
