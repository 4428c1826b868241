/*
 * Holds the repository, the optional vehicle and the view that ChecklistFragment and
 * TabCheckedListener read directly; the presenter does no loading itself. hitchTabFor maps a
 * hitch-type string to the radio-button id of its tab.
 */
package unnamed;

import android.support.annotation.IdRes;
import android.support.annotation.NonNull;

import com.gm.gemini.model.TraileringChecklistItem;
import com.gm.gemini.model.Vehicle;
import com.gm.plugin.trailering.util.TraileringConfigUtil;

import java.util.List;

import javax.inject.Inject;
import com.google.common.base.Optional;

public final class ChecklistPresenter {
    private final TraileringConfigUtil config;
    final AccountManager checklistData;
    final Optional<Vehicle> vehicleSource;
    /**
     * Set by ChecklistFragment.onActivityCreated, not by injection, so it is null until then.
     */
    ChecklistView view;

    interface ChecklistView {
        void showTab(@IdRes int i);

        void showHitchConfig(TraileringConfigUtil.HitchConfig hitchConfig);

        void showChecklist(List<? extends TraileringChecklistItem> list);
    }

    @Inject
    public ChecklistPresenter(TraileringConfigUtil traileringConfigUtil, AccountManager checklistRepository, Optional<Vehicle> vehicleSource) {
        this.config = traileringConfigUtil;
        this.checklistData = checklistRepository;
        this.vehicleSource = vehicleSource;
    }

    static int hitchTabFor(@NonNull String str) {
        // Calling equals on the constants lets a null argument fall through to the default tab
        // instead of throwing. Any other unknown string also gives the default tab.
        if ("goose".equals(str)) {
            return R.id.gooseneck_trailering_tab;
        }
        if ("fifth".equals(str)) {
            return R.id.fifth_wheel_trailering_tab;
        }
        return R.id.default_trailering_tab;
    }
}
