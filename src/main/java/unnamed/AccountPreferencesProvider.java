/*
 * Opens a separate SharedPreferences file for each account, named by the account key's string
 * form, using the context given at construction.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.gm.gemini.model.AccountKey;

public class AccountPreferencesProvider {
    private static String TAG = "dqr";
    private Context context;

    public AccountPreferencesProvider(Context context) {
        this.context = context;
    }

    /**
     * Mode 0 is Context.MODE_PRIVATE, and equal key strings open the same file.
     */
    final SharedPreferences getPreferences(AccountKey accountKey) {
        return this.context.getSharedPreferences(accountKey.toString(), 0);
    }
}
