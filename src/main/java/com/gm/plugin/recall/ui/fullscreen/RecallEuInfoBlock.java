/*
 * Builds a vertical block in code (header, spinner, detail text, VIN line, buttons) and then
 * becomes RecallEuPresenter's view, which the presenter drives through the RecallEuView callbacks.
 * Each attach to a window starts checkRecalls again. The spinner and VIN line start hidden and
 * appear only when the presenter calls showSpinner or setVinTextView. clearContent resets the
 * text, the VIN line and the buttons but leaves the header and the spinner as they were.
 */
package com.gm.plugin.recall.ui.fullscreen;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.gm.gemini.plugin_common_resources.InfoBlock;
import com.gm.gemini.plugin_common_resources.InfoBlockTwoLineHeader;
import com.gm.gemini.plugin_common_resources.VerticalInfoBlockButtons;

import unnamed.DialogBuilder;
import unnamed.InfoBlockButtonIndexListener;
import unnamed.R;
import unnamed.RecallDashboardCard;
import unnamed.RecallEuPresenter;

/**
 * Recall check of the current vehicle for European markets: a header with the outcome, a line of
 * detail, the VIN when the check failed, and the schedule-service and check-again buttons. The
 * check runs each time the block is attached.
 */
public class RecallEuInfoBlock extends InfoBlock implements RecallEuPresenter.RecallEuView {
    /**
     * Set by the injection in the constructor and null before it.
     */
    public RecallEuPresenter presenter;
    private final InfoBlockTwoLineHeader header;
    private final ProgressBar spinner;
    private final TextView dataText;
    private final TextView vinText;
    private final VerticalInfoBlockButtons buttons;

    public RecallEuInfoBlock(Context context) {
        this(context, null);
    }

    /**
     * Injection needs the recall dashboard card to have created its component first.
     */
    public RecallEuInfoBlock(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        // Only the top line is fixed here; the bottom line, icon and icon color come from the
        // presenter.
        this.header = new InfoBlockTwoLineHeader(context, null);
        this.header.setHeaderTopTextRes(R.string.recall_vehicle_recall_title);
        this.spinner = new ProgressBar(context);
        this.spinner.setVisibility(View.GONE);
        this.dataText = new TextView(context);
        this.vinText = new TextView(context);
        this.vinText.setVisibility(View.GONE);
        this.buttons = new VerticalInfoBlockButtons(context, null);
        // The order of addView calls gives the vertical order on screen.
        addView(this.header);
        addView(this.spinner);
        addView(this.dataText);
        addView(this.vinText);
        addView(this.buttons);
        // Must run before the next line, which would otherwise throw on a null presenter.
        RecallDashboardCard.getComponent().injectInfoBlock(this);
        this.presenter.view = this;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Runs on every attach, so a block that is detached and attached again checks once more.
        this.presenter.checkRecalls();
    }

    @Override
    public void clearContent() {
        // Clearing the buttons stops repeated setButton calls from stacking up duplicate buttons
        // across checks.
        this.dataText.setText(null);
        this.vinText.setText(null);
        this.vinText.setVisibility(View.GONE);
        this.buttons.clearButtons();
    }

    @Override
    public void setButton(int color, InfoBlockButtonIndexListener listener, int label) {
        // The color is a resource id, resolved here to a color value, and the label is a string
        // resource.
        this.buttons.addColoredActionButtons(ContextCompat.getColor(getContext(), color), listener, label);
    }

    @Override
    public void hideSpinner() {
        this.spinner.setVisibility(View.GONE);
    }

    @Override
    public void showSpinner() {
        this.spinner.setVisibility(View.VISIBLE);
    }

    @Override
    public void showButtons() {
        this.buttons.setVisibility(View.VISIBLE);
    }

    @Override
    public void showUnavailable() {
        // The dialog's listener does nothing, so dismissing it leaves the block as it was.
        DialogBuilder.showNetworkErrorDialog(getContext(), DialogBuilder.noOpListener);
    }

    @Override
    public void setVinTextView(String data) {
        // Showing the VIN line here is undone only by clearContent.
        this.vinText.setText(data);
        this.vinText.setVisibility(View.VISIBLE);
    }

    @Override
    public void setDataText(String data) {
        this.dataText.setText(data);
    }

    @Override
    public void setHeaderText(int header) {
        // The argument is a string resource for the bottom line; the top line keeps the recall
        // title.
        this.header.setHeaderBottomTextRes(header);
    }

    @Override
    public void setHeaderColor(int color) {
        this.header.setIconBackgroundColorRes(color);
    }

    @Override
    public void setHeaderIcon(int image) {
        this.header.setIcon(image);
    }
}
