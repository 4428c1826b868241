/*
 * Holds the router that the card's click listener uses to open the energy assistant route.
 */
package unnamed;

public final class EnergyAssistantNavigator
{
  final Navigator router;

  public EnergyAssistantNavigator(Navigator paramNavigator)
  {
    this.router = paramNavigator;
  }
}
