/*
 * Forwards a click to the info block's listener with the block's title text, but only while the
 * block is not disabled, and clears the block's highlight first.
 */
package unnamed;

import android.view.View;

import com.gm.plugin.smart_driver.views.DrivingDetailsInfoBlock;

/**
 * Separate listener class for the click interface in DrivingDetailsInfoBlock.
 */
public final class DrivingDetailsClickListener implements View.OnClickListener {
    private final DrivingDetailsInfoBlock infoBlock;

    public DrivingDetailsClickListener(DrivingDetailsInfoBlock infoBlock) {
        this.infoBlock = infoBlock;
    }

    @Override
    public final void onClick(View v) {
        DrivingDetailsInfoBlock infoBlock = this.infoBlock;
        // A disabled block ignores the click entirely and keeps its highlight.
        if (!infoBlock.isDisabled) {
            infoBlock.setHighlighted(false);
            infoBlock.listener.onDetailsClicked(infoBlock.titleView
                    .getText());
        }
    }
}
