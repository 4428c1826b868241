/*
 * Injects an EnergyAssistantQuickView from a module that holds the view and from a parent
 * EnergyAssistantComponent, both copied from the Builder at construction. Each inject call builds
 * a new EnergyAssistantPresenter around the module's view and hands the quick view the parent's
 * data source.
 */
package unnamed;

import com.gm.plugin.energyassistant.ui.card.EnergyAssistantQuickView;
import dagger.internal.Preconditions;

public final class DaggerEnergyAssistantQuickViewComponent
  implements EnergyAssistantQuickViewComponent
{
  private EnergyAssistantQuickViewModule module;
  private EnergyAssistantComponent component;

  /**
   * The byte argument is ignored. Neither builder field is checked here, but inject dereferences
   * both, so module and component must be set first.
   */
  public DaggerEnergyAssistantQuickViewComponent(Builder paramBuilder, byte paramByte)
  {
    this(paramBuilder);
  }

  private DaggerEnergyAssistantQuickViewComponent(Builder paramBuilder)
  {
    this.module = paramBuilder.module;
    this.component = paramBuilder.component;
  }

  @Override
  public final void inject(EnergyAssistantQuickView paramEnergyAssistantQuickView)
  {
    EnergyAssistantQuickViewModule localEnergyAssistantQuickViewModule = this.module;
    // Throws NullPointerException if the module's view field is null, so the module must already
    // hold the view when inject runs.
    paramEnergyAssistantQuickView.energyAssistantPresenter = new EnergyAssistantPresenter(Preconditions.checkNotNull(localEnergyAssistantQuickViewModule.view, "Cannot return null from a non-@Nullable @Provides method"));
    paramEnergyAssistantQuickView.vehicleProvider = Preconditions.checkNotNull(this.component.getDataSource(), "Cannot return null from a non-@Nullable component method");
  }

  public static final class Builder
  {
    public EnergyAssistantQuickViewModule module;
    public EnergyAssistantComponent component;

    public Builder(byte paramByte)
    {
      this();
    }

    private Builder()
    {
    }
  }
}
