/*
 * Dashboard card plugin for the energy assistant. onCreated stores the parent component in a
 * static field and takes the router, quick-view controller, inflater and string resolver from it.
 * It then builds a DaggerEnergyAssistantComponent and injects the card to obtain its visibility
 * condition. onCreated must run before getTitle, getDashboardCardView or canShowDashboardCardView,
 * which read those fields. Tapping the inflated card runs CardClickListener, which navigates to
 * the route registered here.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;

import com.gm.gemini.plugin_common_resources.QuickViewContainerLayout;
import dagger.internal.Preconditions;

public final class EnergyAssistantCard extends BaseCardPlugin
  implements PluginMarker
{
  /**
   * Static, so the latest onCreated on any instance replaces the component that getComponent
   * returns to all callers. It is null until the first onCreated.
   */
  private static EnergyAssistantComponent component;
  private static VehicleComponent2 parentComponent;
  VehicleAndBoltEvCondition visibilityChecker;
  private QuickViewCallbacks quickViewController;
  private LayoutInflater layoutInflater;
  EnergyAssistantNavigator navigator;
  private StringResolver resourceUtil;

  public static VehicleComponent2 getParentComponent()
  {
    return parentComponent;
  }

  public static EnergyAssistantComponent getComponent()
  {
    return component;
  }

  @Override
  public final String getTitle()
  {
    return this.resourceUtil.resolve(R.string.dashboard_energy_assist_title);
  }

  @Override
  public final int getIcon()
  {
    return R.drawable.energy_assistant;
  }

  @Override
  public final void initializeSupportedRoutes()
  {
    // Maps the same route string that CardClickListener navigates to onto EnergyAssistantActivity.
    this.supportedRoutesMap.put("energyassistant/show", EnergyAssistantActivity.class);
  }

  @Override
  public final View getDashboardCardView()
  {
    // Inflates a new layout on each call with no parent, so every returned view starts detached
    // and carries its own click listener.
    QuickViewContainerLayout localQuickViewContainerLayout = (QuickViewContainerLayout)this.layoutInflater.inflate(R.layout.energyassistant_dashboard_card, null, false);
    localQuickViewContainerLayout.setQuickViewController(this.quickViewController);
    localQuickViewContainerLayout.setDragEnabled(false);
    localQuickViewContainerLayout.getDashboardView().setOnClickListener(new CardClickListener(this));
    return localQuickViewContainerLayout;
  }

  @Override
  public final boolean canShowDashboardCardView()
  {
    // Relies on visibilityChecker, which is set only by the component's inject during onCreated.
    return this.visibilityChecker.isMet();
  }

  @Override
  public final void onCreated(VehicleComponent2 paramVehicleComponent2)
  {
    parentComponent = paramVehicleComponent2;
    this.navigator = new EnergyAssistantNavigator(paramVehicleComponent2.getRouter());
    this.quickViewController = paramVehicleComponent2.getQuickViewController();
    this.layoutInflater = paramVehicleComponent2.getLayoutInflater();
    this.resourceUtil = paramVehicleComponent2.getResourceUtil();
    DaggerEnergyAssistantComponent.Builder localBuilder = DaggerEnergyAssistantComponent.builder();
    localBuilder.component = Preconditions.checkNotNull(paramVehicleComponent2);
    // Supplies a default module because a fresh Builder leaves it null, and the constructor passes
    // it on to AccountProvider.
    if (localBuilder.module == null)
      localBuilder.module = new EnergyAssistantModule();
    if (localBuilder.component == null)
      throw new IllegalStateException(VehicleComponent2.class.getCanonicalName() + " must be set");
    component = new DaggerEnergyAssistantComponent(localBuilder, (byte)0);
    // Writes visibilityChecker on this card, the field that canShowDashboardCardView depends on.
    component.inject(this);
  }

  @Override
  public final int getDashboardCardStyle()
  {
    return CardStyles.getStyle(false);
  }

  @Override
  public final String getId()
  {
    return "energyassistant";
  }
}
