package unnamed;

/**
 * State holder for the account manager
 */
public final class AccountHolder {
	/**
	 * AccountVehicleSync reaches the account manager through this field.
	 */
	public final AccountManager vehicleService;

	public AccountHolder(final AccountManager vehicleService) {
		super();

		this.vehicleService = vehicleService;
	}
}
