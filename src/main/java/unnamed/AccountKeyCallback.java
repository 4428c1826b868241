/*
 * Bridges a token request to an AccountKeyReadyAction. onSuccess runs the action and ignores the
 * result string, while onCancel and onError do nothing.
 */
package unnamed;

public final class AccountKeyCallback implements PendingCommand {
  private final AccountKeyReadyAction sendAction;
  
  public AccountKeyCallback(AccountKeyReadyAction sendAction) {
    this.sendAction = sendAction;
  }
  
  @Override
  public final void onSuccess(String result) {
    this.sendAction.execute();
  }

  @Override
  public final boolean isNotPrivilegedCommand() {
      return true;
  }

  @Override
  public final void onCancel() {
  }

  @Override
  public final void onError() {
  }
}
