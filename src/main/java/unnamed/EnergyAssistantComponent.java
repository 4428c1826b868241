package unnamed;

/**
 * Extends the parent component with a single injection point for the dashboard card.
 */
public abstract interface EnergyAssistantComponent extends VehicleComponent2
{
  public abstract void inject(EnergyAssistantCard paramEnergyAssistantCard);
}
