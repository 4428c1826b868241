package com.gm.gemini.plugin_common_resources;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

/**
 * Round button of one remote command: the command icon, with a progress ring while the command
 * runs. Transitions and result displays animate and then run the action the caller sets on the
 * returned object. The mode (ModeConstants) names which of the row's two commands the state is for;
 * both animate alike.
 */
public class RemoteCommandButton extends FrameLayout {
    static final long TRANSITION_MILLIS = 300L;
    static final float UNAVAILABLE_ALPHA = 0.4f;

    private final ImageView icon;
    private final ProgressBar progress;

    /**
     * Returned by startTransition and reverseTransition; endAction runs when the transition ends.
     */
    public static final class Transition {
        public Runnable endAction;

        void end() {
            if (this.endAction != null) {
                this.endAction.run();
            }
        }
    }

    /**
     * Returned by showCompletion and showFailure; onComplete runs when the display ends.
     */
    public static final class Feedback {
        public Runnable onComplete;

        void end() {
            if (this.onComplete != null) {
                this.onComplete.run();
            }
        }
    }

    public RemoteCommandButton(Context context) {
        this(context, null);
    }

    public RemoteCommandButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.icon = new ImageView(context);
        addView(this.icon, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        this.progress = new ProgressBar(context);
        this.progress.setIndeterminate(true);
        this.progress.setVisibility(View.GONE);
        addView(this.progress, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
        setClickable(true);
    }

    public void setIcon(int iconRes) {
        this.icon.setImageResource(iconRes);
    }

    /**
     * Back to the idle, tappable state.
     */
    public void reset() {
        this.icon.animate().cancel();
        this.icon.setAlpha(1f);
        this.progress.setVisibility(View.GONE);
        setActivated(false);
        setEnabled(true);
    }

    public void showAvailable() {
        this.icon.setAlpha(1f);
        setEnabled(true);
    }

    public void showUnavailable() {
        this.progress.setVisibility(View.GONE);
        this.icon.setAlpha(UNAVAILABLE_ALPHA);
        setEnabled(false);
    }

    public void showRequesting() {
        this.progress.setVisibility(View.VISIBLE);
        setEnabled(false);
    }

    public void showCompleted() {
        this.progress.setVisibility(View.GONE);
        this.icon.setAlpha(1f);
        setActivated(true);
    }

    public void showFailed() {
        this.progress.setVisibility(View.GONE);
        this.icon.setAlpha(1f);
        setActivated(false);
        setEnabled(true);
    }

    /**
     * Fades the icon behind the progress ring for the given mode.
     */
    public Transition startTransition(int mode) {
        this.progress.setVisibility(View.VISIBLE);
        return animateIcon(UNAVAILABLE_ALPHA);
    }

    /**
     * Undoes startTransition: the ring goes away and the icon comes back.
     */
    public Transition reverseTransition(int mode) {
        this.progress.setVisibility(View.GONE);
        return animateIcon(1f);
    }

    public Feedback showCompletion(int mode) {
        setActivated(true);
        return pulse();
    }

    public Feedback showFailure(int mode) {
        setActivated(false);
        return pulse();
    }

    private Transition animateIcon(float alpha) {
        final Transition transition = new Transition();
        this.icon.animate().alpha(alpha).setDuration(TRANSITION_MILLIS).withEndAction(new Runnable() {
            @Override
            public void run() {
                transition.end();
            }
        });
        return transition;
    }

    private Feedback pulse() {
        final Feedback feedback = new Feedback();
        this.progress.setVisibility(View.GONE);
        this.icon.setAlpha(UNAVAILABLE_ALPHA);
        this.icon.animate().alpha(1f).setDuration(TRANSITION_MILLIS).withEndAction(new Runnable() {
            @Override
            public void run() {
                feedback.end();
            }
        });
        return feedback;
    }
}
