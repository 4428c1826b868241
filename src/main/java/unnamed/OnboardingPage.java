package unnamed;

/**
 * {@link OnboardingPage} defines a series of methods that need to be implemented
 * for the Onboarding system in MyRewards. Classes that implement this interface
 * include:
 *
 *     <p><li/>{@link SimpleOnboardingPage}</p>
 *
 * @see OnboardingFragment
 * @see OnboardingPagerAdapter
 * @see SimpleOnboardingPage
 */
public interface OnboardingPage {

	/**
	 * Resource IDs for each page. The adapter inflates getLayoutRes and loads getImageRes for
	 * every page.
	 */
	int getImageRes();

	int getLayoutRes();

	String getText();
}
