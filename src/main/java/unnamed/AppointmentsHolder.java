/*
 * Carries one InfoBlockManager; ScheduleServiceCard.onCreated gives the component builder a new
 * instance.
 */
package unnamed;

public final class AppointmentsHolder {
  InfoBlockManager appointments;
}
