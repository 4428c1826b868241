/*
 * Reacts to a hitch-type tab being checked. It reads the hitch type from the checked button's tag,
 * clears the checklist, and shows that hitch's config through the presenter's view.
 */
package unnamed;

import android.support.annotation.IdRes;
import android.view.View;
import android.widget.RadioGroup;

import com.gm.plugin.trailering.util.TraileringConfigUtil;

final class TabCheckedListener implements RadioGroup.OnCheckedChangeListener {
    private final ChecklistFragment fragment;

    TabCheckedListener(ChecklistFragment checklistFragment) {
        this.fragment = checklistFragment;
    }

    @Override
    public final void onCheckedChanged(RadioGroup radioGroup, @IdRes int i) {
        View view = radioGroup.findViewById(i);
        // When the check is cleared the id is -1, and findViewById returns null for it, so
        // clearing does nothing here.
        if (view != null) {
            // Each tab button's tag must be a String, because it is the key passed to
            // getHitchConfig.
            String hitchType = (String) view.getTag();
            ChecklistPresenter checklistPresenter = this.fragment.presenter;
            checklistPresenter.view.showChecklist(null);
            checklistPresenter.view.showHitchConfig(TraileringConfigUtil.hitchConfigs.getHitchConfig(hitchType));
        }
    }
}
