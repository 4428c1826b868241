/*
 * Handles the accept button of the account retrieval prompt: it saves acceptance under the key the
 * decline handler also writes, shows the consent handler, then notifies the listener.
 */
package unnamed;

import android.content.DialogInterface;

public final class AccountRetrievalPrompt$2
    implements DialogInterface.OnClickListener
{

    final AccountRetrievalPrompt prompt;

    @Override
    public final void onClick(DialogInterface dialoginterface, int i)
    {
        AccountRetrievalPrompt accountretrievalprompt = prompt;
        // True here and false in the decline handler; both write the same key, so the latest click
        // wins.
        accountretrievalprompt.preferences.putBoolean("prefs-is-accept-account-retrieval", true);
        accountretrievalprompt.consentHandler.show();
        accountretrievalprompt.listener.onAccepted();
    }

    public AccountRetrievalPrompt$2(AccountRetrievalPrompt prompt)
    {
        this.prompt = prompt;
    }
}
