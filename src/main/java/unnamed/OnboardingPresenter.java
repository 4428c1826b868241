package unnamed;

import com.gm.gemini.plugin_common_resources.util.CountryConfigUtil;

import java.util.List;

/**
 * {@link OnboardingPresenter} holds the collaborators used by the {@link OnboardingFragment},
 * which shows the MyRewards onboarding pages via an {@link OnboardingPagerAdapter}.
 *
 * @see OnboardingFragment
 * @see OnboardingPageFactory
 */
public final class OnboardingPresenter {

	/**
	 * The interface implemented by the {@link OnboardingFragment}
	 */
	public interface OnboardingView extends BaseView
	{
		void setButtonText( int buttonRes );

		void showPages( List<OnboardingPage> pageList );

		void setTitle( String title );
	}

	/**
	 * These fields are package-private because OnboardingFragment and OnboardingButtonListener
	 * read them directly.
	 */
	final StringResolver resources;

	final CountryConfigUtil countryConfig;
	final MakeProvider makeProvider;
	final OnboardingPageFactory pageFactory;
	final MyRewardsRouter navigator;
	final LoginState loginState;

	/**
	 * Set in OnboardingFragment.onViewCreated; null before that.
	 */
	OnboardingView view;

	public OnboardingPresenter( LoginState loginState,
								OnboardingPageFactory pageFactory, MyRewardsRouter navigator,
								StringResolver resources, MakeProvider makeProvider,
								CountryConfigUtil countryConfig)
	{
		this.makeProvider = makeProvider;
		this.loginState = loginState;
		this.navigator = navigator;
		this.resources = resources;
		this.pageFactory = pageFactory;
		this.countryConfig = countryConfig;
	}

	/**
	 * The button text is compared with the register label to choose the click action, so these two
	 * labels must resolve to different strings.
	 */
	static final int learnMoreLabelRes = R.string.header_label_learn_more;
	static final int registerLabelRes = R.string.myreward_onboarding_button_label_register;
}
