/*
 * Lists each type the trailering component can inject, one overload per target;
 * TraileringComponent implements every overload by assigning new collaborators to the target's
 * fields. Overloads resolve by the argument's static type, so adding a target means a new overload
 * here and a matching implementation there.
 */
package unnamed;

import com.gm.plugin.trailering.ui.card.TraileringDashboardCard;
import com.gm.plugin.trailering.ui.fullscreen.ChecklistInfoBlock;
import com.gm.plugin.trailering.ui.fullscreen.LightSequenceInfoBlock;
import com.gm.plugin.trailering.ui.fullscreen.TraileringInfoBlock;

public interface TraileringInjector {
    void inject(TraileringFragment traileringFragment);
    void inject(TraileringInfoBlock traileringInfoBlock);
    void inject(TraileringDashboardCard traileringDashboardCard);
    void inject(TraileringDashboardPlugin traileringDashboardPlugin);
    void inject(ChecklistFragment checklistFragment);
    void inject(ChecklistInfoBlock checklistInfoBlock);
    void inject(LightSequenceInfoBlock lightSequenceInfoBlock);
    void inject(TraileringLightFragment traileringLightFragment);
    void inject(GlossaryFragment glossaryFragment);
    void inject(TraileringLoadCalculatorFragment traileringLoadCalculatorFragment);
    void inject(LoadCalculatorDisclaimerActivity loadCalculatorDisclaimerActivity);
    void inject(LoadCalculatorDisclaimerLayout loadCalculatorDisclaimerLayout);
}
