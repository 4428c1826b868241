/*
 * Presenter for the tire-pressure block. On start and on bus events from the base class, it
 * chooses between a refreshing state, a not-available state with dashes, or handing its view to a
 * controller from ControllerRegistry. Without a vehicle reference it caches primary and secondary
 * text from the status source and checks whether any tire data exists. With a vehicle reference it
 * goes straight to the primary controller. stop unregisters and clears the cached texts.
 */
package unnamed;

import com.gm.gemini.model.DiagnosticElementMessage;
import com.gm.gemini.model.DiagnosticsElementKey;

public final class TirePressurePresenter extends BaseStatusPresenter {

    private final VehicleStatusSource statusSource;
    private final DiagnosticsReader reader;
    private final ConnectionState connectionState;
    private String primaryText;
    private String secondaryText;
    /**
     * Set directly by TirePressureInfoBlock's constructor. update dereferences it, so it must be
     * set before start.
     */
    TirePressureView view;

    public TirePressurePresenter(EventDispatcher eventbus, VehicleStatusSource vehiclestatussource, ThemeResolver themeresolver, DiagnosticsReader diagnosticsreader, ConnectionState connectionstate) {
        super(eventbus);
        statusSource = vehiclestatussource;
        reader = diagnosticsreader;
        connectionState = connectionstate;
        // Overwrites the static TiresOkay colour with the theme's brand accent, so every user of
        // that status sees the change.
        InfoBlockColors.Status.TiresOkay.color = themeresolver.resolveColor(R.attr.brandAccent, false);
    }

    public final void start() {
        eventBus.register(this);
        update();
    }

    public final void stop() {
        eventBus.unregister(this);
        // Cleared so the next update without a vehicle reference reads them again.
        primaryText = null;
        secondaryText = null;
    }

    @Override
    public final void update() {
        if (!statusSource.vehicleRef.isPresent()) {
            primaryText = statusSource.getPrimaryText();
            secondaryText = statusSource.getSecondaryText();
        }
        boolean flag;
        // Content halves are shown whenever connected, before the in-progress check, so they stay
        // visible during a refresh.
        if (connectionState.isConnected()) {
            view.showContent();
        }
        // A running refresh takes precedence over everything below: refreshing colours,
        // please-wait text and no controller attach.
        if (reader.isDiagnosticsInProgress()) {
            view.setIconBackgroundColorRes(R.color.refreshing_info_block_icon_background);
            view.setIconForegroundColorRes(R.color.refreshing_info_block_icon_foreground);
            view.setDynamicText(R.string.global_dynamic_text_please_wait);
            return;
        }
        if (!statusSource.vehicleRef.isPresent()) {
            boolean flag1;
            // When every message is UNKNOWN, the status still counts as usable if at least one
            // pressure key has a value. Any other mix of messages is usable outright.
            if (statusSource.status.allMessagesEqual(DiagnosticElementMessage.UNKNOWN)) {
                // all messages unknown: still usable if any tire reports a value
                Object obj = statusSource.status;
                DiagnosticsElementKey adiagnosticselementkey[] = TirePressureStatus.PRESSURE_VALUE_KEYS;
                int j = adiagnosticselementkey.length;
                int k = 0;
                // Linear scan over PRESSURE_VALUE_KEYS; an empty key array leaves flag1 false.
                do {
                    flag1 = false;
                    if (k >= j) {
                        break;
                    }
                    DiagnosticsElementKey diagnosticselementkey = adiagnosticselementkey[k];
                    if (((TirePressureStatus) (obj)).diagnostics.hasValue(diagnosticselementkey)) {
                        flag1 = true;
                        break;
                    }
                    k++;
                } while (true);
            } else
            {
                flag1 = true;
            }
            // No usable data: not-available colours and dashes, and the method returns before any
            // controller receives the view.
            if (!flag1) {
                view.setIconBackgroundColorRes(R.color.not_available_info_block_icon_background);
                view.setIconForegroundColorRes(R.color.not_available_info_block_icon_foreground);
                view.setDynamicText(R.string.global_dynamic_dashes);
                return;
            }
        }
        if (statusSource.vehicleRef.isPresent()) {
            flag = true;
        } else {
            flag = false;
        }
        ControllerComponent controllercomponent = ControllerRegistry.getInstance();
        (flag ? controllercomponent.getPrimary() : controllercomponent.getSecondary()).attach(view);
    }

    public static interface TirePressureView {

        public abstract void showContent();

        public abstract void setFrontLeftMargins(int i, int j);

        public abstract void setFrontRightMargins(int i, int j);

        public abstract void setRearLeftMargins(int i, int j);

        public abstract void setRearRightMargins(int i, int j);

        public abstract void setDynamicText(int i);

        public abstract void setIcon(int i);

        public abstract void setIconBackgroundColorRes(int i);

        public abstract void setIconForegroundColorRes(int i);

        public abstract void setPlacardText(String s);

        public abstract void setPlacardTextContentDescription(String s);

        public abstract void setTireContentVisibility(boolean flag);

        public abstract void setTireImages(int ai[]);

        public abstract void setTirePressureContentDescription(String as[]);

        public abstract void setTirePressures(String as[]);
    }

}
