/*
 * Declares the injection points of the garage dependency graph: each inject method fills the
 * dependencies of one fragment, presenter or view, and getGarageSubcomponent exposes a child
 * component. Because it extends VehicleComponent2, its implementation must also provide that
 * interface's members.
 */
package unnamed;

import com.gm.gemini.core_plugins.garage.ui.fullscreen.VehicleInfoBlockHeader;
import com.gm.gemini.core_plugins.garage.ui.vehicledescription.VehicleDescriptionView;

public interface GarageComponent extends VehicleComponent2 {
    void inject(VehicleListFragment fragment);

    /**
     * GarageActions is injected here, and the click listeners read its presenter field.
     */
    void inject(GarageActions actions);

    void inject(GarageLearnMoreActivity fragment);

    void inject(GetConnectedFragment fragment);

    void inject(VehicleInfoBlockPresenter presenter);

    void inject(VehicleMenuPresenter presenter);

    void inject(VehicleListPresenter presenter);

    void inject(GarageSectionFragment fragment);

    GarageSubcomponent getGarageSubcomponent();

    void inject(VehicleInfoBlockHeader header);

    void inject(VehicleDescriptionView descriptionView);

    void inject(VehicleListView view);

    void inject(VehicleSelectionView view);

    void inject(GarageView view);

    void inject(VehicleDetailsView view);

    void inject(FlowHeaderView view);
}
