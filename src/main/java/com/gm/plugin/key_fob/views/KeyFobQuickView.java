/*
 * Shows three rows of remote command buttons and keeps a map from six command names to buttons, so
 * the presenter can update any button by name through the KeyFobCommandView callbacks. The
 * constructor inflates the layout and binds each row's left button to a command and its right
 * button to the reverse. It then registers the view with KeyFobPlugin before it reads the
 * presenter. Attaching to a window refreshes the presenter, and detaching detaches it. Button
 * transitions carry end actions that continue a command once the animation finishes.
 */
package com.gm.plugin.key_fob.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.gm.gemini.plugin_common_resources.RemoteCommandButton;
import com.gm.gemini.plugin_common_resources.ui.view.RemoteCommandRowLayout;

import java.util.HashMap;
import java.util.Map;

import unnamed.KeyFobAlertDialogFactory;
import unnamed.KeyFobPlugin;
import unnamed.KeyFobQuickViewClickListener;
import unnamed.KeyFobQuickViewRefreshTask;
import unnamed.KeyFobQuickViewRetryTask;
import unnamed.KeyFobRemoteCommandPresenter;
import unnamed.KeyFobRemoteStartDialogFactory;
import unnamed.KeyFobRemoteStartPresenter;
import unnamed.ModeConstants;
import unnamed.R;

/**
 * The remote command buttons shown in the key fob dashboard card: lock, start and horn and lights,
 * each with the command that reverses it. Taps go to the presenter, which reports the state of
 * every command back to this view.
 */
public class KeyFobQuickView extends LinearLayout implements KeyFobRemoteCommandPresenter.KeyFobCommandView {

    /**
     * Read at the end of the constructor, so it must already be set by then; a null here throws.
     */
    public KeyFobRemoteStartPresenter presenter;

    /**
     * Keyed by the six command names. A lookup with any other name returns null, and every
     * per-command handler below then does nothing.
     */
    private final Map<String, RemoteCommandButton> buttons = new HashMap<>();
    /**
     * Each row is stored under both of its commands; for example, lockDoor and unlockDoor both map
     * to lockRow.
     */
    private final Map<String, RemoteCommandRowLayout> rows = new HashMap<>();
    private final RemoteCommandRowLayout lockRow;
    private final RemoteCommandRowLayout startRow;
    private final RemoteCommandRowLayout alertRow;

    /**
     * Needs KeyFobPlugin.onCreated to have run, so that the plugin's component can inject the
     * presenter.
     */
    public KeyFobQuickView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.key_fob_quick_view, this);
        // These ids must exist in key_fob_quick_view, or the casts and the
        // getLeft/getRightRemoteCommand calls below fail.
        lockRow = (RemoteCommandRowLayout) findViewById(R.id.key_fob_lock_layout);
        startRow = (RemoteCommandRowLayout) findViewById(R.id.key_fob_start_engine_layout);
        alertRow = (RemoteCommandRowLayout) findViewById(R.id.key_fob_alert_layout);
        rows.put("lockDoor", lockRow);
        rows.put("unlockDoor", lockRow);
        rows.put("start", startRow);
        rows.put("cancelStart", startRow);
        rows.put("alert", alertRow);
        rows.put("cancelAlert", alertRow);
        bindCommandButton("lockDoor", lockRow.getLeftRemoteCommand(), R.string.accessibility_label_lock_doors);
        bindCommandButton("unlockDoor", lockRow.getRightRemoteCommand(), R.string.accessibility_label_unlock_doors);
        bindCommandButton("start", startRow.getLeftRemoteCommand(), R.string.accessibility_label_start_engine);
        bindCommandButton("cancelStart", startRow.getRightRemoteCommand(), R.string.accessibility_label_cancel_start_engine);
        bindCommandButton("alert", alertRow.getLeftRemoteCommand(), R.string.accessibility_label_start_horn_lights);
        bindCommandButton("cancelAlert", alertRow.getRightRemoteCommand(), R.string.accessibility_label_stop_horn_lights);
        // Must come before the next line, because registering is what lets the plugin's component
        // fill in presenter.
        KeyFobPlugin.getInstance().setQuickView(this);
        presenter.setListener(this);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Runs on every attach, so a view that is detached and reattached asks the presenter for
        // fresh state each time; the null names no particular command.
        presenter.refresh();
        presenter.onCommandFinished(null);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Pairs with the refresh in onAttachedToWindow.
        presenter.detach();
    }

    private void bindCommandButton(String command, RemoteCommandButton button, int labelId) {
        button.setOnClickListener(new KeyFobQuickViewClickListener(this, command));
        buttons.put(command, button);
        // The action label and the generic button label are joined directly, with no separator
        // added here.
        button.setContentDescription(getResources().getString(labelId)
                + getResources().getString(R.string.accessibility_label_button));
    }

    @Override
    public void showCommandInProgress() {
        // Visits all six commands in HashMap order, which is unspecified, and disables each
        // button.
        for (String command : buttons.keySet()) {
            onPending(command);
        }
    }

    @Override
    public void showCommandIdle() {
        for (String command : buttons.keySet()) {
            // Resets every button through onUnavailable.
            onUnavailable(command);
        }
    }

    /**
     * Intentionally empty: this view shows no prompt.
     */
    @Override
    public void showCommandPrompt(String command) {
    }

    @Override
    public void showEngineNotRunning() {
        // Hides both start and cancelStart. Nothing in this class makes a row visible again.
        startRow.setVisibility(GONE);
    }

    @Override
    public void showIgnitionRequired() {
        // Hides both alert and cancelAlert.
        alertRow.setVisibility(GONE);
    }

    @Override
    public void showLockFailed() {
        // Hides both lockDoor and unlockDoor.
        lockRow.setVisibility(GONE);
    }

    @Override
    public void showLabel(String command, int iconId) {
        RemoteCommandButton button = buttons.get(command);
        if (button != null) {
            button.setIcon(iconId);
        }
    }

    @Override
    public void showMessage(int messageId) {
        // The factory receives the presenter, so the dialog's answers go back to it.
        new KeyFobAlertDialogFactory(presenter).createAlertDialog(getContext(), messageId).show();
    }

    @Override
    public void showRemoteStart() {
        new KeyFobRemoteStartDialogFactory(presenter).createStartDialog(getContext()).show();
    }

    @Override
    public void showRequestCompleted(String command) {
        RemoteCommandButton button = buttons.get(command);
        if (button != null) {
            button.showCompleted();
        }
    }

    @Override
    public void showStartFailed(String command) {
        RemoteCommandButton button = buttons.get(command);
        if (button != null) {
            button.showFailed();
        }
    }

    @Override
    public void showStartSucceeded(String command) {
        // A successful start looks the same as any completed request.
        showRequestCompleted(command);
    }

    @Override
    public void onAvailable(String command) {
        RemoteCommandButton button = buttons.get(command);
        if (button != null) {
            button.showAvailable();
        }
    }

    @Override
    public void onUnavailable(String command) {
        RemoteCommandButton button = buttons.get(command);
        if (button != null) {
            button.reset();
        }
    }

    @Override
    public void onPending(String command) {
        RemoteCommandButton button = buttons.get(command);
        if (button != null) {
            button.setEnabled(false);
        }
    }

    @Override
    public void onError(String command) {
        RemoteCommandButton button = buttons.get(command);
        if (button != null) {
            // onError plays the second-mode transition in reverse, while onCancelled below plays
            // it forward.
            button.reverseTransition(ModeConstants.MODE_SECOND);
        }
    }

    @Override
    public void onCancelled(String command) {
        RemoteCommandButton button = buttons.get(command);
        if (button != null) {
            button.startTransition(ModeConstants.MODE_SECOND);
        }
    }

    @Override
    public void onFailed(String command) {
        // Does not change the button; it hands the command back to the presenter with a failure
        // flag, and onSucceeded passes true.
        presenter.dispatchRequest(command, false);
    }

    @Override
    public void onSucceeded(String command) {
        presenter.dispatchRequest(command, true);
    }

    /**
     * The request is submitted once the button's reversed first-mode transition ends.
     */
    @Override
    public void onInProgress(String command) {
        RemoteCommandButton button = buttons.get(command);
        if (button != null) {
            // If no button matches the command, no transition runs and no task is attached, so
            // nothing continues for that command.
            button.reverseTransition(ModeConstants.MODE_FIRST).endAction = new KeyFobQuickViewRefreshTask(this, command);
        }
    }

    /**
     * The request is submitted once the button's first-mode transition ends.
     */
    @Override
    public void onRequesting(String command) {
        RemoteCommandButton button = buttons.get(command);
        if (button != null) {
            // Same pattern with the retry task: the end action is set on the transition object
            // that startTransition returns.
            button.startTransition(ModeConstants.MODE_FIRST).endAction = new KeyFobQuickViewRetryTask(this, command);
        }
    }
}
