/*
 * Injection entry points for the recall card, the EU info block and the web fragment, each filling
 * fields on the given target.
 */
package unnamed;

import com.gm.plugin.recall.ui.fullscreen.RecallEuInfoBlock;

public interface RecallComponent {
    void injectCard(RecallDashboardCard cardPlugin);

    void injectInfoBlock(RecallEuInfoBlock recallEuInfoBlock);

    void injectFragment(RecallWebFragment recallWebFragment);

}
