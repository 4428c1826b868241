/*
 * Builds a vertical root holding one InfoBlockButtons with four entries and registers this
 * fragment as their listener. A tap comes back through infoBlockButtonClicked as the entry's label
 * id, which is matched against the same four constants to choose an app info route.
 */
package unnamed;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

/**
 * The communication preferences of app info: links to the theft alert, data usage, insurance
 * discount and advanced diagnostics notification settings.
 */
public class CommunicationPreferencesFragment extends Fragment implements InfoBlockButtonIndexListener {

    /**
     * These constants are both the labels and the click indices, so the handler compares against
     * exactly the values given to addListButtons.
     */
    static final int theftLabel = R.string.communication_label_theft_notification;
    static final int dataLabel = R.string.communication_label_data;
    static final int ideLabel = R.string.communication_label_ide_notifications;
    static final int diagnosticsLabel = R.string.communication_label_advanced_diagnostics;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(inflater.getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        // Built in code, so no attribute set is passed.
        InfoBlockButtons buttons = new InfoBlockButtons(inflater.getContext(), null);
        // The order of the arguments sets the order in which the entries are shown.
        buttons.addListButtons(this, theftLabel, dataLabel, ideLabel, diagnosticsLabel);
        root.addView(buttons);
        return root;
    }

    /**
     * The index is the label of the tapped entry; each label opens its settings screen.
     */
    @Override
    public final void infoBlockButtonClicked(int index) {
        // The router is fetched from the plugin component on every tap rather than kept in a
        // field.
        Navigator navigator = BaseCardPlugin.getPluginComponent().getRouter();
        if (index == theftLabel) {
            navigator.navigate("appinfo/showTheftNotifications");
        } else if (index == dataLabel) {
            navigator.navigate("appinfo/showWifiDataNotifications");
        } else if (index == ideLabel) {
            navigator.navigate("appinfo/showIdeNotifications");
        } else if (index == diagnosticsLabel) {
            // An index that matches none of the four labels does nothing.
            navigator.navigate("appinfo/showAdvancedDiagnostics");
        }
    }
}
