/*
 * Delivers command results to handlers keyed by command type, which
 * CommandServiceLauncher.registerCallback puts into the shared pendingCallbacks map. Results whose
 * type has no registered handler are ignored.
 */
package unnamed;

import com.gm.onstar.smrf.sdk.service.BaseCommandVehicleService;

import java.util.HashMap;
import java.util.Map;
import rx.Observable;
import de.greenrobot.event.EventBus;
import rx.Subscriber;

public final class CommandEventDispatcher {
	public final EventBus eventBus;
	final Map<BaseCommandVehicleService.CommandType2, CommandResultHandler> pendingCallbacks = new HashMap<>();

	public CommandEventDispatcher(final EventBus eventBus) {
		this.eventBus = eventBus;
	}

	public final void onEvent(final RefHolder event) {
		final RefSource result = event.ref;
		final CommandResultHandler callback = pendingCallbacks.get(result.commandType);
		if (callback != null) {
			// Each delivery wraps the single result in an Observable that emits it once and then
			// completes.
			callback.handle(Observable.create(new Observable.OnSubscribe<RefSource>() {
				@Override
				public final void call(final Subscriber<? super RefSource> subscriber) {
					subscriber.onNext(result);
					subscriber.onCompleted();
				}
			}));
			// An in-progress result keeps the handler registered, so later updates for the same
			// type reach it too.
			if (result.status != PendingStatus.inProgress) {
				pendingCallbacks.remove(result.commandType);
			}
		}
	}
}
