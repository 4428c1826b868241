package unnamed;

import com.gm.gemini.model.Make;

import java.util.ArrayList;
import java.util.List;

/**
 * {@link OnboardingPageFactory} provides an interface for building pages of information that
 * can be populated into a {@link OnboardingPagerAdapter} in {@link OnboardingFragment}. The pages
 * that are created are specific to the current make and description string that is returned from the
 * {@link #resolveString(int)} method.
 *
 * @see OnboardingFragment
 * @see OnboardingPagerAdapter
 * @see OnboardingPage
 */
public final class OnboardingPageFactory {

	private StringResolver resources;
	private final MakeProvider makeProvider;

	public OnboardingPageFactory( StringResolver resources, MakeProvider makeProvider )
	{
		this.resources = resources;
		this.makeProvider = makeProvider;
	}

	/**
	 * All pages share one layout; only the image and the text differ.
	 */
	private static SimpleOnboardingPage createPage( int imageRes, String text )
	{
		return new SimpleOnboardingPage( imageRes, R.layout.onboard_page_layout, text );
	}

	/**
	 * Resolves a string given by a resource ID from the application.
	 *
	 * @param resourceId The resource ID from the application's string ID's.
	 *
	 * @return The resolved string value.
	 */
	private String resolveString(int resourceId) {
		// A null resource string becomes empty, so pages never carry null text.
		return StringUtils3.nullToEmpty(resources.getString(resourceId));
	}

	/**
	 * Builds a list of pages to be used in a pager.
	 *
	 * @return A list of {@link OnboardingPage}s for the pager.
	 */
	public final List<OnboardingPage> buildPages()
	{
		// Each call builds a new list. OnboardingFragment calls this on every page selection to
		// find the last index, so the count must not change between calls for the same make.
		Make make = Make.makeFromString( makeProvider.getMake() );

		List<OnboardingPage> pageList = new ArrayList<>();

		// Every make yields exactly three pages, in the order enroll, earn, enjoy. The register
		// label therefore appears on the third page.
		switch ( make )
		{
			case BUICK:
				pageList.add (createPage(
                        R.drawable.buick_myreward_onboarding_enroll,
						resolveString(R.string.myreward_onboarding_enroll_buick)));

				pageList.add (createPage(
                        R.drawable.buick_myreward_onboarding_earn,
						resolveString(R.string.myreward_onboarding_earn_buick)));

				pageList.add (createPage(
                        R.drawable.buick_myreward_onboarding_enjoy,
						resolveString(R.string.myreward_onboarding_enjoy_buick)));
				break;

			case CHEVROLET:
				pageList.add (createPage(
                        R.drawable.chevrolet_myreward_onboarding_enroll,
						resolveString(R.string.myreward_onboarding_enroll_chevrolet)));

				pageList.add (createPage(
                        R.drawable.chevrolet_myreward_onboarding_earn,
						resolveString(R.string.myreward_onboarding_earn_chevrolet)));

				pageList.add (createPage(
                        R.drawable.chevrolet_myreward_onboarding_enjoy,
						resolveString(R.string.myreward_onboarding_enjoy_chevrolet)));
				break;

			case CADILLAC:
				pageList.add (createPage(
                        R.drawable.cadillac_myreward_onboarding_enroll,
						resolveString(R.string.myreward_onboarding_enroll_cadillac)));

				pageList.add (createPage(
                        R.drawable.cadillac_myreward_onboarding_earn,
						resolveString(R.string.myreward_onboarding_earn_cadillac)));

				pageList.add( createPage(
                        R.drawable.cadillac_myreward_onboarding_enjoy,
						resolveString(R.string.myreward_onboarding_enjoy_cadillac)) );
				break;

			case GMC:
				pageList.add( createPage(
                        R.drawable.gmc_myreward_onboarding_enroll,
						resolveString(R.string.myreward_onboarding_enroll_gmc)) );

				pageList.add( createPage(
                        R.drawable.gmc_myreward_onboarding_earn,
						resolveString(R.string.myreward_onboarding_earn_gmc)) );

				pageList.add( createPage(
                        R.drawable.gmc_myreward_onboarding_enjoy,
						resolveString(R.string.myreward_onboarding_enjoy_gmc)) );
				break;

			// Any make other than the four listed gets the gm images and texts.
			default:
				pageList.add( createPage(
                        R.drawable.gm_myreward_onboarding_enroll,
						resolveString(R.string.myreward_onboarding_enroll_gm)) );

				pageList.add( createPage(
                        R.drawable.gm_myreward_onboarding_earn,
						resolveString(R.string.myreward_onboarding_earn_gm)) );

				pageList.add( createPage(
                        R.drawable.gm_myreward_onboarding_enjoy,
						resolveString(R.string.myreward_onboarding_enjoy_gm)) );
				break;
		}

		return pageList;
	}
}
