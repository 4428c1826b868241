/*
 * Handles the decline button of the account retrieval prompt: it records the refusal under the
 * shared preference key, then tells the prompt's listener.
 */
package unnamed;

import android.content.DialogInterface;

public final class AccountRetrievalPrompt$1
    implements DialogInterface.OnClickListener
{

    final AccountRetrievalPrompt prompt;

    @Override
    public final void onClick(DialogInterface dialogInterface, int i)
    {
        AccountRetrievalPrompt accountRetrievalPrompt = prompt;
        // The preference is written before onDeclined runs, so the choice is stored even if the
        // listener throws.
        accountRetrievalPrompt.preferences.putBoolean("prefs-is-accept-account-retrieval", false);
        accountRetrievalPrompt.listener.onDeclined();
    }

    public AccountRetrievalPrompt$1(AccountRetrievalPrompt prompt)
    {
        this.prompt = prompt;
    }
}
