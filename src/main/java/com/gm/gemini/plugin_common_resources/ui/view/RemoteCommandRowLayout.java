/*
 * Builds two stacked rows in code. The first is a title row with the title, the status text and a
 * hidden indeterminate spinner. The second is a command row split into two equal columns, each a
 * command button above its name. The buttons are returned by getters so that callers can wire
 * their actions. showProgress only shows the spinner. reset hides the spinner and clears the
 * status but leaves the title, its colour and the command names.
 */
package com.gm.gemini.plugin_common_resources.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.gm.gemini.plugin_common_resources.RemoteCommandButton;

/**
 * One row of remote commands: a title with a status line and a progress indicator, and two
 * command buttons, each named below it.
 */
public class RemoteCommandRowLayout extends LinearLayout {

    private final TextView titleText;
    private final TextView statusText;
    private final ProgressBar progress;
    private final RemoteCommandButton leftRemoteCommand;
    private final RemoteCommandButton rightRemoteCommand;
    private final TextView leftRemoteCommandName;
    private final TextView rightRemoteCommandName;

    public RemoteCommandRowLayout(Context context) {
        this(context, null);
    }

    public RemoteCommandRowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LinearLayout titleRow = new LinearLayout(context);
        titleRow.setOrientation(HORIZONTAL);
        this.titleText = new TextView(context);
        this.statusText = new TextView(context);
        this.progress = new ProgressBar(context);
        // Indeterminate, so the spinner shows no amount; callers only show it or hide it.
        this.progress.setIndeterminate(true);
        this.progress.setVisibility(View.GONE);
        titleRow.addView(this.titleText);
        titleRow.addView(this.statusText);
        titleRow.addView(this.progress);
        addView(titleRow);

        LinearLayout commandRow = new LinearLayout(context);
        commandRow.setOrientation(HORIZONTAL);
        this.leftRemoteCommand = new RemoteCommandButton(context);
        this.rightRemoteCommand = new RemoteCommandButton(context);
        this.leftRemoteCommandName = new TextView(context);
        this.rightRemoteCommandName = new TextView(context);
        // Width 0 with weight 1 gives each column half of the row, whatever its content.
        commandRow.addView(commandColumn(context, this.leftRemoteCommand, this.leftRemoteCommandName), new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        commandRow.addView(commandColumn(context, this.rightRemoteCommand, this.rightRemoteCommandName), new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        addView(commandRow);
    }

    /**
     * The column gets its weighted layout params from the caller, not from here.
     */
    private static LinearLayout commandColumn(Context context, RemoteCommandButton button, TextView name) {
        LinearLayout column = new LinearLayout(context);
        column.setOrientation(VERTICAL);
        column.addView(button);
        column.addView(name);
        return column;
    }

    public RemoteCommandButton getLeftRemoteCommand() {
        return this.leftRemoteCommand;
    }

    public RemoteCommandButton getRightRemoteCommand() {
        return this.rightRemoteCommand;
    }

    public void setLeftRemoteCommandName(String name) {
        this.leftRemoteCommandName.setText(name);
    }

    public void setRightRemoteCommandName(String name) {
        this.rightRemoteCommandName.setText(name);
    }

    public void setTitleText(String title) {
        this.titleText.setText(title);
    }

    public void setTitleColor(int colorRes) {
        // colorRes is a colour resource id, not a colour value; Resources throws if the id is not
        // found.
        this.titleText.setTextColor(getResources().getColor(colorRes));
    }

    public void setStatusText(String status) {
        this.statusText.setText(status);
    }

    public void showProgress() {
        this.progress.setVisibility(View.VISIBLE);
    }

    /**
     * Back to the idle row: no progress and no status.
     */
    public void reset() {
        this.progress.setVisibility(View.GONE);
        // The status view stays visible with empty text; only the spinner is hidden.
        this.statusText.setText("");
    }
}
