package unnamed;

/**
 * The MyRewardsTitleLabel class is used to manage the title of MyRewards for the current
 * make provided by the {@link MakeProvider}.
 */
public final class MyRewardsTitleLabel {

	private final StringResolver resources;
	private final MakeProvider makeProvider;

	public MyRewardsTitleLabel( StringResolver resources, MakeProvider makeProvider )
	{
		this.resources = resources;
		this.makeProvider = makeProvider;
	}

	/**
	 * Returns the MyRewards title for the current make, or the general rewards title when there is no make.
	 *
	 * @return The MyRewards title label.
	 */
	@Override
	public final String toString()
	{
		// The make name fills the title format; without a make, the general rewards title is
		// returned.
		if ( makeProvider.hasMake() )
		{
			return resources.getString(R.string.dashboard_label_title_myrewards, new String[]{makeProvider.getMake()});
		}
		else
		{
			return resources.getString(R.string.dashboard_label_title_myrewards_gmrewards);
		}
	}
}
