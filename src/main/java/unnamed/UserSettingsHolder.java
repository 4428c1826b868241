/*
 * Wraps an AccountManager in a public, reassignable field.
 */
package unnamed;

public final class UserSettingsHolder
{

    public AccountManager settings;

    public UserSettingsHolder(AccountManager accountManager)
    {
        settings = accountManager;
    }
}
