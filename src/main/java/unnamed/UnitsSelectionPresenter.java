/*
 * Holds the collaborators and the current selection for the units screen. UnitsSelectionFragment
 * reads and writes these package-visible fields directly, because this class has no methods of its
 * own.
 */
package unnamed;

import com.gm.gemini.model.UnitSet;
import com.gm.gemini.plugin_common_resources.util.RegionCountryConfigUtil;

import java.util.List;

public final class UnitsSelectionPresenter
{

    final AccountManager repository;
    final AccessibilityAnnouncer preferences;
    final PropulsionTypeChecker userProfile;
    final UnitSetResolver vehicleRepository;
    final RegionCountryConfigUtil regionConfig;
    /**
     * The fragment sets itself here in onViewCreated.
     */
    UnitsSelectionView view;
    /**
     * Null until the fragment picks the saved or the default set.
     */
    UnitSet selectedUnitSet;

    public UnitsSelectionPresenter(AccountManager unitSetRepository,
                                   AccessibilityAnnouncer preferences,
                                   PropulsionTypeChecker userProfile,
                                   RegionCountryConfigUtil regionConfig,
                                   UnitSetResolver vehicleRepository)
    {
        repository = unitSetRepository;
        this.preferences = preferences;
        this.userProfile = userProfile;
        this.regionConfig = regionConfig;
        this.vehicleRepository = vehicleRepository;
    }

    public interface UnitsSelectionView
    {
        void showSelectedUnitSet(UnitSet unitSet);

        void showUnitSets(List<? extends UnitSet> unitSets);

    }

}
