/*
 * Picks a dashboard label for the provider's make and opens the "myrewards/show" route with a
 * login bundle built from that label, a route and a title. prepareLaunch stores the title and
 * label in fields that navigate reads later, so prepareLaunch must run before navigate. When the
 * login condition is met, the label and this listener are handed to the AuthManager; otherwise
 * navigate is called directly with the label as the route.
 */
package unnamed;

import android.os.Bundle;

import com.gm.gemini.model.Make;

/**
 * This class opens the MyRewards screen with the label that belongs to the current make.
 */
public final class MyRewardsLauncher implements RouteListener {

	private final Navigator activity;
	private final AuthManager dataLoader;
	private final Config labelProvider;
	private RegionNaConnectedCondition loginChecker;
	private String dashboardLabel = "";
	private String title;
	private MakeProvider makeProvider;

	public MyRewardsLauncher( Navigator activity, RegionNaConnectedCondition loginChecker,
							  MakeProvider makeProvider, AuthManager dataLoader,
							  Config labelProvider )
	{
		this.activity = activity;
		this.loginChecker = loginChecker;
		this.dataLoader = dataLoader;
		this.labelProvider = labelProvider;
		this.makeProvider = makeProvider;
	}

	/**
	 * Picks the label for the current make and opens MyRewards, through the
	 * {@link AuthManager} when the condition is met.
	 *
	 * @param title The page title
	 */
	protected final void prepareLaunch( final String title )
	{
		this.title = title;

		String make = makeProvider.getMake();

		// The default label is used when the make is null or empty, because the switch below is
		// skipped in that case.
		String dashboardLabel = labelProvider.getDefaultLabel();

		if( !StringUtils3.isNullOrEmpty( make ) )
		{
			Make currentMake = Make.makeFromString( make );

			switch( currentMake )
			{
				case CHEVROLET:
				{
					dashboardLabel = labelProvider.getChevroletLabel();
					break;
				}
				case CADILLAC:
				{
					dashboardLabel = labelProvider.getCadillacLabel();
					break;
				}
				case BUICK:
				{
					dashboardLabel = labelProvider.getBuickLabel();
					break;
				}
				case GMC:
				{
					dashboardLabel = labelProvider.getGmcLabel();
					break;
				}
				default:
				{
					dashboardLabel = labelProvider.getDefaultLabel();
				}
			}
		}

		this.dashboardLabel = dashboardLabel;

		if( loginChecker.isMet() )
		{
			dataLoader.getTokenAndApply( dashboardLabel, this );
		}
		else
		{
			navigate( dashboardLabel );
		}
	}

	@Override
	public final void navigate( final String route )
	{
		// dashboardLabel and title come from the last prepareLaunch call, while route is the value
		// passed in: either from the AuthManager or the label itself.
		Bundle dashboardMenuArguments = SsoLoginFragment.buildLoginBundle( dashboardLabel,
				route, title, labelProvider );

		NavigationRequest.Builder myRewardsRequest = new NavigationRequest.Builder()
				.setRoute( "myrewards/show" );

		myRewardsRequest.extras = dashboardMenuArguments;

		NavigationRequest request = myRewardsRequest.build();
		activity.navigate(request);
	}
}
