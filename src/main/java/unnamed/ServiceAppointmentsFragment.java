/*
 * Renders the service appointments landing screen and acts as the view for
 * ServiceAppointmentsPresenter, passing lifecycle events on to it. onStart injects dependencies
 * and attaches this fragment to the presenter and its visit presenter. onResume then checks
 * connectivity and starts the appointment query, whose results come back to the presenter. It also
 * fills the maintenance section and sets the header's warning colours and text. Widgets are looked
 * up in onCreateView, so the view methods that touch them assume that has run.
 */
package unnamed;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.gm.gemini.plugin_common_resources.InfoBlockSingleLineHeader;
import com.gm.gemini.plugin_common_resources.VerticalInfoBlockButtons;
import com.gm.plugin.schedule_service.appointments.ServiceAppointment;
import com.gm.plugin.schedule_service.appointments.services.ServiceAppointmentQueryAPI;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;

public class ServiceAppointmentsFragment extends Fragment
    implements ServiceAppointmentsPresenter.ServiceAppointmentsView
{

    private InfoBlockSingleLineHeader header;
    private TextView contentText;
    private RecyclerView appointmentsRecycler;
    private View appointmentsContainer;
    private View maintenanceContainer;
    private TextView noAppointmentsText;
    private InfoBlockButtonContainer appointmentButtons;
    private InfoBlockButtonContainer serviceVisitButtons;
    private VerticalInfoBlockButtons maintenanceButtons;
    private View serviceVisitContainer;
    private TextView serviceVisitText;
    private ProgressDialog progressDialog;
    /**
     * Filled by injection in onStart; onResume reads its package fields directly.
     */
    public ServiceAppointmentsPresenter presenter;
    public Navigator navigator;

    @Override
    public final void showProgress()
    {
        // The dialog is created once, on the first call made while an activity is attached, and
        // reused afterwards.
        if(progressDialog == null && getActivity() != null)
        {
            progressDialog = new ProgressDialog(getActivity());
            progressDialog.setMessage(getActivity().getString(R.string.global_dynamic_text_please_wait));
        }
        if(!progressDialog.isShowing())
            progressDialog.show();
    }

    @Override
    public final void hideProgress()
    {
        // Does nothing when no dialog was created or it is already hidden.
        if(progressDialog != null && progressDialog.isShowing())
            progressDialog.dismiss();
    }

    @Override
    public final void showErrorMessage(int i)
    {
        String s = getString(i);
        // A single-button dialog with the resolved message and an OK label.
        DialogBuilder.createPositiveDialog(getContext(), s, getString(R.string.global_dialog_ok)).show();
    }

    @Override
    public void onCreate(Bundle bundle)
    {
        super.onCreate(bundle);
        // The screen view is tracked once per fragment creation, not on every resume.
        MessengerAnalytics.trackScreen(R.string.analytics_screen_view_service_appointments);
    }

    @Override
    public View onCreateView(LayoutInflater layoutinflater, ViewGroup viewgroup, Bundle bundle)
    {
        View view = layoutinflater.inflate(R.layout.fragment_service_appointments_landing, viewgroup, false);
        header = (InfoBlockSingleLineHeader)view.findViewById(R.id.scheduleServiceHeader);
        contentText = (TextView)view.findViewById(R.id.scheduleServiceContent);
        appointmentsContainer = view.findViewById(R.id.appointmentsContainer);
        appointmentsRecycler = (RecyclerView)view.findViewById(R.id.appointmentsRecycleView);
        noAppointmentsText = (TextView)view.findViewById(R.id.noAppointmentsMessage);
        appointmentButtons = (InfoBlockButtonContainer)view.findViewById(R.id.appointmentButtons);
        serviceVisitText = (TextView)view.findViewById(R.id.serviceVisitMessage);
        serviceVisitButtons = (InfoBlockButtonContainer)view.findViewById(R.id.serviceVisitButtons);
        serviceVisitContainer = view.findViewById(R.id.serviceVisitContainer);
        maintenanceContainer = view.findViewById(R.id.requiredMaintenanceContainer);
        maintenanceButtons = (VerticalInfoBlockButtons)view.findViewById(R.id.maintenanceButtons);
        // The list is not reversed.
        appointmentsRecycler.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        return view;
    }

    @Override
    public final void clearAppointments()
    {
        // Hides the list; showAppointments later sets a new adapter and makes the list visible
        // again.
        appointmentsRecycler.removeAllViews();
        appointmentsRecycler.setVisibility(View.GONE);
    }

    @Override
    public final void showNoAppointmentsMessage(String s)
    {
        noAppointmentsText.setText(s);
    }

    @Override
    public void onResume()
    {
        super.onResume();
        ServiceAppointmentsPresenter presenter1 = presenter;
        // The request-appointment button is rebuilt on every resume, with the presenter as its
        // click listener.
        presenter1.view.setAppointmentButtons(presenter1, R.string.schedule_service_button_request_appointment);
        // When offline, the code shows the empty state and an error, then dismisses the
        // navigator. It sends no query.
        if(presenter1.connectivity.isNetworkConnected())
        {
            // Visits are fetched whenever the device is online, even without a customer ID.
            presenter1.visitPresenter.fetchVisits();
            // A blank customer ID, including the empty string returned when there is no account,
            // hides the appointments section and skips the query.
            if(StringUtils3.isBlank(presenter1.getCustomerId()))
            {
                presenter1.view.hideAppointmentsContainer();
            } else
            {
                presenter1.view.showAppointmentsContainer();
                Date date = new Date();
                // Today's date in year-month-day form; Locale.US keeps the output independent of
                // the device locale.
                SimpleDateFormat simpledateformat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
                String s = simpledateformat.format(date);
                // The contact-dealer text shows while the query runs; the presenter's onCompleted
                // replaces it with the list or the empty message.
                presenter1.showContactDealer();
                // Progress stays up until the presenter's onCompleted or onError hides it.
                presenter1.view.showProgress();
                RestAdapterFactory2 restadapterfactory2 = presenter1.restAdapterFactory;
                String s1 = StringUtils3.nullToEmpty(presenter1.getCustomerId());
                String s2 = presenter1.endpointProvider.getEndpoint();
                ServiceAppointmentQueryAPI serviceappointmentqueryapi = restadapterfactory2.createRestAdapter(s2).create(ServiceAppointmentQueryAPI.class);
                // The query runs on subscribeScheduler and delivers on observeScheduler. The
                // presenter, as subscriber, gets each response in onNext and the end in
                // onCompleted or onError.
                serviceappointmentqueryapi.queryServiceLane(s1, s).subscribeOn(restadapterfactory2.subscribeScheduler).observeOn(restadapterfactory2.observeScheduler).subscribe(presenter1);
            }
        } else
        {
            presenter1.showNoAppointments();
            presenter1.view.showErrorMessage(R.string.label_error_705_2);
            presenter1.navigator.dismiss();
        }
        // Maintenance section visibility is decided independently of connectivity.
        if(presenter1.maintenanceChecker.isEligible())
        {
            presenter1.view.showMaintenanceContainer();
            presenter1.view.setMaintenanceButtons(presenter1, R.string.view_maintenance_button_label);
        } else
        {
            presenter1.view.hideMaintenanceContainer();
        }
        // With no info blocks to show, the header colours and content text are left as they were.
        if(presenter1.infoBlockState.hasInfoBlocksToShow())
        {
            ServiceAppointmentsPresenter.ServiceAppointmentsView view = presenter1.view;
            InfoBlockManager warningState = presenter1.infoBlockState;
            // Red icon for urgent alerts, yellow for remaining ones, none otherwise
            int backgroundColor = warningState.hasRedAlert() ? R.color.red_warning_info_block_icon_background
                    : warningState.tertiaryBlocks.hasAlerts() ? R.color.yellow_warning_info_block_icon_background : 0;
            int foregroundColor = 0;
            // The foreground follows the same choice as the background. For example, tertiary
            // alerts with no red alert give both yellow resources, and neither gives 0 for both.
            if(presenter1.infoBlockState.hasRedAlert())
                foregroundColor = R.color.red_warning_info_block_icon_foreground;
            else if(presenter1.infoBlockState.tertiaryBlocks.hasAlerts())
                foregroundColor = R.color.yellow_warning_info_block_icon_foreground;
            view.setWarningIconColors(backgroundColor, foregroundColor);
            presenter1.updateInfoBlock();
            InfoBlockManager infoblockmanager = presenter1.infoBlockState;
            InfoBlockSeenTracker infoblockseentracker = infoblockmanager.seenTracker;
            // Collected in a HashSet so an ID present in more than one group is passed once;
            // recording happens after the content text is updated.
            HashSet hashset = new HashSet(infoblockmanager.primaryBlocks.getIds());
            hashset.addAll(infoblockmanager.secondaryBlocks.getIds());
            hashset.addAll(infoblockmanager.tertiaryBlocks.getIds());
            infoblockseentracker.recordSeen("InfoBlock", hashset);
            return;
        } else
        {
            return;
        }
    }

    @Override
    public void onStart()
    {
        super.onStart();
        // Injection comes first, because presenter is null until this call fills it.
        ScheduleServiceCard.getComponent().injectAppointmentsFragment(this);
        // presenter.view is needed by every presenter callback and by onResume. attachView sets
        // the visit presenter's own view and renders its status immediately, before
        // loadVisitStatus decides whether the section is shown.
        presenter.view = this;
        presenter.visitPresenter.attachView(this);
        presenter.visitPresenter.loadVisitStatus();
    }

    @Override
    public final void showAppointments(List<ServiceAppointment> list)
    {
        // Each call builds a new adapter over the given list with the presenter, then clears the
        // empty-state text.
        AppointmentsAdapter adapter = new AppointmentsAdapter(list, presenter);
        appointmentsRecycler.removeAllViews();
        appointmentsRecycler.setAdapter(adapter);
        appointmentsRecycler.setVisibility(View.VISIBLE);
        noAppointmentsText.setText("");
    }

    @Override
    public final void openAppointmentDetail(ServiceAppointment serviceappointment)
    {
        Bundle bundle = new Bundle();
        // The appointment travels as a Parcelable under "serviceAppointment" to the detail route.
        bundle.putParcelable("serviceAppointment", serviceappointment);
        NavigationRequest.Builder builder = (new NavigationRequest.Builder()).setRoute("service-appointment-detail/show");
        builder.extras = bundle;
        NavigationRequest navigationrequest = builder.build();
        navigator.navigate(navigationrequest);
    }

    @Override
    public final void showServiceVisitContainer()
    {
        serviceVisitContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public final void hideServiceVisitContainer()
    {
        serviceVisitContainer.setVisibility(View.GONE);
    }

    @Override
    public final void hideAppointmentsContainer()
    {
        appointmentsContainer.setVisibility(View.GONE);
    }

    @Override
    public final void showAppointmentsContainer()
    {
        appointmentsContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public final void showServiceVisitButtons()
    {
        serviceVisitButtons.disableAllButtons();
    }

    @Override
    public final void hideServiceVisitButtons()
    {
        serviceVisitButtons.enableAllButtons();
    }

    @Override
    public final void setServiceVisitMessage(String s)
    {
        serviceVisitText.setText(s);
    }

    @Override
    public final void setServiceVisitButtons(InfoBlockButtonIndexListener infoblockbuttonindexlistener, int i)
    {
        serviceVisitButtons.removeAllViews();
        // Each button setter clears old buttons first, so repeated resumes do not stack
        // duplicates; the presenters compare click IDs against the same resource IDs passed here.
        serviceVisitButtons.addActionButtons(infoblockbuttonindexlistener, new int[] {
            i
        });
    }

    @Override
    public final void setAppointmentButtons(InfoBlockButtonIndexListener infoblockbuttonindexlistener, int i)
    {
        appointmentButtons.clearButtons();
        appointmentButtons.addActionButtons(infoblockbuttonindexlistener, new int[] {
            i
        });
    }

    @Override
    public final void showMaintenanceContainer()
    {
        maintenanceContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public final void hideMaintenanceContainer()
    {
        maintenanceContainer.setVisibility(View.GONE);
    }

    @Override
    public final void setMaintenanceButtons(InfoBlockButtonIndexListener infoblockbuttonindexlistener, int i)
    {
        maintenanceButtons.clearButtons();
        maintenanceButtons.addActionButtons(infoblockbuttonindexlistener, new int[] {
            i
        });
    }

    @Override
    public final void setWarningIconColors(int i, int j)
    {
        // Both arguments are colour resource IDs; onResume passes 0 for both when there is no red
        // or tertiary alert.
        header.setIconBackgroundColorRes(i);
        header.setIconForegroundColorRes(j);
    }

    @Override
    public final void setContentText(String s)
    {
        contentText.setText(s);
    }
}
