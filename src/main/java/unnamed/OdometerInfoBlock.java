/*
 * Info block view that shows the odometer text in a two-line header with optional tabs, and serves
 * as the view for OdometerPresenter. The constructor inflates the layout, looks up the header and
 * tabs, injects the presenter and calls setView, which sets up the tabs and runs a first update.
 * Picking a tab stores it in the presenter and re-shows the dynamic text. Attaching registers the
 * presenter for events and detaching unregisters it.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.gm.gemini.plugin_common_resources.InfoBlock;
import com.gm.gemini.plugin_common_resources.InfoBlockTabs;
import com.gm.gemini.plugin_common_resources.InfoBlockTwoLineHeader;

public final class OdometerInfoBlock extends InfoBlock implements OdometerPresenter.OdometerView {
    public OdometerPresenter presenter;
    private final InfoBlockTwoLineHeader header;
    private final InfoBlockTabs tabs;
    /**
     * selectedTab is compared with the lifetime label resource id, so any other tab value makes
     * showDynamicText show the trip text.
     */
    private final InfoBlockTabs.OnTabSelectedListener tabSelectedListener = new InfoBlockTabs.OnTabSelectedListener() {
        @Override
        public final void onTabSelected(int tab) {
            OdometerPresenter odometerPresenter = OdometerInfoBlock.this.presenter;
            odometerPresenter.selectedTab = tab;
            odometerPresenter.showDynamicText();
        }
    };

    public OdometerInfoBlock(Context context) {
        super(context, null);
        setOrientation(1);
        LayoutInflater.from(context).inflate(R.layout.odometer_infoblock, this);
        setId(R.id.odometerInfoBlockId);
        this.header = (InfoBlockTwoLineHeader) findViewById(R.id.odometer_header);
        this.tabs = (InfoBlockTabs) findViewById(R.id.odometer_tabs);
        // Injection must come before setView because presenter is null until then; header and tabs
        // are already found, and setView may use them.
        VehicleStatusInjector.get().inject(this);
        this.presenter.setView(this);
    }

    @Override
    public final void showStatus() {
        // The presenter picks the text, so it follows the selected tab.
        this.presenter.showDynamicText();
    }

    @Override
    public final void setDynamicText(int i) {
        this.header.setHeaderBottomTextRes(i);
    }

    @Override
    public final void setDynamicText(String str) {
        this.header.setHeaderBottomText(str);
    }

    @Override
    public final void setIconBackgroundColorAttr(int i) {
        this.header.setIconBackgroundColorAttr(i);
    }

    @Override
    public final void setIconBackgroundColorRes(int i) {
        this.header.setIconBackgroundColorRes(i);
    }

    @Override
    public final void setIconForegroundColorRes(int i) {
        this.header.setIconForegroundColorRes(i);
    }

    @Override
    public final void showTabs(int firstTab, int secondTab) {
        this.tabs.setVisibility(View.VISIBLE);
        this.tabs.setTabs(firstTab, secondTab);
        // The listener is attached only while the tabs are visible.
        this.tabs.setOnTabSelectedListener(this.tabSelectedListener);
    }

    @Override
    public final void hideTabs() {
        this.tabs.setVisibility(View.GONE);
        // Hiding clears the tabs and the listener, so a hidden tab strip cannot change the
        // selected tab.
        this.tabs.setTabs();
        this.tabs.setOnTabSelectedListener(null);
    }

    @Override
    protected final void onAttachedToWindow() {
        super.onAttachedToWindow();
        this.presenter.register();
    }

    @Override
    protected final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        this.presenter.unregister();
    }
}
