/*
 * A single-method executor; AuthManagerImpl runs its login, reauthentication, SSO and push tasks
 * through it.
 */
package unnamed;

public interface Scheduler
{

    public abstract void execute(Runnable runnable);
}
