/*
 * Runnable carrying one command string; running it calls onRequestSubmitted on the quick view
 * presenter with that command, the same call the refresh task makes.
 */
package unnamed;

import com.gm.plugin.key_fob.views.KeyFobQuickView;

public final class KeyFobQuickViewRetryTask
  implements Runnable
{
  private final KeyFobQuickView view;
  private final String command;
  
  public KeyFobQuickViewRetryTask(KeyFobQuickView paramKeyFobQuickView, String paramString)
  {
    view = paramKeyFobQuickView;
    command = paramString;
  }
  
  @Override
  public final void run()
  {
    view.presenter.onRequestSubmitted(command);
  }
}
