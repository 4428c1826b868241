/*
 * Carries the efficiency tab calls over to an InfoBlockTabs container. Visibility is set on the
 * container itself, while the enabled and clickable states are set on each child tab in turn.
 */
package unnamed;

import android.view.View;

import com.gm.gemini.plugin_common_resources.InfoBlockTabs;

/**
 * The lifetime and last-trip tabs of an efficiency block: shown or hidden, and enabled and
 * clickable as the efficiency data allows.
 */
public final class EfficiencyTabs implements EfficiencyInfoBlockPresenter.InfoBlockView.EfficiencyTabView {
    private final InfoBlockTabs tabs;

    public EfficiencyTabs(InfoBlockTabs tabs) {
        this.tabs = tabs;
    }

    @Override
    public void disableTabs() {
        // Only the enabled state changes; visibility and clickability stay as they were.
        setTabsEnabled(false);
    }

    @Override
    public void hideTabs() {
        tabs.setVisibility(View.GONE);
    }

    @Override
    public void setEfficiencyTabClickability(boolean clickable) {
        // With zero children both loops do nothing.
        for (int i = 0; i < tabs.getChildCount(); i++) {
            tabs.getChildAt(i).setClickable(clickable);
        }
    }

    @Override
    public void showAvailableTabs() {
        // An empty strip stays GONE even when shown, so no blank tab bar appears.
        tabs.setVisibility(tabs.getChildCount() > 0 ? View.VISIBLE : View.GONE);
        setTabsEnabled(true);
    }

    @Override
    public void showUnavailableTabs() {
        tabs.setVisibility(tabs.getChildCount() > 0 ? View.VISIBLE : View.GONE);
        // Unlike hideTabs, the tabs stay visible but greyed out.
        setTabsEnabled(false);
    }

    private void setTabsEnabled(boolean enabled) {
        for (int i = 0; i < tabs.getChildCount(); i++) {
            tabs.getChildAt(i).setEnabled(enabled);
        }
    }
}
