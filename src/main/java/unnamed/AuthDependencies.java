/*
 * Supplies what authenticated tasks need: the account store, the selected account key, the token
 * handler, a service bound to a token, lookups of extras, and the event bus that tasks post every
 * result and error event to.
 */
package unnamed;

import com.gm.gemini.model.AccountKey;
import com.gm.gemini.sdk.service.MyGMAccountService;

import java.io.Serializable;
import de.greenrobot.event.EventBus;

public interface AuthDependencies {
    SubscriberService accountStore();

    AccountKey account();

    AuthManager authHandler();

    OnStarService tokenFor(String token);

    boolean hasFlag(MyGMAccountService.ExtraKey key);

    EventBus errorReporter();

    String getString(MyGMAccountService.ExtraKey key);

    <E extends Serializable> E getSerializable(MyGMAccountService.ExtraKey key);
}
