/*
 * Visit-status operations the appointments fragment uses: attach a view, fetch visits, and show
 * the status section.
 */
package unnamed;

public interface ServiceVisitContract
{

    public abstract void attachView(ServiceAppointmentsPresenter.ServiceAppointmentsView serviceappointmentsview);

    public abstract void fetchVisits();

    public abstract void loadVisitStatus();
}
