package com.gm.plugin.parking.ui.fullscreen.buttons;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import unnamed.PhotoInfoBlockController;
import unnamed.PhotoInfoBlockPresenter;
import unnamed.ScrollToViewListener;

/**
 * The blocks under the parking map, starting with the photo block. Opening a block scrolls it into
 * view through the scroller.
 */
public class ParkingButtonsContainer extends LinearLayout {

    /**
     * Keeps the photo saved last while the screen lives.
     */
    static final class PhotoHolder implements PhotoInfoBlockPresenter.PhotoStorage {
        String photoUri;

        @Override
        public void savePhotoUri(String photoUri) {
            this.photoUri = photoUri;
        }
    }

    private final PhotoInfoBlockController.ExpandableBlock photoBlock;
    private final PhotoInfoBlockController photoInfoBlock;
    private ScrollToViewListener scroller;

    public ParkingButtonsContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        this.photoBlock = new PhotoInfoBlockController.ExpandableBlock(context);
        addView(this.photoBlock);
        this.photoInfoBlock = new PhotoInfoBlockController(this.photoBlock, new PhotoInfoBlockPresenter(new PhotoHolder(), ""));
    }

    public void setScroller(ScrollToViewListener scroller) {
        this.scroller = scroller;
    }

    public PhotoInfoBlockController getPhotoInfoBlock() {
        return this.photoInfoBlock;
    }

    /**
     * Expands the photo block and scrolls it into view.
     */
    public void openPhotoInfoBlock() {
        this.photoBlock.expand();
        if (this.scroller != null) {
            this.scroller.scrollTo(this.photoBlock);
        }
    }

    /**
     * Back to the buttons the saved photo allows.
     */
    public void resetButtons() {
        this.photoInfoBlock.presenter.refreshButtons();
    }
}
