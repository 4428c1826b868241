/*
 * Builds one row that shows a charging connector. The constructor inflates the item layout into
 * this view and sets an accessibility description that joins the three texts. It then fills the
 * three text views and shows or hides the icon from the given ConnectorInfo.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

public final class AvailableConnectionView extends InfoBlockHeader {
  public final ConnectorInfo connector;

  public AvailableConnectionView(Context context, ConnectorInfo conn) {
    super(context, null);

    connector = conn;
    // Inflation must come before setConnectorItemContent, because findViewById only finds the text
    // views once the layout is attached to this view.
    LayoutInflater.from(getContext()).inflate(R.layout.available_connection_item, this);
    setContentDescription(conn.topText + " " + conn.middleText + " " + conn.bottomText);

    setConnectorItemContent(conn);
  }

  private void setConnectorItemContent(ConnectorInfo connectionInfo) {
    setItemText(R.id.top_text, connectionInfo.topText);
    setItemText(R.id.middle_text, connectionInfo.middleText);
    setItemText(R.id.bottom_text, connectionInfo.bottomText);

    // An iconRes of 0 hides the icon view with GONE, so the icon takes no space in the row.
    if (connectionInfo.iconRes != 0) {
      setIconVisiblity(View.VISIBLE);
      setIcon(connectionInfo.iconRes);
    } else {
      setIconVisiblity(View.GONE);
    }
  }

  private void setItemText(int id, String text) {
    ((TextView)findViewById(id)).setText(text);
  }
}
