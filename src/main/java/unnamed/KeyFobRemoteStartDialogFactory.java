/*
 * Builds the remote start confirmation dialog. Continue calls handleCommandResult(true, "start")
 * so the presenter dispatches start, and Cancel calls it with false. Unlike the alert dialog, it
 * uses a fixed message and leaves the builder cancelable.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * Factory to create remote start dialog
 */
public final class KeyFobRemoteStartDialogFactory
{
  final KeyFobRemoteCommandPresenter presenter;
  private DialogInterface.OnClickListener continueListener = new DialogInterface.OnClickListener()
  {
    @Override
    public final void onClick(DialogInterface paramAnonymousDialogInterface, int paramAnonymousInt)
    {
      presenter.handleCommandResult(true, "start");
    }
  };
  private DialogInterface.OnClickListener cancelListener = new DialogInterface.OnClickListener()
  {
    @Override
    public final void onClick(DialogInterface paramAnonymousDialogInterface, int paramAnonymousInt)
    {
      presenter.handleCommandResult(false, "start");
    }
  };
  
  public KeyFobRemoteStartDialogFactory(KeyFobRemoteCommandPresenter paramKeyFobRemoteCommandPresenter)
  {
    presenter = paramKeyFobRemoteCommandPresenter;
  }
  
  public final AlertDialog.Builder createStartDialog(Context paramContext)
  {
    // The builder stays cancelable, so closing the dialog without pressing a button runs neither
    // listener and the presenter gets no result call.
    return new AlertDialog.Builder(paramContext).setMessage(R.string.plugin_keyfob_message_remote_start_vehicle).setPositiveButton(R.string.global_dialog_continue, continueListener).setNegativeButton(R.string.global_dialog_cancel, cancelListener);
  }
}
