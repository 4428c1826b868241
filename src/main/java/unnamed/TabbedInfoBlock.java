/*
 * Base Android view for tabbed info blocks. It implements the presenter's view interface by
 * forwarding header calls to the subclass's two-line header and tab setup to its tab strip. It
 * tracks the selected tab, starting at the lifetime label, and reports taps and detail refreshes
 * to the subclass's presenter. Attaching to and detaching from the window start and stop that
 * presenter.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.gm.gemini.plugin_common_resources.InfoBlock;
import com.gm.gemini.plugin_common_resources.InfoBlockTabs;
import com.gm.gemini.plugin_common_resources.InfoBlockTwoLineHeader;

public abstract class TabbedInfoBlock extends InfoBlock implements EfficiencyInfoBlockPresenter.InfoBlockView {

    public TabbedInfoBlock(Context context) {
        super(context, null);
        // This default is replayed by setDetailsEnabled before any tap, so it should match one of
        // the tab ids given to setTabs.
        selectedTab = R.string.vehicle_status_button_label_lifetime;
        tabListener = new com.gm.gemini.plugin_common_resources.InfoBlockTabs.OnTabSelectedListener() {

            @Override
            public final void onTabSelected(int i) {
                // Stored first so that later setDetailsEnabled calls replay the same tab.
                selectedTab = i;
                getPresenter().onTabSelected(selectedTab);
            }
        };
        setOrientation(LinearLayout.VERTICAL);
        setFocusable(true);
    }

    private int selectedTab;
    private final com.gm.gemini.plugin_common_resources.InfoBlockTabs.OnTabSelectedListener tabListener;

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // getPresenter reads a subclass field, so the presenter must already be injected when the
        // view is attached.
        getPresenter().start();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        getPresenter().stop();
    }

    @Override
    public void setEnabled(boolean flag) {
        super.setEnabled(flag);
    }

    @Override
    public void setDetailsEnabled(boolean flag) {
        // Ignores the flag and only reselects the stored tab, which rewrites the summary and any
        // per-tab values. Subclasses handle the flag themselves after calling this.
        getPresenter().onTabSelected(selectedTab);
    }

    @Override
    public void setSectionLabel(int i) {
        getHeader().setHeaderTopTextRes(i);
    }

    @Override
    public void setDynamicText(CharSequence charsequence) {
        getHeader().setHeaderBottomText(charsequence);
    }

    @Override
    public void setDynamicText(int i) {
        getHeader().setHeaderBottomTextRes(i);
    }

    @Override
    public void setIcon(int i) {
        getHeader().setIcon(i);
    }

    @Override
    public void setIconForegroundColorRes(int i) {
        getHeader().setIconForegroundColorRes(i);
    }

    @Override
    public void setIconBackgroundColorRes(int i) {
        getHeader().setIconBackgroundColorRes(i);
    }

    @Override
    public void setIconBackgroundColorAttr(int i) {
        getHeader().setIconBackgroundColorAttr(i);
    }

    @Override
    public final void setTabs(int... ai) {
        getTabs().setVisibility(View.VISIBLE);
        getTabs().setTabs(ai);
        // The listener is installed on every call, after the tabs are set.
        getTabs().setOnTabSelectedListener(tabListener);
    }

    protected abstract InfoBlockTwoLineHeader getHeader();

    protected abstract EfficiencyInfoBlockPresenter getPresenter();

    protected abstract InfoBlockTabs getTabs();
}
