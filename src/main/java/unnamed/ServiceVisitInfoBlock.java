/*
 * A fragment that shows the current vehicle's latest service visit, or a message that there is
 * none. Once the view exists it attaches itself to the presenter, which calls back with showVisit
 * or showNoVisit, and it detaches before the view is torn down. A found visit goes to both the
 * status tracker and the details view, each through its own presenter.
 */
package unnamed;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.gm.gmoc.service_visit.model.ServiceVisitResponse;
import com.gm.plugin.servicevisit.ui.fullscreen.detailview.ServiceVisitDetailDataView;
import com.gm.plugin.servicevisit.ui.fullscreen.statusTracker.ServiceVisitStatusTrackerInfoBlock;

/**
 * The service visit screen ("servicevisit/show"): the current vehicle's latest visit with its status
 * tracker and its line items. The plugin's component gives it its formatter and presenter when it
 * is created.
 */
public class ServiceVisitInfoBlock extends Fragment implements ServiceVisitInfoBlockPresenter.View {
    public StringFormatter formatter;
    public ServiceVisitInfoBlockPresenter presenter;
    private TextView message;
    private ServiceVisitStatusTrackerInfoBlock tracker;
    private ServiceVisitDetailDataView details;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection runs here, before onCreateView and onViewCreated, so the presenter is set by
        // the time attachView is called.
        ServiceVisitPlugin.getComponent().inject19(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_service_visit, container, false);
        message = (TextView) view.findViewById(R.id.serviceVisitMessage);
        tracker = (ServiceVisitStatusTrackerInfoBlock) view.findViewById(R.id.serviceVisitStatusTracker);
        details = (ServiceVisitDetailDataView) view.findViewById(R.id.serviceVisitDetails);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Attaching only after onCreateView ensures the three child views are already looked up,
        // because attachView loads the visit and may call showNoVisit right away.
        presenter.attachView(this);
    }

    @Override
    public void onDestroyView() {
        // Detaching before the superclass tears down the view stops later presenter callbacks from
        // reaching views that are gone.
        presenter.detachView();
        super.onDestroyView();
    }

    @Override
    public void showVisit(ServiceVisitResponse visit) {
        // This is the exact reverse of showNoVisit: the message is hidden and both panels are
        // shown.
        message.setVisibility(View.GONE);
        tracker.setVisibility(View.VISIBLE);
        details.setVisibility(View.VISIBLE);
        tracker.presenter.showVisit(visit, tracker);
        details.presenter.showVisit(visit, details);
    }

    @Override
    public void showNoVisit() {
        message.setText(R.string.service_visit_label_no_visit_record);
        message.setVisibility(View.VISIBLE);
        tracker.setVisibility(View.GONE);
        details.setVisibility(View.GONE);
    }
}
