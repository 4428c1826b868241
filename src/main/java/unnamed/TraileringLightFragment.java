/*
 * Shows the trailer light-sequence screen: a command row whose left button starts the sequence and
 * whose right button stops it, with a status line and a progress indicator. onViewCreated injects
 * the presenter, registers this fragment as its view and maps each button under its command key.
 * Presenter callbacks carry that key, so each callback updates only the matching button, and a tap
 * hands its key back to the presenter. onResume starts the presenter observing commands, and
 * onPause removes it from the presenter's set guard again.
 */
package unnamed;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.gm.gemini.plugin_common_resources.RemoteCommandButton;
import com.gm.gemini.plugin_common_resources.ui.view.RemoteCommandRowLayout;

import java.util.HashMap;
import java.util.Map;

public class TraileringLightFragment extends Fragment implements TraileringLightPresenter.TraileringLightView {

    public TraileringLightPresenter presenter;
    private RemoteCommandRowLayout commandRow;
    /**
     * Keyed by command name and filled only in onViewCreated. Any callback for a key that is not
     * in the map finds null, and the checks below ignore it.
     */
    private final Map<String, RemoteCommandButton> commandButtons = new HashMap();

    @Override
    public void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        // Runs after onViewCreated, so by now the presenter is injected and its view is set, which
        // initView needs.
        this.presenter.initView();
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        return layoutInflater.inflate(R.layout.trailering_light_sequence, viewGroup, false);
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // Must come before setListener on the next line, because presenter stays null until
        // injection fills it.
        TraileringDashboardPlugin.getInstance().inject(this);
        this.presenter.setListener(this);
        this.commandRow = (RemoteCommandRowLayout) view.findViewById(R.id.trailering_commands_layout);
        registerButton("startTrailerLightSeq", this.commandRow.getLeftRemoteCommand());
        registerButton("stopTrailerLightSeq", this.commandRow.getRightRemoteCommand());
    }

    @Override
    public void onResume() {
        super.onResume();
        this.presenter.observeCommands();
    }

    @Override
    public void onPause() {
        TraileringLightPresenter currentPresenter = this.presenter;
        // Reverses the insertIfAbsent done in observeCommands, so the presenter is out of the
        // guard set while the screen is paused.
        currentPresenter.setGuard.removeIfPresent(currentPresenter);
        super.onPause();
    }

    @Override
    public final void onInProgress(String str) {
        RemoteCommandButton button = findButton(str);
        if (button != null) {
            button.showUnavailable();
        }
        if (this.commandRow != null) {
            this.commandRow.showProgress();
        }
    }

    @Override
    public final void showStatus(String str) {
        if (this.commandRow != null) {
            // Every status message gets the separator string in front of it.
            this.commandRow.setStatusText(getString(R.string.traileringStatusBarTitleSeparator) + str);
        }
    }

    @Override
    public final void onAvailable(String str) {
        RemoteCommandButton button = findButton(str);
        if (button != null) {
            button.showAvailable();
        }
    }

    @Override
    public final void onRequesting(String str) {
        RemoteCommandButton button = findButton(str);
        if (button != null) {
            button.showRequesting();
        }
    }

    @Override
    public final void hideCommandRow() {
        if (this.commandRow != null) {
            // GONE, so the row also gives up its layout space.
            this.commandRow.setVisibility(View.GONE);
        }
    }

    @Override
    public final void setLeftCommandName(String str) {
        // Unlike hideCommandRow there is no null check here. The presenter calls this from
        // initView, which runs after onViewCreated has set commandRow.
        this.commandRow.setLeftRemoteCommandName(str);
    }

    @Override
    public final void setRightCommandName(String str) {
        this.commandRow.setRightRemoteCommandName(str);
    }

    @Override
    public final void onUnavailable(String str) {
        RemoteCommandButton button = findButton(str);
        if (button != null) {
            button.showUnavailable();
        }
    }

    @Override
    public final void onPending(String str) {
        RemoteCommandButton button = findButton(str);
        if (button != null) {
            // Pending only disables the button. The completion runnables in onFailed and
            // onSucceeded are the ones that re-enable it.
            button.setEnabled(false);
        }
    }

    @Override
    public final void onError(String str) {
        RemoteCommandButton button = findButton(str);
        if (button != null) {
            button.showFailure(ModeConstants.MODE_SECOND);
        }
    }

    @Override
    public final void onCancelled(String str) {
        RemoteCommandButton button = findButton(str);
        if (button != null) {
            button.showCompletion(ModeConstants.MODE_SECOND);
        }
    }

    @Override
    public final void onFailed(final String str) {
        final RemoteCommandButton button = findButton(str);
        if (button != null) {
            // When the failure display completes, the button is re-enabled and the presenter is
            // passed the key through notifyCancelled.
            button.showFailure(ModeConstants.MODE_FIRST).onComplete = new Runnable() {
                @Override
                public final void run() {
                    button.setEnabled(true);
                    TraileringLightFragment.this.presenter.notifyCancelled(str);
                }
            };
        }
    }

    @Override
    public final void onSucceeded(final String str) {
        final RemoteCommandButton button = findButton(str);
        if (button != null) {
            // When the completion display finishes, the button is re-enabled and the presenter is
            // passed the key through notifyFailed.
            button.showCompletion(ModeConstants.MODE_FIRST).onComplete = new Runnable() {
                @Override
                public final void run() {
                    button.setEnabled(true);
                    TraileringLightFragment.this.presenter.notifyFailed(str);
                }
            };
        }
    }

    private RemoteCommandButton findButton(String str) {
        return this.commandButtons.get(str);
    }

    private void registerButton(final String str, RemoteCommandButton remoteCommandButton) {
        // The listener captures the key, so a tap reports which command to send no matter which
        // side of the row the button is on.
        remoteCommandButton.setOnClickListener(new View.OnClickListener() {

            public final void onClick(View view) {
                TraileringLightFragment.this.presenter.onCommandChanged(str);
            }
        });
        this.commandButtons.put(str, remoteCommandButton);
    }
}
