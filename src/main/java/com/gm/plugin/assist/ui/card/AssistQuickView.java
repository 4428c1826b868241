/*
 * Shows the compact assistance card as a vertical pair of call buttons, roadside and OnStar, both
 * hidden until the presenter asks to show them. The constructor injects the presenter and call
 * helper, registers itself as the presenter's view, then builds the buttons. Each attach to a
 * window asks the presenter to refresh, which drives the show and hide calls. Clicks go to the
 * presenter, which may answer with a confirmation dialog, a dial or a not-call-enabled notice. The
 * brand and EV callbacks do nothing here.
 */
package com.gm.plugin.assist.ui.card;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import java.util.List;

import unnamed.AssistDashboardCard;
import unnamed.AssistPresenter;
import unnamed.IntentHelper;
import unnamed.R;

/**
 * The quick view of the assistance card: one-tap calls to roadside assistance and to an OnStar
 * advisor, each shown when the vehicle is eligible for it. The brand and EV advisor actions are
 * offered only on the full assistance screen.
 */
public class AssistQuickView extends LinearLayout implements AssistPresenter.AssistView {

    public AssistPresenter presenter;
    public IntentHelper callNumberHelper;

    private final Button roadsideCallButton;
    private final Button onStarCallButton;

    /**
     * Needs the assistance card's onCreated to have run, so that the injector exists.
     */
    public AssistQuickView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        // Must run before the next line: presenter and callNumberHelper stay null until injection
        // fills them.
        AssistDashboardCard.getInjector().injectQuickView(this);
        // Registers this view so the presenter's show, hide and dialog callbacks reach it.
        presenter.view = this;

        roadsideCallButton = new Button(context);
        roadsideCallButton.setText(R.string.assistance_roadside_button_call_assistance);
        // Starts hidden so no call button appears before the presenter has judged eligibility.
        roadsideCallButton.setVisibility(GONE);
        roadsideCallButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                presenter.callRoadside();
            }
        });
        onStarCallButton = new Button(context);
        onStarCallButton.setText(R.string.onstar_plan_label_button_call_advisor);
        onStarCallButton.setVisibility(GONE);
        onStarCallButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                presenter.callOnStar();
            }
        });
        addView(roadsideCallButton);
        addView(onStarCallButton);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Refreshing on every attach re-evaluates which buttons to show each time the card comes
        // back on screen.
        presenter.refresh();
    }

    /**
     * Only the positive button dials; cancel just closes the dialog.
     */
    @Override
    public void confirmCall(final String number) {
        new AlertDialog.Builder(getContext())
                .setTitle(R.string.dial_confirm_label_title)
                .setMessage(R.string.dial_confirm_label_description)
                .setPositiveButton(R.string.global_dialog_ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Hands the confirmed number back to the presenter instead of dialing
                        // here.
                        presenter.dialNumber(number);
                    }
                })
                .setNegativeButton(R.string.global_dialog_cancel, null)
                .show();
    }

    @Override
    public void dialNumber(String number) {
        // Places the call with the number as given; no confirmation happens at this step.
        callNumberHelper.callNumber(number);
    }

    @Override
    public void hideOnStarActions() {
        onStarCallButton.setVisibility(GONE);
    }

    @Override
    public void hideRoadsideActions() {
        roadsideCallButton.setVisibility(GONE);
    }

    @Override
    public void showBrandActions(int iconResId, String headerText, List<String> brands) {
    }

    @Override
    public void showCallNotEnabled(String number) {
        // The number is inserted into the message so the user sees which number could not be
        // called; OK only closes the dialog.
        new AlertDialog.Builder(getContext())
                .setMessage(getContext().getString(R.string.global_dialog_not_call_enabled, number))
                .setPositiveButton(R.string.global_dialog_ok, null)
                .show();
    }

    @Override
    public void showEvActions(int labelResId) {
    }

    @Override
    public void showOnStarActions() {
        onStarCallButton.setVisibility(VISIBLE);
    }

    @Override
    public void showRoadsideActions() {
        roadsideCallButton.setVisibility(VISIBLE);
    }
}
