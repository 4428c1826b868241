package unnamed;

import com.gm.gmoc.service_visit.model.PendingApprovalResponse;
import com.gm.gmoc.service_visit.model.ServiceVisitResponse;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import de.greenrobot.event.EventBus;
import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * Presenter of the service visit details: the visits come from the shared service visit manager,
 * and the helper and util read and format them for the account's region. It lists the visit's
 * line items; the customer approves or declines each item that waits for approval, and the visit
 * is read again once the answer is stored.
 */
public class ServiceVisitDetailPresenter implements ServiceVisitCallback {
    public static final String PENDING_APPROVAL = "PENDING_APPROVAL";
    public static final String APPROVED = "APPROVED";
    public static final String DECLINED = "DECLINED";

    final ServiceVisitUtil visitUtil;
    final ServiceVisitManager visitManager;
    final ServiceVisitHelper visitHelper;
    final EventBus eventBus;
    final RegionResolver regionResolver;
    private ServiceVisitResponse visit;
    private View view;

    /** The line items with their states, and the failure of an answer. */
    public interface View {
        void showLineItems(List<ServiceVisitResponse.LineItems.Item> items);

        void showApprovalFailure();
    }

    public ServiceVisitDetailPresenter(ServiceVisitUtil visitUtil, ServiceVisitManager visitManager, ServiceVisitHelper visitHelper,
            EventBus eventBus, RegionResolver regionResolver) {
        this.visitUtil = visitUtil;
        this.visitManager = visitManager;
        this.visitHelper = visitHelper;
        this.eventBus = eventBus;
        this.regionResolver = regionResolver;
    }

    public final void showVisit(ServiceVisitResponse visit, View view) {
        this.visit = visit;
        this.view = view;
        view.showLineItems(lineItems(visit));
    }

    private static List<ServiceVisitResponse.LineItems.Item> lineItems(ServiceVisitResponse visit) {
        return visit.lineItems != null && visit.lineItems.item != null ? visit.lineItems.item
                : Collections.<ServiceVisitResponse.LineItems.Item>emptyList();
    }

    /** Sends the answer to one item that waits for approval; other items are left alone. */
    public final void answer(ServiceVisitResponse.LineItems.Item item, boolean approve) {
        if (!PENDING_APPROVAL.equals(item.actionState)) {
            return;
        }
        ServiceVisitResponse.LineItems.Item answer = new ServiceVisitResponse.LineItems.Item();
        answer.id = item.id;
        answer.actionState = approve ? APPROVED : DECLINED;
        List<ServiceVisitResponse.LineItems.Item> answers = new ArrayList<>();
        answers.add(answer);
        final int visitId = visit.id;
        visitManager.submitPendingApproval(visitHelper.getCustomerId(), visitHelper.getVin(), visitId, answers,
                new Callback<PendingApprovalResponse>() {
                    @Override
                    public void success(PendingApprovalResponse response, Response httpResponse) {
                        visitManager.requestServiceVisit(visitId, ServiceVisitDetailPresenter.this);
                        visitManager.runCommand();
                    }

                    @Override
                    public void failure(RetrofitError error) {
                        if (view != null) {
                            view.showApprovalFailure();
                        }
                    }
                });
    }

    @Override
    public final void onResponse(ServiceVisitResponse response) {
        visit = response;
    }

    @Override
    public final void onStarted() {
        if (view != null) {
            view.showLineItems(lineItems(visit));
        }
    }

    @Override
    public final void onFailure() {
    }

    @Override
    public final void onNotFound() {
    }
}
