/*
 * Supplies the Account by asking the AccountManager from the injected provider on every get call.
 * A null account is turned into a NullPointerException with the given message.
 */
package unnamed;

import com.gm.gemini.model.Account;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AccountProvider
  implements Factory<Account>
{
  private final EnergyAssistantModule module;
  private final Provider<AccountManager> dataSourceProvider;

  public AccountProvider(EnergyAssistantModule paramEnergyAssistantModule, Provider<AccountManager> paramProvider)
  {
    this.module = paramEnergyAssistantModule;
    this.dataSourceProvider = paramProvider;
  }

  @Override
  public final Account get()
  {
    return Preconditions.checkNotNull(this.dataSourceProvider.get().getAccount(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
