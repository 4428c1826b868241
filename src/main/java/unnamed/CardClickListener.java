/*
 * Handles a tap on the energy assistant dashboard card: it records an analytics event, then has
 * the card navigator's router open the energyassistant/show route.
 */
package unnamed;

import android.view.View;

final class CardClickListener
  implements View.OnClickListener
{
  private final EnergyAssistantCard card;

  CardClickListener(EnergyAssistantCard paramEnergyAssistantCard)
  {
    this.card = paramEnergyAssistantCard;
  }

  @Override
  public final void onClick(View paramView)
  {
    EnergyAssistantNavigator localEnergyAssistantNavigator = this.card.navigator;
    MessengerAnalytics.trackEvent(R.string.analytics_enter_ea_card);
    localEnergyAssistantNavigator.router.navigate("energyassistant/show");
  }
}
