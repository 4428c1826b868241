package unnamed;

import com.gm.gemini.model.Account;
import com.gm.gemini.model.AccountKey;

/**
 * Account lifecycle: create from a name and tokens, select by name or by key.
 */
public interface AccountStore
{

    public abstract Account createAccount(String s, AuthTokens authtokens);

    public abstract void setSelectedAccountKey(AccountKey accountkey);

    public abstract void reset();

    public abstract void selectAccount(String s);
    
    void clearAccounts();

}
