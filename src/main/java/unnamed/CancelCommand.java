/*
 * Wraps a pending command in a Runnable whose run calls the command's onCancel, so the
 * cancellation can be posted or executed later.
 */
package unnamed;

final class CancelCommand
  implements Runnable
{
  private final PendingCommand listener;

  private CancelCommand(PendingCommand command)
  {
    this.listener = command;
  }

  static Runnable create(PendingCommand command)
  {
    return new CancelCommand(command);
  }

  public final void run()
  {
    this.listener.onCancel();
  }
}
