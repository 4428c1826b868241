/*
 * Posts DealerRequest events that carry only a type; subscribers tell them apart by the strings
 * requestAppointment and show.
 */
package unnamed;

import de.greenrobot.event.EventBus;

public final class ServiceVisitBridge
{

    public final EventBus bus;

    public ServiceVisitBridge(EventBus eventbus)
    {
        bus = eventbus;
    }

    public final void requestAppointment()
    {
        bus.post(new DealerRequest("requestAppointment"));
    }

    public final void showVisits()
    {
        bus.post(new DealerRequest("show"));
    }
}
