/*
 * Builds four NavButtons in a vertical column and serves as the view of NavButtonsPresenter. The
 * presenter decides which buttons appear and whether one is waiting, and this class only toggles
 * their visibility and loading flag. Each click passes the button's int id to the presenter. The
 * presenter is injected at the end of the constructor, but it is given this view as its view only
 * in onAttachedToWindow.
 */
package com.gm.gemini.plugin_common_resources.ui.view;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import unnamed.BaseCardPlugin;
import unnamed.NavButtonsPresenter;

/**
 * Buttons that send a destination: to the vehicle's navigation, as a turn-by-turn route, or to
 * the phone's map app, plus a cancel button. Clicks go to the presenter with the button's id; the
 * presenter is injected when the buttons are built.
 */
public class SendNavButtons extends LinearLayout implements NavButtonsPresenter.NavButtonsView {
    /**
     * These ids are what the presenter receives on a click. They are tied to the buttons by the
     * addButton calls, not by screen order, which is in-dash, turn-by-turn, native, cancel.
     */
    public static final int BUTTON_NATIVE_NAV = 0;
    public static final int BUTTON_IN_DASH_NAV = 1;
    public static final int BUTTON_TURN_BY_TURN = 2;
    public static final int BUTTON_CANCEL = 3;

    public NavButtonsPresenter presenter;
    public final NavButton inDashNavButton;
    public final NavButton turnByTurnButton;
    public final NavButton nativeNavButton;
    public final NavButton cancelButton;

    public interface OnNavButtonClickListener {
        void onInDashNavButtonClick();

        void onTurnByTurnButtonClick();

        void onCancelClick();
    }

    public interface Listener extends OnNavButtonClickListener {
    }

    public SendNavButtons(Context context) {
        this(context, null);
    }

    public SendNavButtons(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        this.inDashNavButton = addButton(context, "Send to Vehicle", BUTTON_IN_DASH_NAV);
        this.turnByTurnButton = addButton(context, "Turn-by-Turn", BUTTON_TURN_BY_TURN);
        this.nativeNavButton = addButton(context, "Open in Maps", BUTTON_NATIVE_NAV);
        this.cancelButton = addButton(context, "Cancel", BUTTON_CANCEL);
        resetButtons();
        // Runs last, after all four buttons exist; the click handlers read presenter when the
        // click happens, so they see the injected one.
        BaseCardPlugin.getPluginComponent().inject(this);
    }

    private NavButton addButton(Context context, String label, final int buttonId) {
        NavButton button = new NavButton(context);
        button.setText(label);
        button.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicks are dropped while presenter is null.
                if (presenter != null) {
                    presenter.infoBlockButtonClicked(buttonId);
                }
            }
        });
        addView(button, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        return button;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (this.presenter != null) {
            // The link is renewed on each attach, so a presenter that outlives a detach points
            // back at this view again.
            this.presenter.view = this;
        }
    }

    /** Ends any loading state; the buttons shown stay shown. */
    public void resetState() {
        this.inDashNavButton.setLoading(false);
        this.turnByTurnButton.setLoading(false);
    }

    @Override
    public void openNativeApp(Uri uri) {
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        // Needed when the context is not an Activity; starting an activity from another context
        // without this flag throws.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        getContext().startActivity(intent);
    }

    /** Hides every button and ends any loading state. */
    @Override
    public void resetButtons() {
        // Loading is cleared first, so a button hidden in the middle of a request is not still
        // disabled when it is shown again.
        resetState();
        this.inDashNavButton.setVisibility(GONE);
        this.turnByTurnButton.setVisibility(GONE);
        this.cancelButton.setVisibility(GONE);
    }

    @Override
    public void showCancel() {
        this.cancelButton.setVisibility(VISIBLE);
    }

    @Override
    public void showSendNavAvailable() {
        this.inDashNavButton.setVisibility(VISIBLE);
        this.inDashNavButton.setLoading(false);
    }

    @Override
    public void showSendNavPending() {
        this.inDashNavButton.setVisibility(VISIBLE);
        // Pending keeps the button visible but disabled through setLoading(true); the matching
        // Available call enables it again.
        this.inDashNavButton.setLoading(true);
    }

    @Override
    public void showTurnByTurnAvailable() {
        this.turnByTurnButton.setVisibility(VISIBLE);
        this.turnByTurnButton.setLoading(false);
    }

    @Override
    public void showTurnByTurnPending() {
        this.turnByTurnButton.setVisibility(VISIBLE);
        this.turnByTurnButton.setLoading(true);
    }

    /** A button that cannot be clicked while its request is loading. */
    public static class NavButton extends Button {
        private boolean loading;

        public NavButton(Context context) {
            super(context);
        }

        public void setLoading(boolean loading) {
            this.loading = loading;
            // Enabled is always the opposite of loading, so a loading button ignores taps.
            setEnabled(!loading);
        }

        public boolean isLoading() {
            return this.loading;
        }
    }
}
