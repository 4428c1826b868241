/*
 * Drives the appointments landing screen. It turns the service-lane query response into a list of
 * scheduled appointments, sorts and shows that list, and handles the landing's buttons. As the
 * query's subscriber, onNext rebuilds the shared appointment list, then onCompleted or onError
 * updates the view and hides progress. The fragment reads its package fields directly in onResume,
 * and the view field must be set before any callback arrives.
 */
package unnamed;

import com.gm.gemini.model.Account;
import com.gm.gemini.model.Vehicle;
import com.gm.gmoc.dealer.Dealer;
import com.gm.plugin.schedule_service.appointments.ServiceAppointment;
import com.gm.plugin.schedule_service.model.Dealership;
import com.gm.plugin.schedule_service.model.ServiceLaneVisit;
import com.gm.plugin.schedule_service.model.VisitsWrapper;
import com.gm.plugin.schedule_service.model.VisitsWrapperResponse;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public final class ServiceAppointmentsPresenter extends Subscriber2
    implements InfoBlockButtonIndexListener, AppointmentSelectListener
{
    ServiceAppointmentsView view;
    final Navigator navigator;
    final InfoBlockManager infoBlockState;
    final MaintenanceChecker maintenanceChecker;
    final ServiceVisitContract visitPresenter;
    final RestAdapterFactory2 restAdapterFactory;
    final LoginState connectivity;
    final Config endpointProvider;
    private final AccountManager accountProvider;
    private final FavoriteDealersImpl dealerProvider;
    private final StringResolver stringProvider;
    /**
     * Shared list that onNext refills and onCompleted sorts; the same object is handed to the
     * view.
     */
    private final ServiceAppointmentList appointmentList;

    @Override
    public final void onNext(Object obj)
    {
        VisitsWrapperResponse visitswrapperresponse = (VisitsWrapperResponse)obj;
        ServiceAppointmentList serviceappointmentlist = appointmentList;
        List<VisitsWrapper> visitswrappers = visitswrapperresponse.getVisitsWrapper();
        // Each response replaces earlier contents rather than adding to them.
        serviceappointmentlist.clear();
        for(VisitsWrapper visitswrapper : visitswrappers)
        {
            ServiceLaneVisit servicelanevisit = visitswrapper.getServiceLaneVisit();
            Dealership dealership = visitswrapper.getDealership();
            // Entries missing the visit or the dealership are skipped, as are appointments whose
            // status is null or not exactly "SCHEDULED".
            if(servicelanevisit == null || dealership == null)
                continue;
            ServiceAppointment serviceappointment = new ServiceAppointment(servicelanevisit, dealership);
            if(serviceappointment.status != null && serviceappointment.status.equals("SCHEDULED"))
                serviceappointmentlist.add(serviceappointment);
        }

    }

    public ServiceAppointmentsPresenter(Navigator navigator1, AccountManager accountmanager, Config config, RestAdapterFactory2 restadapterfactory2, FavoriteDealersImpl favoritedealersimpl, StringResolver stringresolver,
            LoginState loginstate, ServiceAppointmentList serviceappointmentlist, ServiceVisitContract servicevisitcontract, MaintenanceChecker maintenancechecker, InfoBlockManager infoblockmanager)
    {
        navigator = navigator1;
        accountProvider = accountmanager;
        stringProvider = stringresolver;
        appointmentList = serviceappointmentlist;
        endpointProvider = config;
        connectivity = loginstate;
        dealerProvider = favoritedealersimpl;
        restAdapterFactory = restadapterfactory2;
        visitPresenter = servicevisitcontract;
        maintenanceChecker = maintenancechecker;
        infoBlockState = infoblockmanager;
    }

    final void updateInfoBlock()
    {
        // The text is rebuilt from the current info-block state on each call.
        view.setContentText(describeInfoBlocks(infoBlockState));
    }

    /**
     * The recommendations as the landing lists them: their count with the make-appointment label,
     * then a bullet line for each title.
     */
    static String describeInfoBlocks(InfoBlockManager titleState)
    {
        StringBuilder stringbuilder = new StringBuilder();
        // countAlerts is compared with 1 to choose the singular or plural text; the plural form
        // takes the count as its format argument, and the make-appointment label follows after a
        // space.
        stringbuilder.append((titleState.countAlerts() == 1 ? titleState.host.getString(R.string.service_recommendation_infoblock_one_recommendation)
                : titleState.host.getString(R.string.service_recommendation_infoblock_multiple_recommendations,
                new String[] {Integer.toString(titleState.countAlerts())})) + " " + titleState.host.getString(R.string.schedule_service_label_make_an_appointment));
        InfoBlockManager infoblockmanager = titleState;
        ArrayList arraylist = new ArrayList(infoblockmanager.primaryBlocks.getTitles());
        arraylist.addAll(infoblockmanager.secondaryBlocks.getTitles());
        arraylist.addAll(infoblockmanager.tertiaryBlocks.getTitles());
        // Titles go in primary, secondary, then tertiary order. For example, titles A and B give
        // the header text followed by "\n• A\n• B".
        for(Iterator iterator = arraylist.iterator(); iterator.hasNext(); stringbuilder.append((String)iterator.next()))
            stringbuilder.append("\n\u2022 ");

        return stringbuilder.toString();
    }

    final String getCustomerId()
    {
        String s = "";
        Account account = accountProvider.getAccount();
        // Stays "" when there is no account; the account's value may still be blank, which the
        // fragment checks with isBlank.
        if(account != null)
            s = account.getGlobalCustomerIdNumber();
        return s;
    }

    @Override
    public final void infoBlockButtonClicked(int i)
    {
        // A preferred dealer with a valid BAC goes straight to scheduling; otherwise the user is
        // sent to dealer lookup first.
        if(i == R.string.schedule_service_button_request_appointment)
        {
            Dealer dealer = dealerProvider.getPreferredDealer();
            if(dealerProvider.hasValidBac(dealer))
            {
                navigator.navigateTo("scheduleService/show");
                return;
            } else
            {
                navigator.navigateTo("dealer-locate/show");
                return;
            }
        }
        // Any other ID is ignored.
        if(i == R.string.view_maintenance_button_label)
            navigator.navigateTo("retrieve-maintenance-input/show");
    }

    @Override
    public final void onAppointmentSelected(ServiceAppointment serviceappointment)
    {
        view.openAppointmentDetail(serviceappointment);
    }

    @Override
    public final void onCompleted()
    {
        if(appointmentList.isEmpty())
        {
            showNoAppointments();
        } else
        {
            // Two sorts run in sequence, by date and then by VIN. Because Collections.sort is
            // stable, the VIN sort moves the current vehicle's appointments ahead while both
            // groups keep their date order. For example, date-ordered A (other), B (current), C
            // (current) end as B, C, A.
            Collections.sort(appointmentList, new AppointmentDateComparator());
            String s = "";
            // Without a current vehicle, the VIN to match is "".
            Vehicle vehicle = accountProvider.getCurrentVehicle();
            if(vehicle != null)
                s = vehicle.getVinProtected();
            Collections.sort(appointmentList, new VinAppointmentComparator(s));
            view.showAppointments(appointmentList);
            // Once a list is shown, the empty-state text is replaced by the contact-dealer line.
            showContactDealer();
        }
        // Progress is hidden for both the empty and the non-empty outcome.
        view.hideProgress();
    }

    @Override
    public final void onError(Throwable throwable)
    {
        // A failed query clears any earlier list, shows the empty state and opens an error dialog.
        view.hideProgress();
        showNoAppointments();
        view.showErrorMessage(R.string.schedule_service_retrieve_appointment_failure);
    }

    final void showNoAppointments()
    {
        // Two lines, no-appointments then contact-dealer, joined by a newline.
        String s = stringProvider.getString(R.string.schedule_service_label_no_scheduled_appointments) + "\n" + stringProvider.getString(R.string.schedule_service_label_appointment_contact_dealer);
        view.clearAppointments();
        view.showNoAppointmentsMessage(s);
    }

    final void showContactDealer()
    {
        String s = stringProvider.getString(R.string.schedule_service_label_appointment_contact_dealer);
        view.showNoAppointmentsMessage(s);
    }

    /**
     * View contract implemented by ServiceAppointmentsFragment; the visit presenter also writes to
     * it through the service-visit methods.
     */
    public static interface ServiceAppointmentsView
    {

        public abstract void clearAppointments();

        public abstract void hideAppointmentsContainer();

        public abstract void hideProgress();

        public abstract void hideServiceVisitButtons();

        public abstract void hideServiceVisitContainer();

        public abstract void openAppointmentDetail(ServiceAppointment serviceappointment);

        public abstract void setAppointmentButtons(InfoBlockButtonIndexListener infoblockbuttonindexlistener, int i);

        public abstract void setContentText(String s);

        public abstract void setMaintenanceButtons(InfoBlockButtonIndexListener infoblockbuttonindexlistener, int i);

        public abstract void setServiceVisitButtons(InfoBlockButtonIndexListener infoblockbuttonindexlistener, int i);

        public abstract void setServiceVisitMessage(String s);

        public abstract void setWarningIconColors(int i, int j);

        public abstract void showAppointments(List<ServiceAppointment> list);

        public abstract void showAppointmentsContainer();

        public abstract void showErrorMessage(int i);

        public abstract void showMaintenanceContainer();

        public abstract void hideMaintenanceContainer();

        public abstract void showNoAppointmentsMessage(String s);

        public abstract void showProgress();

        public abstract void showServiceVisitButtons();

        public abstract void showServiceVisitContainer();
    }

}
