/*
 * Each inject overload takes one screen or block type and fills its injected fields. Java chooses
 * the overload by the argument's static type, so a subclass passed as its base type reaches the
 * base type's overload.
 */
package unnamed;

import com.gm.gemini.core_plugins.account.ui.fullscreen.AccountInfoBlock;
import com.gm.gemini.core_plugins.account.ui.fullscreen.AccountNoPlanInfoBlock;

/**
 * Injects the account screens; AccountPlugin builds it when the plugin is created.
 */
public interface AccountInjector {

    void inject(AccountFragment fragment);

    void inject(LegacyPlanInfoFragment fragment);

    void inject(NbmPlanInfoFragment fragment);

    void inject(AccountInfoBlock block);

    void inject(AccountNoPlanInfoBlock block);

    void inject(EmergencyContactFragment fragment);

    void inject(AccountInfoFragment fragment);

    void inject(PhoneNumberFragment fragment);

    void inject(BrandPlanInfoBlock block);
}
