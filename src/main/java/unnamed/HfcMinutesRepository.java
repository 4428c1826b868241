package unnamed;

/**
 * Where the hands-free calling minutes come from: the data store of the account and its vehicles.
 */
public class HfcMinutesRepository {
    public final AccountManager dataSource;

    public HfcMinutesRepository(AccountManager dataSource) {
        this.dataSource = dataSource;
    }
}
