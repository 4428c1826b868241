/*
 * Builds the activate tab's view in code rather than from a layout: a vertical column holding the
 * activate message, the insurance title and an enroll text. Tapping the enroll text routes to
 * "smart-driver/showIdeTerms".
 */
package unnamed;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Smart Driver tab where the insurance discounts are activated: it offers the insurance discount
 * program, whose terms the enroll button opens.
 */
public class DiscountsActivateFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout content = new LinearLayout(inflater.getContext());
        content.setOrientation(LinearLayout.VERTICAL);
        TextView message = new TextView(inflater.getContext());
        message.setText(R.string.smart_driver_menu_discounts_activate);
        content.addView(message);
        TextView title = new TextView(inflater.getContext());
        title.setText(R.string.smart_driver_enrollment_screen_insurance_title);
        content.addView(title);
        TextView enroll = new TextView(inflater.getContext());
        enroll.setText(R.string.smart_driver_feature_card_benefits_enroll);
        // The router is looked up through BaseCardPlugin's plugin component only when the text is
        // tapped, not when the view is built.
        enroll.setOnClickListener(view -> BaseCardPlugin.getPluginComponent().getRouter().navigateTo("smart-driver/showIdeTerms"));
        content.addView(enroll);
        return content;
    }
}
