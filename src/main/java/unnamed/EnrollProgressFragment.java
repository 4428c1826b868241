package unnamed;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.gm.gemini.plugin_common_resources.GeminiHeader;

/**
 * The MyRewards enrollment in progress ("myrewardsenrollprogress/show"), driven by the
 * {@link MyRewardsEnrollController}: the controller proceeds when the screen starts, and again
 * each time it shows the progress, until the membership exists or the retries run out.
 */
public class EnrollProgressFragment extends BaseFragment implements MyRewardsEnrollController.EnrollView {

	/** How long the screen waits before it asks for the enrollment state again. */
	static final long RETRY_DELAY_MS = 3000L;

	public MyRewardsEnrollController controller;
	public MyRewardsTitleLabel titleLabel;

	private GeminiHeader geminiHeader;
	private View progress;
	private final Handler handler = new Handler(Looper.getMainLooper());
	private final Runnable proceed = () -> controller.proceed();

	@Override
	public View onCreateView( final LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState ) {

		View rootView = inflater.inflate (R.layout.fragment_my_rewards_progress, container, false);

		geminiHeader = (GeminiHeader) rootView.findViewById (R.id.header);
		progress = rootView.findViewById (R.id.my_rewards_progress);

		return rootView;
	}

	@Override
	public void onStart()
	{
		super.onStart();

		EventBusProvider.get().inject(this);

		controller.view = this;
		controller.eventBus.addIfAbsent(controller);

		setTitle(titleLabel.toString());

		controller.proceed();
	}

	@Override
	public void onStop() {
		super.onStop();

		handler.removeCallbacks(proceed);
		controller.dismiss();
	}

	@Override
	public final void showProgress()
	{
		progress.setVisibility(View.VISIBLE);

		handler.removeCallbacks(proceed);
		handler.postDelayed(proceed, RETRY_DELAY_MS);
	}

	@Override
	public final void setTitle (String title) {
		geminiHeader.setTitle (title);
	}

	@Override
	public final void hideProgress()
	{
		handler.removeCallbacks(proceed);
		progress.setVisibility(View.GONE);
	}

	@Override
	public final void showMessage (String message) {
		showError(message);
	}

	/**
	 * Offers to start the enrollment over; closing the offer leaves the screen.
	 */
	@Override
	public final void showRetry()
	{
		new AlertDialog.Builder(getActivity())
				.setPositiveButton(R.string.global_label_button_retry, (dialog, which) -> controller.proceed())
				.setNegativeButton(R.string.global_dialog_ok, (dialog, which) -> close())
				.show();
	}

	private void close()
	{
		FragmentActivity activity = getActivity();

		if ( activity instanceof MainActivityHost)
		{
			((MainActivityHost) activity).goBack();
		}
	}
}
