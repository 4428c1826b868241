package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import android.support.v4.view.PagerAdapter;
import java.util.List;

/**
 * {@link OnboardingPagerAdapter} defines an adapter for a list of {@link OnboardingPage}
 * instances to be used with a view pager. The pages show details about
 * MyRewards and are inflated using {@link OnboardingPagerAdapter#instantiateItem(ViewGroup, int)}.
 * <p/>
 * Instances are created in {@link OnboardingFragment} with {@link OnboardingPage}
 * instances from {@link OnboardingPageFactory#buildPages()}.
 *
 * @see OnboardingFragment
 * @see OnboardingPage
 * @see OnboardingPageFactory
 */
public final class OnboardingPagerAdapter extends PagerAdapter {

	private List<OnboardingPage> pages;

	private Context context;
	/**
	 * These hold only the views of the page instantiated most recently.
	 */
	private TextView paragraphView;
	private ImageView imageView;

	public OnboardingPagerAdapter (Context context, List<OnboardingPage> pages) {
		this.context = context;
		this.pages = pages;
	}

	/**
	 * Inflates the layout of the page at the given position, fills in its text and image
	 * and adds it to the passed in {@link ViewGroup}.
	 */
	@Override
	public final Object instantiateItem( ViewGroup containerGroup, int pagePosition )
	{
		LayoutInflater inflater = LayoutInflater.from (context);

		OnboardingPage onboardingPage = pages.get (pagePosition);

		// Inflated without attaching; it is added to the container below and returned as the page
		// key.
		ViewGroup viewGroup = (ViewGroup) inflater.inflate (onboardingPage.getLayoutRes(), containerGroup, false);
		paragraphView = (TextView) viewGroup.findViewById(R.id.paragraphTextView);
		imageView = (ImageView) viewGroup.findViewById(R.id.imageView);


		// Filling single text block paragraph for the currently active page
		String pageText = onboardingPage.getText();
		// Layouts without these views are allowed; the text or image is then skipped.
		if (paragraphView != null) {
			paragraphView.setText(StringUtils3.nullToEmpty(pageText));
		}

		// The drawable is loaded even when the layout has no image view.
		Drawable pageDrawable = context.getResources().getDrawable(onboardingPage.getImageRes());
		if (imageView != null) {
			imageView.setImageDrawable(pageDrawable);
		}

		containerGroup.addView (viewGroup);

		return viewGroup;
	}

	@Override
	public final void destroyItem (ViewGroup container, int position, Object object) {
		container.removeView ((View) object);
	}

	@Override
	public final int getCount() {
		return pages.size();
	}

	@Override
	public final CharSequence getPageTitle (int position) {
		// Empty titles leave the tab labels blank.
		return "";
	}

	/**
	 * The page key is the view itself, matching what instantiateItem returns.
	 */
	@Override public final boolean isViewFromObject( View view, Object object ) { return ( view == object ); }
}
