/*
 * Shows the latest service visit status in the landing's service-visit section and opens visit
 * details. fetchVisits asks ServiceVisitManager for the account's visits for the current vehicle,
 * and the results come back as callbacks on this object. onResponse stores the latest visit and
 * onStarted redraws; onFailure or onNotFound clear the visit and redraw. renderStatus writes to
 * the attached view, so attachView must come before any callback or loadVisitStatus.
 */
package unnamed;

import com.gm.gemini.model.Account;
import com.gm.gemini.model.Region;
import com.gm.gemini.model.Vehicle;
import com.gm.gmoc.service_visit.model.ServiceVisitListResponse;
import com.gm.gmoc.service_visit.model.ServiceVisitResponse;

import java.util.Date;

public final class ServiceVisitPresenter
    implements InfoBlockButtonIndexListener, ServiceVisitListCallback, ServiceVisitContract
{

    /**
     * Set in the static block to the service-details string resource; it is both the button ID
     * given to the view and the ID matched on click.
     */
    private static final int serviceDetailsButton;
    private final ServiceVisitManager visitFetcher;
    private final StringResolver stringProvider;
    private final AccountManager accountProvider;
    private final RegionResolver regionProvider;
    private final Navigator navigator;
    private ServiceVisitResponse visitResponse;
    private ServiceVisitUtil responseMapper;
    private ServiceAppointmentsPresenter.ServiceAppointmentsView view;

    public ServiceVisitPresenter(ServiceVisitManager servicevisitmanager, AccountManager accountmanager, StringResolver stringresolver, RegionResolver regionresolver, Navigator navigator1, ServiceVisitUtil servicevisitutil)
    {
        responseMapper = servicevisitutil;
        visitFetcher = servicevisitmanager;
        stringProvider = stringresolver;
        accountProvider = accountmanager;
        navigator = navigator1;
        regionProvider = regionresolver;
    }

    @Override
    public final void attachView(ServiceAppointmentsPresenter.ServiceAppointmentsView serviceappointmentsview)
    {
        view = serviceappointmentsview;
        renderStatus();
    }

    @Override
    public final void loadVisitStatus()
    {
        // Only the NA region shows the section and its button; elsewhere the section is hidden and
        // no status is rendered.
        if(regionProvider.isRegion(Region.NA))
        {
            view.showServiceVisitContainer();
            view.setServiceVisitButtons(this, serviceDetailsButton);
            renderStatus();
            return;
        } else
        {
            view.hideServiceVisitContainer();
            return;
        }
    }

    @Override
    public final void infoBlockButtonClicked(int i)
    {
        if(i == serviceDetailsButton)
            navigator.navigateTo("servicevisit/show");
    }

    @Override
    public final void fetchVisits()
    {
        Account account = accountProvider.getAccount();
        Vehicle vehicle = accountProvider.getCurrentVehicle();
        // Without an account or a current vehicle no request is made, and the status stays as last
        // rendered.
        if(account != null && vehicle != null)
        {
            visitFetcher.requestServiceVisits(account.getUsername(), vehicle.getVinProtected(), this);
            // The request is configured first and then run, with this presenter as the callback.
            visitFetcher.runCommand();
        }
    }

    @Override
    public final void onResponse(ServiceVisitListResponse servicevisitlistresponse)
    {
        // Stores without redrawing; the status appears on the next renderStatus, such as the one
        // from onStarted.
        visitResponse = ServiceVisitUtil.latestVisit(servicevisitlistresponse);
    }

    @Override
    public final void onStarted()
    {
        renderStatus();
    }

    @Override
    public final void onFailure()
    {
        clearVisit();
    }

    @Override
    public final void onNotFound()
    {
        clearVisit();
    }

    private void renderStatus()
    {
        // This is the state after construction and after clearVisit.
        if(visitResponse == null)
        {
            view.setServiceVisitMessage(stringProvider.getString(R.string.service_visit_label_no_visit_record));
            view.showServiceVisitButtons();
            return;
        }
        ServiceAppointmentsPresenter.ServiceAppointmentsView serviceappointmentsview = view;
        String s;
        if(visitResponse.trackingStatus == null)
        {
            s = "";
        } else
        {
            // Message, a space, then the formatted date, trimmed. For example, message "In
            // service" with an unparsable timestamp gives "In service" without a trailing space.
            StringBuilder stringbuilder = (new StringBuilder()).append(StringUtils3.nullToEmpty(visitResponse.trackingStatus.message)).append(" ");
            Date date = ServiceVisitUtil.parseDate(visitResponse.trackingStatus.timestamp);
            s = stringbuilder.append(date == null ? "" : ServiceVisitUtil.createUsDateFormat().format(date)).toString().trim();
        }
        serviceappointmentsview.setServiceVisitMessage(s);
        view.hideServiceVisitButtons();
    }

    private void clearVisit()
    {
        visitResponse = null;
        renderStatus();
    }

    static 
    {
        serviceDetailsButton = R.string.service_visit_button_service_details;
    }
}
