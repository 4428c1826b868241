package com.gm.gemini.plugin_common_resources.ui.view;

import android.app.AlertDialog;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import unnamed.LegalTermsAcceptClickListener;
import unnamed.LegalTermsDialogClickListener;
import unnamed.LegalTermsDismissListener;
import unnamed.R;

/**
 * The decline, accept and email buttons under a legal document, plus the dialog that confirms a
 * decline. Button events go to the listener.
 */
public class LegalTermsButtonLayout extends LinearLayout {

    /**
     * Receives the button events of the layout. Each event has one method the layout calls; the
     * screens name their handler in different ways, so the default of each event method runs the
     * other names of that event, of which a screen overrides one. The defaults do nothing.
     */
    public interface Listener {
        /** The accept button was tapped. */
        default void onDocumentAccepted() {
            switchToPrivacy();
            openCalculator();
            onEnrollClicked();
            onAccept();
        }

        /** The decline button was tapped. */
        default void onDeclineRequested() {
            onDecline();
            onNegative();
            onDeclineClicked();
        }

        /** The decline was confirmed in the dialog. */
        default void onDeclineConfirmed() {
            onClose();
            onLater();
            onRetryClicked();
            enroll();
        }

        /** The email button was tapped. */
        default void onEmailRequested() {
            emailDocument();
            openDisclaimerDocument();
            onEmailClicked();
        }

        default void switchToPrivacy() {
        }

        default void openCalculator() {
        }

        default void onEnrollClicked() {
        }

        default void onAccept() {
        }

        default void onDecline() {
        }

        default void onNegative() {
        }

        default void onDeclineClicked() {
        }

        default void onClose() {
        }

        default void onLater() {
        }

        default void onRetryClicked() {
        }

        default void enroll() {
        }

        default void emailDocument() {
        }

        default void openDisclaimerDocument() {
        }

        default void onEmailClicked() {
        }
    }

    public final ButtonsPresenter presenter = new ButtonsPresenter();

    public LegalTermsButtonLayout(Context context) {
        this(context, null);
    }

    public LegalTermsButtonLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        addButton(R.id.declineButton, getResources().getString(R.string.terms_label_decline), new OnClickListener() {
            @Override
            public void onClick(View view) {
                presenter.onDeclineClicked();
            }
        });
        addButton(R.id.emailButton, getResources().getString(R.string.account_info_label_email), new OnClickListener() {
            @Override
            public void onClick(View view) {
                presenter.onEmailClicked();
            }
        });
        addButton(R.id.acceptButton, getResources().getString(android.R.string.ok), new LegalTermsAcceptClickListener(this));
    }

    private void addButton(int id, String label, OnClickListener clickListener) {
        Button button = new Button(getContext());
        button.setId(id);
        button.setText(label);
        button.setOnClickListener(clickListener);
        addView(button, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
    }

    public void setLegalTermsButtonLayoutListener(Listener listener) {
        presenter.listener = listener;
    }

    /**
     * Asks whether to decline; confirming tells the listener, cancelling keeps the document shown.
     */
    public void showDeclineConfirmation(String title, String message) {
        new AlertDialog.Builder(getContext())
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(R.string.terms_label_decline, new LegalTermsDialogClickListener(this))
                .setNegativeButton(android.R.string.cancel, LegalTermsDismissListener.INSTANCE)
                .show();
    }

    public void showDeclineDialog(String title, String message) {
        showDeclineConfirmation(title, message);
    }

    /**
     * Nothing to do: the dialog closes itself and the document stays shown.
     */
    public static void onDialogDismissed() {
    }

    /**
     * Turns the clicks of the layout into listener calls; without a listener they are ignored.
     */
    public static final class ButtonsPresenter {
        Listener listener;

        public void onAcceptClicked() {
            if (listener != null) {
                listener.onDocumentAccepted();
            }
        }

        public void onDeclineClicked() {
            if (listener != null) {
                listener.onDeclineRequested();
            }
        }

        public void onEmailClicked() {
            if (listener != null) {
                listener.onEmailRequested();
            }
        }

        public void onDialogConfirmed() {
            if (listener != null) {
                listener.onDeclineConfirmed();
            }
        }
    }
}
