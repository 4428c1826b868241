/*
 * Fills one place row with its nickname and address on two text lines. A tap on the row opens that
 * place's details through PlaceClickListener, which reads the presenter from the shared info
 * block.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import com.gm.gemini.model.FamilyLinkPlace;
import com.gm.plugin.family_link.ui.views.LocationNotificationInfoBlock;

public final class LocationNotificationBinder implements ViewConfigurer {
    private final LocationNotificationInfoBlock infoBlock;
    private final FamilyLinkPlace place;

    public LocationNotificationBinder(LocationNotificationInfoBlock infoBlock, FamilyLinkPlace place) {
        this.infoBlock = infoBlock;
        this.place = place;
    }

    @Override
    public final void configure(View row) {
        LocationNotificationInfoBlock infoBlock = this.infoBlock;
        FamilyLinkPlace place = this.place;
        TextView buttonText1 = (TextView) row.findViewById(R.id.button_text_line_one);
        TextView buttonText2 = (TextView) row.findViewById(R.id.button_text_line_two);

        buttonText1.setText(place.getNickname());
        buttonText2.setText(place.getAddress());
        // Setting the listener replaces any earlier one on a reused row, so each tap opens the
        // place bound last.
        row.setOnClickListener(new PlaceClickListener(infoBlock, place));
    }
}
