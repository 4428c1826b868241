/*
 * Shows the remote key fob screen: three rows of paired command buttons (lock/unlock, start/cancel
 * start, alert/cancel alert), a Bluetooth connection tray and a help button. In onCreateView the
 * fragment registers itself with the plugin component and with KeyFobStartPresenter, and it wires
 * the buttons in onViewCreated. After that it acts as the presenter's view: the presenter calls
 * the show and on methods, which find buttons and rows by command id through two maps. Taps reach
 * the presenter through CommandClickListener, and button transitions report back through
 * PrimaryCommandRunnable and SecondaryCommandRunnable. An execCommand argument is used once, on
 * resume, and it changes what the back button does.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.gm.gemini.plugin_common_resources.RemoteCommandButton;
import com.gm.gemini.plugin_common_resources.ui.view.RemoteCommandRowLayout;
import com.gm.plugin.key_fob.views.KeyFobBluetoothConnectionTray;

import java.util.HashMap;
import java.util.Map;

public class KeyFobFragment extends Fragment implements BackPressHandler, KeyFobStartPresenter.KeyFobStartView {

    public Context context;
    /**
     * Read in onCreateView and used without null checks, so it must be set before the view is
     * created.
     */
    public KeyFobStartPresenter presenter;

    /**
     * Maps each command id to its button and is filled by bindCommandButton. It holds six entries
     * after onViewCreated and is empty before then, so lookups return null at that stage.
     */
    private final Map<String, RemoteCommandButton> buttons = new HashMap<>();
    private RemoteCommandRowLayout startRow;
    private RemoteCommandRowLayout lockRow;
    private KeyFobBluetoothConnectionTray bluetoothTray;
    private View helpButton;
    private RemoteCommandRowLayout alertRow;
    /**
     * Maps each command id to the row holding it. Each row is shared by two ids (lockDoor and
     * unlockDoor both map to lockRow), so hiding the row for one id hides both of its buttons.
     */
    private final Map<String, RemoteCommandRowLayout> rows = new HashMap<>();
    /**
     * Set when onResume reads an execCommand argument. The next back press then goes to the
     * dashboard with a cleared back stack and resets this flag.
     */
    private boolean hasExecCommand;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MessengerAnalytics.trackScreen(R.string.analytics_screen_view_key_fob);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        // KeyFobPlugin.getInstance() returns null until KeyFobPlugin.onCreated has run, so that
        // call must come before this fragment's view is created.
        KeyFobPlugin.getInstance().setFragment(this);
        presenter.setListener(this);
        return layoutInflater.inflate(R.layout.fragment_key_fob, viewGroup, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        lockRow = (RemoteCommandRowLayout) view.findViewById(R.id.key_fob_lock_layout);
        startRow = (RemoteCommandRowLayout) view.findViewById(R.id.key_fob_start_engine_layout);
        alertRow = (RemoteCommandRowLayout) view.findViewById(R.id.key_fob_alert_layout);
        bluetoothTray = (KeyFobBluetoothConnectionTray) view.findViewById(R.id.bluetooth_connection_tray);
        helpButton = view.findViewById(R.id.key_fob_help_button);
        helpButton.setOnClickListener(new HelpButtonClickListener(this));
        rows.put("lockDoor", lockRow);
        rows.put("unlockDoor", lockRow);
        rows.put("start", startRow);
        rows.put("cancelStart", startRow);
        rows.put("alert", alertRow);
        rows.put("cancelAlert", alertRow);
        // In each row the left button gets the first command and the right button its reverse or
        // cancel. The label id becomes the button's accessibility description.
        bindCommandButton("lockDoor", lockRow.getLeftRemoteCommand(), R.string.accessibility_label_lock_doors);
        bindCommandButton("unlockDoor", lockRow.getRightRemoteCommand(), R.string.accessibility_label_unlock_doors);
        bindCommandButton("start", startRow.getLeftRemoteCommand(), R.string.accessibility_label_start_engine);
        bindCommandButton("cancelStart", startRow.getRightRemoteCommand(), R.string.accessibility_label_cancel_start_engine);
        bindCommandButton("alert", alertRow.getLeftRemoteCommand(), R.string.accessibility_label_start_horn_lights);
        bindCommandButton("cancelAlert", alertRow.getRightRemoteCommand(), R.string.accessibility_label_stop_horn_lights);
    }

    @Override
    public void onResume() {
        super.onResume();

        KeyFobStartPresenter presenter = this.presenter;

        String command = null;

        Bundle arguments = getArguments();
        // The bundle is cleared after reading. A later resume therefore finds it empty and passes
        // null, instead of handing the same command to the presenter again on every resume.
        if (arguments != null && !arguments.isEmpty()) {
            command = arguments.getString("execCommand");
            arguments.clear();
            hasExecCommand = true;
        }

        // Called on every resume; command is null when no argument was supplied.
        presenter.onCommandFinished(command);
    }

    @Override
    public void onPause() {
        super.onPause();
        // The presenter is detached on every pause, while setListener runs only in onCreateView.
        this.presenter.detach();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        presenter.refresh();
    }

    /**
     * The button must be put in the map before showCommandLabel is called, because
     * showCommandLabel looks the button up by id.
     */
    private void bindCommandButton(String commandId, RemoteCommandButton button, int labelId) {
        button.setOnClickListener(new CommandClickListener(this, commandId));
        buttons.put(commandId, button);
        showCommandLabel(commandId, labelId);
    }

    @Override
    public void showCommandLabel(String commandId, int labelId) {
        // Sets the content description to the command label followed by the
        // accessibility_label_button string. Ids without a bound button are ignored.
        RemoteCommandButton remoteCommand = findCommandButton(commandId);
        if (remoteCommand != null) {
            String label = getResources().getString(labelId)
                    + getResources().getString(R.string.accessibility_label_button);
            remoteCommand.setContentDescription(label);
        }
    }

    @Override
    public void showMessage(int messageId) {
        new KeyFobAlertDialogFactory(presenter).createAlertDialog(getActivity(), messageId).show();
    }

    @Override
    public void showRemoteStart() {
        new KeyFobRemoteStartDialogFactory(presenter).createStartDialog(getActivity()).show();
    }

    @Override
    public void showLockFailed() {
        // These hide the whole row shared by a command pair; for example, showLockFailed hides
        // both the lock and unlock buttons.
        RemoteCommandRowLayout commandRow = findCommandRow("lockDoor");
        if (commandRow != null) {
            commandRow.setVisibility(View.GONE);
        }
    }

    @Override
    public void showEngineNotRunning() {
        RemoteCommandRowLayout commandRow = findCommandRow("start");
        if (commandRow != null) {
            commandRow.setVisibility(View.GONE);
        }
    }

    @Override
    public void showIgnitionRequired() {
        RemoteCommandRowLayout commandRow = findCommandRow("alert");
        if (commandRow != null) {
            commandRow.setVisibility(View.GONE);
        }
    }

    @Override
    public void hideStartButton() {
        helpButton.setVisibility(View.GONE);
    }

    @Override
    public void showStartSucceeded(String commandId) {
        RemoteCommandButton commandButton = findCommandButton(commandId);
        if (commandButton != null) {
            commandButton.reset();
        }
        RemoteCommandRowLayout commandRow = findCommandRow(commandId);
        if (commandRow != null) {
            commandRow.reset();
        }
    }

    @Override
    public void showCommandInProgress() {
        // Grays every row title and disables all six buttons, so CommandClickListener ignores taps
        // on any of them until showCommandIdle runs.
        this.lockRow.setTitleColor(R.color.gray_99);
        this.startRow.setTitleColor(R.color.gray_99);
        this.alertRow.setTitleColor(R.color.gray_99);
        onPending("lockDoor");
        onPending("unlockDoor");
        onPending("start");
        onPending("cancelStart");
        onPending("alert");
        onPending("cancelAlert");
    }

    @Override
    public void showCommandIdle() {
        // Restores black titles and resets all six buttons through onUnavailable.
        this.lockRow.setTitleColor(R.color.black);
        this.startRow.setTitleColor(R.color.black);
        this.alertRow.setTitleColor(R.color.black);
        onUnavailable("lockDoor");
        onUnavailable("unlockDoor");
        onUnavailable("start");
        onUnavailable("cancelStart");
        onUnavailable("alert");
        onUnavailable("cancelAlert");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void showStartTitle(String command, int title) {
        RemoteCommandRowLayout commandRow = findCommandRow(command);
        if (commandRow != null) {
            commandRow.setTitleText(getString(title));
        }
    }

    @Override
    public void showCommandTitle(String command, String status) {
        RemoteCommandRowLayout commandRow = findCommandRow(command);
        if (commandRow != null) {
            // The status text shown is the separator string followed by status.
            commandRow.setStatusText(getString(R.string.statusBarTitleSeparator) + status);
        }
    }

    @Override
    public void showLabel(String commandId, int labelId) {
        RemoteCommandButton commandButton = findCommandButton(commandId);
        if (commandButton != null) {
            // labelId goes to setIcon, so callers must pass an icon resource.
            commandButton.setIcon(labelId);
        }
    }

    @Override
    public void onAvailable(String commandId) {
        RemoteCommandButton commandButton = findCommandButton(commandId);
        if (commandButton != null) {
            commandButton.showAvailable();
        }
    }

    @Override
    public void showRequestCompleted(String commandId) {
        RemoteCommandButton commandButton = findCommandButton(commandId);
        if (commandButton != null) {
            commandButton.showCompleted();
        }
    }

    @Override
    public void showStartFailed(String commandId) {
        RemoteCommandButton commandButton = findCommandButton(commandId);
        if (commandButton != null) {
            commandButton.showFailed();
        }
    }

    @Override
    public void refreshLabels() {
        this.bluetoothTray.refresh();
    }

    @Override
    public void showLockLabels(int leftLabel, int rightLabel) {
        // The left and right names go to the row's two buttons, matching the left/right binding in
        // onViewCreated. showStartStopLabels applies to the alert row.
        lockRow.setLeftRemoteCommandName(getString(leftLabel));
        lockRow.setRightRemoteCommandName(getString(rightLabel));
    }

    @Override
    public void showStartLabels(int leftLabel, int rightLabel) {
        startRow.setLeftRemoteCommandName(getString(leftLabel));
        startRow.setRightRemoteCommandName(getString(rightLabel));
    }

    @Override
    public void showStartStopLabels(int leftLabel, int rightLabel) {
        alertRow.setLeftRemoteCommandName(getString(leftLabel));
        alertRow.setRightRemoteCommandName(getString(rightLabel));
    }

    @Override
    public void onUnavailable(String commandId) {
        RemoteCommandButton commandButton = findCommandButton(commandId);
        if (commandButton != null) {
            commandButton.reset();
        }
    }

    @Override
    public void onPending(String commandId) {
        RemoteCommandButton commandButton = findCommandButton(commandId);
        if (commandButton != null) {
            commandButton.setEnabled(false);
        }
    }

    @Override
    public void onError(String commandId) {
        RemoteCommandButton commandButton = findCommandButton(commandId);
        if (commandButton != null) {
            // onError reverses the second-mode transition and onCancelled starts it.
            commandButton.reverseTransition(ModeConstants.MODE_SECOND);
        }
    }

    @Override
    public void onCancelled(String commandId) {
        RemoteCommandButton commandButton = findCommandButton(commandId);
        if (commandButton != null) {
            commandButton.startTransition(ModeConstants.MODE_SECOND);
        }
    }

    @Override
    public void showCommandPrompt(String commandId) {
    }

    @Override
    public void onFailed(String commandId) {
        // Failure and success both go back to the presenter's dispatchRequest and differ only in
        // the flag.
        presenter.dispatchRequest(commandId, false);
    }

    @Override
    public void onSucceeded(String commandId) {
        presenter.dispatchRequest(commandId, true);
    }

    @Override
    public void onInProgress(String commandId) {
        RemoteCommandButton commandButton = findCommandButton(commandId);
        if (commandButton != null) {
            // Reverses the first-mode transition and gives it a PrimaryCommandRunnable as its end
            // action, which submits commandId to the presenter. onRequesting does the same with
            // the forward transition and a SecondaryCommandRunnable.
            commandButton.reverseTransition(ModeConstants.MODE_FIRST).endAction = new PrimaryCommandRunnable(this, commandId);
        }
    }

    @Override
    public void onRequesting(String commandId) {
        RemoteCommandButton commandButton = findCommandButton(commandId);
        if (commandButton != null) {
            commandButton.startTransition(ModeConstants.MODE_FIRST).endAction = new SecondaryCommandRunnable(this, commandId);
        }
    }

    private RemoteCommandButton findCommandButton(String commandId) {
        // Returns null for ids not bound in onViewCreated, which is why every caller checks for
        // null.
        return buttons.get(commandId);
    }

    private RemoteCommandRowLayout findCommandRow(String commandId) {
        return rows.get(commandId);
    }

    @Override
    public boolean onBackPressed() {
        // Always returns true, so this fragment consumes the back press and the presenter's
        // navigator handles the navigation.
        KeyFobStartPresenter presenter = this.presenter;

        // A screen opened with an execCommand returns to the dashboard and clears the back stack
        // instead of going back one step.
        if (hasExecCommand) {
            NavigationRequest request = new NavigationRequest.Builder()
                    .setRoute("dashboard/show")
                    .addFlags(FragmentOperation.CLEAR_BACK_STACK)
                    .build();
            presenter.navigator.navigate(request);
        } else {
            presenter.navigator.goBack();
        }

        this.hasExecCommand = false;
        return true;
    }
}
