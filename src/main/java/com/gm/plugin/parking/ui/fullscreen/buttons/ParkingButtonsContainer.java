package com.gm.plugin.parking.ui.fullscreen.buttons;

import android.app.AlertDialog;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import unnamed.ParkingComponentFactory;
import unnamed.ParkingModel;
import unnamed.PhotoInfoBlockController;
import unnamed.PhotoInfoBlockPresenter;
import unnamed.R;
import unnamed.ScrollToViewListener;
import unnamed.TimerPhotoPresenter;

/**
 * The blocks under the parking map: the timer and photo buttons, then the photo block. The timer
 * button sets a parking meter timer of a chosen number of minutes, or cancels the running one. The
 * photo button opens the photo block, whose photo is kept by the parking model. Opening a block scrolls
 * it into view through the scroller. Injected from the parking graph when inflated.
 */
public class ParkingButtonsContainer extends LinearLayout implements TimerPhotoPresenter.TimerPhotoView {

    public ParkingModel parkingModel;
    public TimerPhotoPresenter timerPresenter;
    private final Button timerButton;
    private final Button photoButton;
    private final PhotoInfoBlockController.ExpandableBlock photoBlock;
    private final PhotoInfoBlockController photoInfoBlock;
    private ScrollToViewListener scroller;

    public ParkingButtonsContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        ParkingComponentFactory.getParkingComponent().inject(this);
        this.timerButton = new Button(context);
        this.timerButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (timerPresenter.timerModel.isTimerRunning()) {
                    confirmCancelTimer();
                } else {
                    startTimer();
                }
            }
        });
        addView(this.timerButton);
        this.photoButton = new Button(context);
        this.photoButton.setText(R.string.layout_label_add_photo);
        this.photoButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                takePhoto();
            }
        });
        addView(this.photoButton);
        this.photoBlock = new PhotoInfoBlockController.ExpandableBlock(context);
        addView(this.photoBlock);
        this.photoInfoBlock = new PhotoInfoBlockController(this.photoBlock,
                new PhotoInfoBlockPresenter(this.parkingModel, context.getString(R.string.parking_label_button_take_photo)));
        this.timerPresenter.timerView = this;
        this.timerPresenter.updateTimerButton();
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

    @Override
    public void setTimerButtonText(String text) {
        this.timerButton.setText(text);
    }

    @Override
    public void setPhotoButtonText(String text) {
        this.photoButton.setText(text);
    }

    /**
     * Opens the photo block, whose launch button starts the camera.
     */
    @Override
    public void takePhoto() {
        openPhotoInfoBlock();
    }

    @Override
    public void cancelTimer() {
        this.timerPresenter.timerModel.cancelTimer();
    }

    /**
     * Asks for the minutes on the meter, then starts the timer.
     */
    @Override
    public void startTimer() {
        final NumberPicker minutes = new NumberPicker(getContext());
        minutes.setMinValue(1);
        minutes.setMaxValue(240);
        minutes.setValue(60);
        new AlertDialog.Builder(getContext())
                .setTitle(R.string.parking_timer_minutes)
                .setView(minutes)
                .setPositiveButton(R.string.parking_timer_start, (dialog, which) ->
                        this.timerPresenter.timerModel.startTimer(minutes.getValue() * 60_000L))
                .show();
    }

    private void confirmCancelTimer() {
        new AlertDialog.Builder(getContext())
                .setMessage(R.string.parking_timer_running)
                .setPositiveButton(R.string.parking_timer_cancel, (dialog, which) -> cancelTimer())
                .setNegativeButton(R.string.parking_timer_keep, null)
                .show();
    }

    @Override
    public void hideButtons() {
        this.timerButton.setVisibility(GONE);
        this.photoButton.setVisibility(GONE);
    }

    @Override
    public void showButtons() {
        this.timerButton.setVisibility(VISIBLE);
        this.photoButton.setVisibility(VISIBLE);
    }
}
