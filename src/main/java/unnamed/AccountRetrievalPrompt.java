/*
 * Holds what the prompt's two click handlers reach through: the preference store they write, the
 * consent handler shown on accept, and the listener told of the choice.
 */
package unnamed;

import android.content.Context;

public final class AccountRetrievalPrompt
{
    public final Context context;
    /**
     * Not final and not set by the constructor, so it must be assigned before either button is
     * clicked.
     */
    public AccountRetrievalCallback listener;
    final EnrollWaitNavigator consentHandler;
    public final PreferenceStore preferences;
    public final TermsNavigator telemetry;

    public AccountRetrievalPrompt(Context context, EnrollWaitNavigator consentHandler, PreferenceStore preferences, TermsNavigator telemetry)
    {
        this.context = context;
        this.consentHandler = consentHandler;
        this.preferences = preferences;
        this.telemetry = telemetry;
    }

    public interface AccountRetrievalCallback
    {
        void onAccepted();

        void onDeclined();

        String getPromptTitle();
    }
}
