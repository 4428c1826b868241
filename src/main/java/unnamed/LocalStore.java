package unnamed;

/**
 * The local storage the account store keeps its data in.
 */
public interface LocalStore {
}
