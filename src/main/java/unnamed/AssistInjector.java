/*
 * Injection targets of the assistance feature, one method for each screen or block that needs its
 * fields filled; AssistComponent implements it and AssistDashboardCard exposes the instance
 * through a static getter for the fragment and the views.
 */
package unnamed;

import com.gm.plugin.assist.ui.card.AssistQuickView;
import com.gm.plugin.assist.ui.fullscreen.BrandAdvisorInfoBlock;
import com.gm.plugin.assist.ui.fullscreen.OnStarAdvisorCardInfoBlock;
import com.gm.plugin.assist.ui.fullscreen.RoadsideAssistInfoBlock;

public interface AssistInjector
{
    void injectAssistFragment(AssistFragment assistfragment);

    void injectBrandInfoBlock(BrandAdvisorInfoBlock brandadvisorinfoblock);

    void injectDashboardCard(AssistDashboardCard assistdashboardcard);

    void injectOnStarInfoBlock(OnStarAdvisorCardInfoBlock onstaradvisorcardinfoblock);

    void injectQuickView(AssistQuickView assistquickview);

    void injectRoadsideInfoBlock(RoadsideAssistInfoBlock roadsideassistinfoblock);
}
