/*
 * Posts a QueueNotEmptyEvent on the manager's event bus when the given collection has at least one
 * element, and does nothing for an empty one.
 */
package unnamed;

import java.util.Collection;
import rx.functions.Action1;

final class NonEmptyNotifier implements Action1 {

    private final AuthManager2 manager;

    @Override
    public final void call(Object obj) {
        if (!((Collection) obj).isEmpty()) {
            manager.eventBus.post(new QueueNotEmptyEvent());
        }
    }

    NonEmptyNotifier(AuthManager2 authManager) {
        manager = authManager;
    }
}
