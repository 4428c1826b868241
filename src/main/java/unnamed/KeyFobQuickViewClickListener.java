/*
 * Click listener bound to one command string that forwards each tap to the quick view presenter's
 * onCommandChanged, which decides whether to prompt or dispatch.
 */
package unnamed;

import android.view.View;

import com.gm.plugin.key_fob.views.KeyFobQuickView;

public final class KeyFobQuickViewClickListener
  implements View.OnClickListener
{
  private final KeyFobQuickView view;
  private final String command;
  
  public KeyFobQuickViewClickListener(KeyFobQuickView paramKeyFobQuickView, String paramString)
  {
    view = paramKeyFobQuickView;
    command = paramString;
  }
  
  @Override
  public final void onClick(View paramView)
  {
    view.presenter.onCommandChanged(command);
  }
}
