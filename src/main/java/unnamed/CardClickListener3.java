/*
 * Opens the visits screen when the dashboard card is tapped, calling showVisits on the presenter
 * held by the card's cardHolder.
 */
package unnamed;

import android.view.View;

final class CardClickListener3 implements View.OnClickListener {
  private final ScheduleServiceCard owner;

  CardClickListener3(ScheduleServiceCard owner) {
    this.owner = owner;
  }

  @Override
  public final void onClick(View v) {
    this.owner.cardHolder.presenter.showVisits();
  }
}
