/*
 * Builds a confirmation dialog for the "alert" command whose buttons report the user's choice back
 * to a shared remote-command presenter. Continue calls handleCommandResult(true, "alert"), which
 * dispatches the command, and Cancel calls it with false. The caller picks the message through a
 * string resource id.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

public final class KeyFobAlertDialogFactory
{
  private DialogInterface.OnClickListener cancelListener = new DialogInterface.OnClickListener()
  {
    @Override
    public final void onClick(DialogInterface paramAnonymousDialogInterface, int paramAnonymousInt)
    {
      presenter.handleCommandResult(false, "alert");
    }
  };
  private DialogInterface.OnClickListener continueListener = new DialogInterface.OnClickListener()
  {
    @Override
    public final void onClick(DialogInterface paramAnonymousDialogInterface, int paramAnonymousInt)
    {
      presenter.handleCommandResult(true, "alert");
    }
  };
  final KeyFobRemoteCommandPresenter presenter;
  
  public KeyFobAlertDialogFactory(KeyFobRemoteCommandPresenter paramKeyFobRemoteCommandPresenter)
  {
    presenter = paramKeyFobRemoteCommandPresenter;
  }
  
  public final AlertDialog.Builder createAlertDialog(Context paramContext, int paramInt)
  {
    // setCancelable(false) stops the back key or an outside tap from closing the dialog, so the
    // user has to choose a button.
    return new AlertDialog.Builder(paramContext).setCancelable(false).setMessage(paramInt).setPositiveButton(R.string.global_dialog_continue, continueListener).setNegativeButton(R.string.global_dialog_cancel, cancelListener);
  }
}
