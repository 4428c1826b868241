/*
 * Android view block for tire pressure. It inflates its layout, pads itself, binds a two-line
 * header and a tire content view, and wires itself to an injected TirePressurePresenter. The
 * presenter drives it through the TirePressureView methods. These forward icon, colours and status
 * text to the header, and pressures, images, placard text, margins and visibility to the content
 * view. Window attach and detach start and stop the presenter.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.gm.gemini.plugin_common_resources.InfoBlock;
import com.gm.gemini.plugin_common_resources.InfoBlockTwoLineHeader;
import com.gm.plugin.vehicle_status.ui.view.TirePressureContent;

public final class TirePressureInfoBlock extends InfoBlock implements TirePressurePresenter.TirePressureView {

    public TirePressureInfoBlock(Context context) {
        this(context, (byte) 0);
    }

    private TirePressureInfoBlock(Context context, byte b) {
        super(context, null);
        setOrientation(LinearLayout.VERTICAL);
        setFocusable(true);

        LayoutInflater.from(context).inflate(R.layout.tire_pressure_infoblock, this);
        setId(R.id.tirePressureInfoBlockId);
        // One pixel size from the padding dimension is used on all four sides.
        int i = getResources().getDimensionPixelSize(R.dimen.info_block_padding);
        setPadding(i, i, i, i);
        header = (InfoBlockTwoLineHeader) findViewById(R.id.tire_pressure_header);
        content = (TirePressureContent) findViewById(R.id.tire_pressure_content);
        // injects presenter
        ControllerRegistry.getInstance().register(this);
        // Unlike the efficiency block, the presenter is wired by writing its view field directly
        // rather than through an attach method.
        TirePressurePresenter tirepressurepresenter = presenter;
        tirepressurepresenter.view = this;
        // These go through presenter.view, so the assignment above must come first. The block
        // starts with the good-tires icon and its tire content GONE.
        tirepressurepresenter.view.setIcon(R.drawable.icon_tires_good);
        tirepressurepresenter.view.setTireContentVisibility(false);
    }

    private InfoBlockTwoLineHeader header;
    private TirePressureContent content;
    public TirePressurePresenter presenter;

    @Override
    protected final void onAttachedToWindow() {
        super.onAttachedToWindow();
        presenter.start();
    }

    @Override
    protected final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        presenter.stop();
    }

    public final CriticalDiagnostic.DiagnosticType getCriticalDiagnosticType() {
        return CriticalDiagnostic.DiagnosticType.TIRE_PRESSURE;
    }

    @Override
    public final void setIcon(int i) {
        header.setIcon(i);
    }

    @Override
    public final void setIconBackgroundColorRes(int i) {
        header.setIconBackgroundColorRes(i);
    }

    @Override
    public final void setIconForegroundColorRes(int i) {
        header.setIconForegroundColorRes(i);
    }

    @Override
    public final void setDynamicText(int i) {
        header.setHeaderBottomTextRes(i);
    }

    @Override
    public final void setTirePressures(String[] as) {
        content.setTirePressures(as);
    }

    @Override
    public final void setTireImages(int ai[]) {
        content.setTireImages(ai);
    }

    @Override
    public final void setTirePressureContentDescription(String as[]) {
        content.setTirePressureContentDescription(as);
    }

    @Override
    public final void setPlacardText(String s) {
        content.setPlacardText(s);
    }

    @Override
    public final void setPlacardTextContentDescription(String s) {
        content.setPlacardTextViewContentDescription(s);
    }

    @Override
    public final void setFrontLeftMargins(int i, int j) {
        // tireViews index 0 is front left, 1 front right, 2 rear left and 3 rear right, so the
        // array needs at least four entries. Each corner puts its two values in a different pair
        // of the four setMargins slots and zero in the others.
        content.tireViews[0].setMargins(0, i, j, 0);
    }

    @Override
    public final void setFrontRightMargins(int i, int j) {
        content.tireViews[1].setMargins(0, 0, i, j);
    }

    @Override
    public final void setRearLeftMargins(int i, int j) {
        content.tireViews[2].setMargins(i, j, 0, 0);
    }

    @Override
    public final void setRearRightMargins(int i, int j) {
        content.tireViews[3].setMargins(i, 0, 0, j);
    }

    @Override
    public final void setTireContentVisibility(boolean flag) {
        // False uses GONE, so the content takes no layout space.
        content.setVisibility(flag ? View.VISIBLE : View.GONE);
    }

    @Override
    public final void showContent() {
        // Shows both halves of the content but leaves the content view's own visibility as
        // setTireContentVisibility set it.
        content.upperContent.setVisibility(View.VISIBLE);
        content.lowerContent.setVisibility(View.VISIBLE);
    }
}
