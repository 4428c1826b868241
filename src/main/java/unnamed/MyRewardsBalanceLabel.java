package unnamed;

/**
 * The MyRewardsBalanceLabel class is used to manage the MyRewards points balance shown on the dashboard menu.
 * <p/>
 * The label shows the points balance when the account is active and has points, otherwise the
 * MyRewards subtitle.
 *
 * @see #toString()
 */
public final class MyRewardsBalanceLabel {

	private StringResolver resources;
	private MyRewardsPresenter enrollmentManager;

	public MyRewardsBalanceLabel( final StringResolver resources, final MyRewardsPresenter enrollmentManager )
	{
		this.resources = resources;
		this.enrollmentManager = enrollmentManager;
	}

	/**
	 * Returns the points balance label for the dashboard menu when the account is active and has points,
	 * otherwise the MyRewards subtitle.
	 *
	 * @return The label for the dashboard menu.
	 */
	@Override
	public final String toString()
	{
		// Inactive accounts and null or empty points both get the subtitle. For an active account
		// with points "1200", the result is the balance label, a space, then 1200.
		if ( !enrollmentManager.isActive() )
		{
			return resources.getString(R.string.dashboard_label_subtitle_myrewards);
		}
		else if ( StringUtils3.isNullOrEmpty( enrollmentManager.getPoints() ))
		{
			return resources.getString(R.string.dashboard_label_subtitle_myrewards);
		}
		else
		{
			// format: <points balance label> <points>

			return String.format( "%s%s%s",
							resources.getString(R.string.dashboard_label_myrewards_point_balance),
							" ",
							enrollmentManager.getPoints() );
		}

	}
}
