/*
 * Renders the presenter's line items as rows built in code and sends Approve and Decline taps back
 * through presenter.answer. showLineItems rebuilds the whole block on each call: a title, then one
 * row per item. Each item's actionState picks its state label and whether the two buttons appear.
 */
package com.gm.plugin.servicevisit.ui.fullscreen.detailview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.gm.gemini.plugin_common_resources.InfoBlock;
import com.gm.gmoc.service_visit.model.ServiceVisitResponse;

import java.util.List;

import unnamed.R;
import unnamed.ServiceVisitDetailPresenter;
import unnamed.ServiceVisitPlugin;

/**
 * Info block with the details of the vehicle's current service visit. Injection needs the
 * service visit plugin's component to exist. Each line item shows its description, price and
 * state; an item that waits for approval has Approve and Decline buttons.
 */
public class ServiceVisitDetailDataView extends InfoBlock implements ServiceVisitDetailPresenter.View {
    /**
     * Filled by the injection in the constructor; the buttons read it only when tapped.
     */
    public ServiceVisitDetailPresenter presenter;

    public ServiceVisitDetailDataView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        ServiceVisitPlugin.getComponent().inject21(this);
    }

    @Override
    public void showLineItems(List<ServiceVisitResponse.LineItems.Item> items) {
        // Clearing first makes each call replace the rows rather than append to them; an empty
        // list leaves only the title.
        removeAllViews();
        Context context = getContext();
        TextView title = new TextView(context);
        title.setText(R.string.service_visit_label_line_items);
        addView(title);
        for (final ServiceVisitResponse.LineItems.Item item : items) {
            LinearLayout row = new LinearLayout(context);
            row.setOrientation(VERTICAL);
            TextView description = new TextView(context);
            // The format string takes the description and the price as its two arguments.
            description.setText(context.getString(R.string.service_visit_label_line_item, item.description, item.price));
            row.addView(description);
            TextView state = new TextView(context);
            state.setText(stateText(item.actionState));
            row.addView(state);
            // Only items pending approval get buttons, Approve above Decline.
            if (ServiceVisitDetailPresenter.PENDING_APPROVAL.equals(item.actionState)) {
                row.addView(button(R.string.service_visit_button_approve, item, true));
                row.addView(button(R.string.service_visit_button_decline, item, false));
            }
            addView(row);
        }
    }

    /**
     * The item and the choice are captured per button, so each tap answers for its own item.
     */
    private Button button(int text, final ServiceVisitResponse.LineItems.Item item, final boolean approve) {
        Button button = new Button(getContext());
        button.setText(text);
        button.setOnClickListener(view -> presenter.answer(item, approve));
        return button;
    }

    /**
     * Any state other than approved or declined, including null or an unknown value, shows the
     * pending approval label.
     */
    private int stateText(String actionState) {
        if (ServiceVisitDetailPresenter.APPROVED.equals(actionState)) {
            return R.string.service_visit_label_approved;
        }
        if (ServiceVisitDetailPresenter.DECLINED.equals(actionState)) {
            return R.string.service_visit_label_declined;
        }
        return R.string.service_visit_label_pending_approval;
    }

    @Override
    public void showApprovalFailure() {
        // Shows only a toast; the rows and their buttons stay as they were.
        Toast.makeText(getContext(), R.string.service_visit_approval_failure, Toast.LENGTH_LONG).show();
    }
}
