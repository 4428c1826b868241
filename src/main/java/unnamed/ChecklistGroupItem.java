/*
 * Mutable data for one checklist group: the title and checked flag shown in the group row, and the
 * step info shown by its child pager.
 */
package unnamed;

import com.gm.plugin.trailering.util.TraileringConfigUtil;

public final class ChecklistGroupItem {
    public boolean checked;
    public String title;
    TraileringConfigUtil.HitchStepInfo stepInfo;

    public ChecklistGroupItem(boolean checked, String title, TraileringConfigUtil.HitchStepInfo stepInfo) {
        this.checked = checked;
        this.title = title;
        this.stepInfo = stepInfo;
    }
}
