/*
 * Shows the MyRewards progress screen and wires it to its presenter. onStart registers the
 * presenter on the event bus and sets the title. onResume starts a timer that refreshes enrollment
 * once after three seconds, and onPause cancels it. Back presses go through the presenter to
 * close, which calls the host's goBack.
 */
package unnamed;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.gm.gemini.plugin_common_resources.GeminiHeader;

/**
 * The ProgressFragment class shows the MyRewards progress screen driven by the
 * {@link ProgressPresenter}.
 *
 * @see ProgressPresenter
 */
public class ProgressFragment extends BaseFragment implements BackPressHandler, ProgressPresenter.ProgressView {

	public ProgressPresenter presenter;

	private GeminiHeader geminiHeader;

	private CountDownTimer refreshTimer;

	@Override
	public View onCreateView( final LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState ) {

		View rootView = inflater.inflate (R.layout.fragment_my_rewards_progress, container, false);

		geminiHeader = (GeminiHeader) rootView.findViewById (R.id.header);

		return rootView;
	}

	@Override
	public void onStart()
	{
		super.onStart();

		// This runs before the presenter field is read below.
		EventBusProvider.get().inject(this);

		ProgressPresenter presenter = this.presenter;

		// onStop and onDestroy both call unregisterEvents, which removes the presenter again, so
		// events stop once the screen is stopped.
		presenter.eventBus.addIfAbsent(presenter);

		presenter.view = this;

		if ( presenter.makeProvider.hasMake() )
		{
			presenter.view.setTitle(presenter.resources.getString(R.string.dashboard_label_title_myrewards,
					new String[]{presenter.makeProvider.getMake()}));
			return;
		}

		presenter.view.setTitle(presenter.resources.getString(R.string.dashboard_label_title_myrewards_gmrewards));
	}

	@Override
	public void onResume()
	{
		super.onResume();

		// With 3000 ms in total and a 1000 ms interval, onTick would fire about once a second but
		// does nothing. Only onFinish acts, once, about 3 s after resume.
		final long millisecondsInFuture = 3000;
        final long invokeInterval = 1000;

        refreshTimer = new CountDownTimer(millisecondsInFuture, invokeInterval)
        {
	        @Override public void onTick(long millisUntilFinished) {}

			@Override
			public void onFinish()
			{
				ProgressPresenter presenter = ProgressFragment.this.presenter;

				// When offline, shows the login prompt and leaves the screen instead of
				// refreshing.
				if ( presenter.loginState.isNetworkConnected() )
				{
					presenter.enrollmentManager.refresh();
					return;
				}

				presenter.view.showLoginRequired();

				presenter.goBack();
			}

        }.start();
	}

	@Override
	public void onPause() {
		// Cancelling here keeps a pending onFinish from refreshing or leaving the screen after
		// pause. onResume builds a new timer each time.
		if ( refreshTimer != null )
		{
			refreshTimer.cancel();
			refreshTimer = null;
		}

		super.onPause();
	}

	@Override
	public void onStop() {
		super.onStop();

		presenter.unregisterEvents();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();

		presenter.unregisterEvents();
	}

	@Override
	public boolean onBackPressed( ) {
		// goBack calls view.close, which is this fragment's own close below.
		presenter.goBack();

		return true;
	}

	@Override
	public final void close()
	{
		FragmentActivity activity = getActivity();

		// Only a MainActivityHost host is sent back; any other activity leaves the screen open.
		if ( activity instanceof MainActivityHost)
		{
			((MainActivityHost) activity).goBack();
		}
	}

	@Override
	public final void setTitle (String title) {
		geminiHeader.setTitle (title);
	}
}
