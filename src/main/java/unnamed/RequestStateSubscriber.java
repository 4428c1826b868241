/*
 * Listens on the EventBus for network-state events and, after a successful vehicle request,
 * publishes an AlertList of the candidates collected from the request store. It registers itself
 * in the constructor, so creating it is enough to start receiving events.
 */
package unnamed;

import com.gm.gemini.model.VehicleRequestState;

import java.util.List;
import de.greenrobot.event.EventBus;

public final class RequestStateSubscriber {

    private final EventBus eventBus;
    private final ModelSpec requestStore;
    private final CandidateSorter listBuilder;

    public RequestStateSubscriber(EventBus eventBus, ModelSpec requestStore) {
        this.eventBus = eventBus;
        this.requestStore = requestStore;
        eventBus.register(this);
        listBuilder = new CandidateSorter();
    }

    /**
     * greenrobot EventBus delivers events to onEventMainThread on the main thread; an empty
     * candidate list posts nothing.
     */
    public final void onEventMainThread(NetworkStateEvent networkStateEvent) {
        if (VehicleRequestState.isSucceeded(networkStateEvent.request.vehicleRequestState)) {
            AlertList alertList = new AlertList();
            List<AlertList.AlertItem> listItemList = CandidateSorter.collectCandidates(requestStore);
            if (!listItemList.isEmpty()) {
                alertList.items.addAll(listItemList);
                eventBus.post(alertList);
            }
        }
    }
}
