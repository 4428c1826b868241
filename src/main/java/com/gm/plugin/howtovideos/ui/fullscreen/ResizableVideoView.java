/*
 * An embedded video player that switches between a captured full size and a minimized corner size,
 * driven by taps, drags and flings. It exchanges playback position with the full-screen activity
 * over the EventBus. setupView and setVideoPath load a video, reset the layout to full size
 * through applyLayoutParams and show the controls. Both gesture detectors use a GestureHandler,
 * which resizes the view, toggles the drag button and hides or shows the controls. fullSizeParams
 * is captured only once, while smallSizeParams is recomputed from it on every applyLayoutParams
 * call. Attaching injects the eventBus and registers for PlaybackPosition events, which either
 * seek the video or close the player when the position is 0.
 */
package com.gm.plugin.howtovideos.ui.fullscreen;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.VideoView;

import com.gm.plugin.howtovideos.sdk.model.BrightcoveResponse;

import de.greenrobot.event.EventBus;
import unnamed.FullScreenLaunchListener;
import unnamed.FullScreenMediaController;
import unnamed.HowToVideosPlugin;
import unnamed.PlaybackPosition;
import unnamed.VideoCompletionListener;
import unnamed.VideoGestureListener;
import unnamed.VideoPreparedListener;
import unnamed.VideoTapListener;
import unnamed.R;

public class ResizableVideoView extends FrameLayout {
    public FullScreenMediaController mediaController;
    public GestureDetector primaryGestureDetector;
    /**
     * Each detector has its own GestureHandler instance. Which touches reach which detector is
     * decided by the touch listeners wired in the constructor.
     */
    public GestureDetector secondaryGestureDetector;
    public EventBus eventBus;
    /**
     * This holds the last position received from the full-screen activity over the EventBus.
     */
    public int position;
    public String videoPath;
    public VideoView videoView;
    public LinearLayout controllerAnchor;
    private ImageButton dragButton;
    private FrameLayout.LayoutParams fullSizeParams;
    private FrameLayout.LayoutParams smallSizeParams;
    private FrameLayout videoContainer;

    /**
     * Only the two-argument constructor inflates the layout and wires the child views. Views
     * created through this constructor or the next have none of those fields assigned.
     */
    public ResizableVideoView(Context context) {
        super(context);
    }

    public ResizableVideoView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
    }

    @SuppressLint({"ClickableViewAccessibility"})
    public ResizableVideoView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        LayoutInflater.from(context).inflate(R.layout.custom_video_view_layout, this);
        this.videoView = (VideoView) findViewById(R.id.resizableVideoView);
        this.dragButton = (ImageButton) findViewById(R.id.dragButton);
        this.controllerAnchor = (LinearLayout) findViewById(R.id.mediaControllerAnchorView);
        this.videoContainer = (FrameLayout) findViewById(R.id.videoViewFl);
        if (this.mediaController == null) {
            // The controller's full-screen button is wired to FullScreenLaunchListener, and the
            // controller is anchored to the separate controllerAnchor layout rather than to the
            // video itself.
            this.mediaController = new FullScreenMediaController(getContext(), getFullScreenButtonListener(), 1);
        }
        this.mediaController.setAnchorView(this.controllerAnchor);
        this.videoView.setMediaController(this.mediaController);
        this.videoView.setOnCompletionListener(new VideoCompletionListener(this));
        this.videoView.requestFocus();
        this.primaryGestureDetector = new GestureDetector(getContext(), new GestureHandler());
        this.secondaryGestureDetector = new GestureDetector(getContext(), new GestureHandler());
        this.dragButton.setOnTouchListener(getDragButtonTouchListener());
        this.videoContainer.setOnTouchListener(getViewTouchListener());
        this.videoView.setOnPreparedListener(getVideoViewPreparedListener());
    }

    private MediaPlayer.OnPreparedListener getVideoViewPreparedListener() {
        return new VideoPreparedListener(this);
    }

    private OnTouchListener getViewTouchListener() {
        return new VideoTapListener(this);
    }

    private OnTouchListener getDragButtonTouchListener() {
        return new VideoGestureListener(this);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The eventBus field is null until this injection runs, so registration has to follow it.
        HowToVideosPlugin.getInjector().injectResizableView(this);
        this.eventBus.register(this);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        this.eventBus.unregister(this);
    }

    public void setupView(BrightcoveResponse.Video video) {
        // The video is hidden while its path is set and playback starts, then shown again.
        // bringToFront raises this view above its siblings.
        this.videoView.setVisibility(View.GONE);
        bringToFront();
        setVisibility(View.VISIBLE);
        // A video with no usable source gives "", which is passed on as the path.
        setVideoPath(video.getDefaultSourceUrl());
        this.videoView.start();
        this.videoView.setVisibility(View.VISIBLE);
    }

    public void setVideoPath(String str) {
        this.videoPath = str;
        // This runs before the path is set, so the full size is captured and restored before
        // playback begins.
        applyLayoutParams();
        this.videoView.setVideoPath(str);
        showControls();
    }

    private void showControls() {
        this.controllerAnchor.setVisibility(View.VISIBLE);
        this.mediaController.setVisibility(View.VISIBLE);
    }

    public final void hideControls() {
        this.controllerAnchor.setVisibility(View.INVISIBLE);
        this.mediaController.setVisibility(View.INVISIBLE);
    }

    public final boolean isMinimized() {
        // The check compares the last measured size, not layout params that were just set, against
        // the small size in both dimensions. For example, with a 400x225 small size, a measured
        // size of 400x225 counts as minimized and 401x225 does not.
        return getMeasuredWidth() <= this.smallSizeParams.width && getMeasuredHeight() <= this.smallSizeParams.height;
    }

    public final void close() {
        this.videoView.stopPlayback();
        this.mediaController.callOnClick();
        hideControls();
        // Restoring full size before hiding means the next setupView starts from full size.
        applyLayoutParams();
        setVisibility(View.INVISIBLE);
    }

    private void applyLayoutParams() {
        // The full size is captured once, from the measured size at the first call. Later changes
        // to the measured size are not picked up.
        if (this.fullSizeParams == null) {
            // If this is first called before the view has been measured, both values are 0, and
            // the small size then also becomes 0x0.
            this.fullSizeParams = new FrameLayout.LayoutParams(getMeasuredWidth(), getMeasuredHeight(), Gravity.BOTTOM | Gravity.RIGHT);
        }
        this.dragButton.setVisibility(View.VISIBLE);
        setLayoutParams(this.fullSizeParams);
        // minimized size: 40% of the full width at 16:9
        int round = Math.round(this.fullSizeParams.width * 0.4f);
        this.smallSizeParams = new FrameLayout.LayoutParams(round, (round * 9) / 16, 85);
    }

    private OnClickListener getFullScreenButtonListener() {
        return new FullScreenLaunchListener(this);
    }

    public Activity getActivity() {
        Context context = getContext();
        // This unwraps the chain of ContextWrapper base contexts until it reaches an Activity. It
        // returns null if the chain ends at a context that is not an Activity.
        while (!(context instanceof Activity) && (context instanceof ContextWrapper)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        if (context instanceof Activity) {
            return (Activity) context;
        }
        return null;
    }

    /**
     * The greenrobot EventBus calls this method on the main thread. Position 0, which pauseAndExit
     * posts for a finished video, closes the player. Any other value only seeks, without starting
     * playback.
     */
    public void onEventMainThread(PlaybackPosition playbackPosition) {
        this.position = playbackPosition.position;
        if (this.position == 0) {
            close();
        } else {
            this.videoView.seekTo(this.position);
        }
    }

    final class GestureHandler implements GestureDetector.OnGestureListener {

        @Override
        public final boolean onSingleTapUp(MotionEvent event) {
            // A tap toggles the size. A minimized view is restored to full size, with a freshly
            // recomputed small size and visible controls. Any other size shrinks to the small size
            // and hides the drag button and controls.
            if (isMinimized()) {
                applyLayoutParams();
                showControls();
            } else {
                setLayoutParams(smallSizeParams);
                dragButton.setVisibility(View.INVISIBLE);
                hideControls();
            }
            return true;
        }

        @Override
        public final boolean onScroll(MotionEvent startEvent, MotionEvent currentEvent, float distanceX, float distanceY) {
            hideControls();
            // The view grows as the finger moves toward the top-left of the screen. For example,
            // with a full size of 1000x600, a small size of 400x225 and the finger at raw (300,
            // 500), the width is 700 and the height of 100 is raised to 225.
            float width = fullSizeParams.width - currentEvent.getRawX();
            float height = fullSizeParams.height - currentEvent.getRawY();
            // never shrink below the minimized size
            float newWidth = width <= smallSizeParams.width ? smallSizeParams.width : width;
            float newHeight = height <= smallSizeParams.height ? smallSizeParams.height : height;
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(Math.round(newWidth), Math.round(newHeight), 85);
            setLayoutParams(params);
            showControls();
            return true;
        }

        @Override
        public final boolean onFling(MotionEvent startEvent, MotionEvent currentEvent, float velocityX, float velocityY) {
            // On a minimized view, a fling that is mostly horizontal closes the player in either
            // direction. Otherwise an upward fling, with negative velocityY, expands the view to
            // full size, and any other fling shrinks it to the small size.
            if (isMinimized() && Math.abs(velocityX) > Math.abs(velocityY)) {
                if (velocityX < 0.0f) {
                    close();
                } else {
                    close();
                }
            } else if (velocityY < 0.0f) {
                setLayoutParams(fullSizeParams);
                dragButton.setVisibility(View.VISIBLE);
                showControls();
            } else {
                setLayoutParams(smallSizeParams);
                dragButton.setVisibility(View.INVISIBLE);
                hideControls();
            }
            return true;
        }

        @Override
        public final boolean onDown(MotionEvent event) {
            return false;
        }

        @Override
        public final void onLongPress(MotionEvent event) {}

        @Override
        public final void onShowPress(MotionEvent event) {}
    }
}
