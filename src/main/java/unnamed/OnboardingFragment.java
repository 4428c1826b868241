package unnamed;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.gm.gemini.plugin_common_resources.GeminiHeader;

import java.util.List;

/**
 * The OnboardingFragment class is used to hold the main content of the onboarding process
 * for enrolling in MyRewards.
 * <p/>
 * This fragment is used to hold a horizontal collection of pages that can be swiped between with each page showing a
 * piece of information to the user regarding MyRewards.
 *
 * @see BaseFragment
 * @see OnboardingPage
 */
public class OnboardingFragment extends BaseFragment implements ViewPager.OnPageChangeListener, OnboardingPresenter.OnboardingView {

	/**
	 * Read right after the inject call in onViewCreated, so it must be set by then.
	 */
	public OnboardingPresenter presenter;

	private ViewPager viewPager;
	Button skipButton;
	private TabLayout tabLayout;
	private GeminiHeader geminiHeader;

	@Override
	public View onCreateView( LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState ) {
		return inflater.inflate(R.layout.fragment_myrewards, container, false);
	}

	@Override
	public void onViewCreated( final View view, final Bundle savedInstanceState ) {
		super.onViewCreated(view, savedInstanceState);

		// Must run before the presenter is read below.
		EventBusHolder.get().inject(this);

		tabLayout = (TabLayout) view.findViewById (R.id.tabLayout);
		viewPager = (ViewPager) view.findViewById (R.id.onboardingViewPager);
		skipButton = (Button) view.findViewById (R.id.skipOrLetsGoButton);
		geminiHeader = (GeminiHeader) view.findViewById (R.id.header);

		skipButton.setOnClickListener ( new OnboardingButtonListener (this));

		viewPager.addOnPageChangeListener (this);

		OnboardingPresenter presenter = this.presenter;
		// The presenter's view is set before showPages, which calls back into this fragment.
		presenter.view = this;
		presenter.view.showPages(presenter.pageFactory.buildPages());

		// A known make puts its name into the title; otherwise the general rewards title is used.
		if ( presenter.makeProvider.hasMake() )
		{
			setTitle(presenter.resources.getString(R.string.dashboard_label_title_myrewards,
					new String[]{presenter.makeProvider.getMake()}));
			return;
		}

		setTitle(presenter.resources.getString(R.string.dashboard_label_title_myrewards_gmrewards));
	}

	@Override
	public final void setTitle (String title)
	{
		geminiHeader.setTitle (title);
	}

	@Override
	public final void showPages (List<OnboardingPage> pageList) {
		final OnboardingPagerAdapter pagerAdapter = new OnboardingPagerAdapter(getContext(), pageList);

		viewPager.setAdapter(pagerAdapter);

		// Linked after the adapter is set, so the tabs match the adapter's pages.
		tabLayout.setupWithViewPager(viewPager);
	}

	@Override
	public final void setButtonText (int stringId) {
		skipButton.setText(getString(stringId));
	}

	/* ViewPager.OnPageChangeListener events imp */

	@Override public void onPageScrolled( int i, float v, int i2 ) {}

	@Override public void onPageScrollStateChanged( int i ) {}

	/**
	 * Rebuilds the page list on every selection to find the last index. With three pages, position
	 * 2 shows the register label and positions 0 and 1 show learn more.
	 */
	@Override public void onPageSelected( int pagePosition ) {
		OnboardingPresenter presenter = this.presenter;

		// the last page shows the register label, every other page the learn more label
		if ( presenter.pageFactory.buildPages().size() - 1 == pagePosition )
		{
			presenter.view.setButtonText(OnboardingPresenter.registerLabelRes);
			return;
		}

		presenter.view.setButtonText(OnboardingPresenter.learnMoreLabelRes);
	}
}
