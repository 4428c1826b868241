/*
 * Carries no data; SyncSettingsCommand and TaskCommand post a new instance on the event bus as a
 * bare signal once their work is done.
 */
package unnamed;

public class SyncDoneEvent {
}
