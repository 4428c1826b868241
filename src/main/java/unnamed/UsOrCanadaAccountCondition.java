/*
 * Met when the account manager has an account whose country code is "US" or "CA", ignoring case;
 * with no account it is false.
 */
package unnamed;

import com.gm.gemini.model.Account;

public final class UsOrCanadaAccountCondition implements Condition {
    private final AccountManager accountRepository;
    
    public UsOrCanadaAccountCondition(final AccountManager accountRepository) {
        this.accountRepository = accountRepository;
    }
    
    @Override
    public final boolean isMet() {
        final Account account = this.accountRepository.getAccount();
        if (account == null) {
            return false;
        }
        final String countryCode = account.getCountryCode();
        // With the constant first, equalsIgnoreCase returns false for a null country code instead
        // of throwing.
        return "US".equalsIgnoreCase(countryCode) || "CA".equalsIgnoreCase(countryCode);
    }
}
