/*
 * Runnable bound to one command that, when run, passes it to the quick view presenter's
 * onRequestSubmitted so the result can be reported later.
 */
package unnamed;

import com.gm.plugin.key_fob.views.KeyFobQuickView;

public final class KeyFobQuickViewRefreshTask
  implements Runnable
{
  private final KeyFobQuickView view;
  private final String command;
  
  public KeyFobQuickViewRefreshTask(KeyFobQuickView paramKeyFobQuickView, String paramString)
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
