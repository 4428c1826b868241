package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.gm.gemini.model.Vehicle;
import com.gm.gemini.plugin_common_resources.InfoBlock;
import com.gm.gemini.plugin_common_resources.InfoBlockTwoLineHeader;

/**
 * Info block of one garage vehicle: its year, make and model, its VIN, its OnStar connection
 * status and a row of action buttons. Clicks on the buttons go to the subclass's listener.
 *
 * @param <L> the listener of the vehicle actions
 */
public abstract class BaseInfoBlockPresenter<L> extends InfoBlock {
    protected final Vehicle vehicle;
    private final InfoBlockTwoLineHeader header;
    private final TextView vinView;
    private final TextView onStarStatusView;
    private final InfoBlockButtons buttons;

    public BaseInfoBlockPresenter(Context context, Vehicle vehicle) {
        super(context, null);
        this.vehicle = vehicle;
        setOrientation(VERTICAL);
        this.header = new InfoBlockTwoLineHeader(context, null);
        this.header.setHeaderTopText(vehicle.getYear() + " " + vehicle.getMake());
        this.header.setHeaderBottomText(vehicle.getModel());
        this.vinView = new TextView(context);
        this.vinView.setText(vehicle.getVinProtected());
        this.onStarStatusView = new TextView(context);
        this.onStarStatusView.setText(R.string.garage_label_onstar_not_connected);
        this.buttons = new InfoBlockButtons(context, null);
        addView(this.header);
        addView(this.vinView);
        addView(this.onStarStatusView);
        addView(this.buttons);
    }

    /**
     * Receives the clicks of the action buttons; a click reports the button's id.
     */
    protected abstract InfoBlockButtonIndexListener getButtonListener();

    /**
     * Replaces the action buttons with the given ones, in the given order.
     */
    public void showButtons(InfoBlockButton... shown) {
        int[] ids = new int[shown.length];
        for (int i = 0; i < shown.length; i++) {
            ids[i] = shown[i].id;
        }
        this.buttons.clearButtons();
        this.buttons.addActionButtons(getButtonListener(), ids);
    }

    /**
     * The visibility is a View constant, e.g. View.GONE.
     */
    protected final void setVinVisibility(int visibility) {
        this.vinView.setVisibility(visibility);
    }

    protected final void setOnStarConnectionStatusVisibility(int visibility) {
        this.onStarStatusView.setVisibility(visibility);
    }

    /**
     * Drops the focus the block or one of its buttons may hold from an earlier tap.
     */
    protected final void clearInfoBlock() {
        View focused = findFocus();
        if (focused != null) {
            focused.clearFocus();
        }
    }
}
