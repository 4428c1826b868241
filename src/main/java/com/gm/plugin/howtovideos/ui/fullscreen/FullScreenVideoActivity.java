/*
 * A full-screen activity that plays the video whose path and start position arrive in the
 * launching intent. It reports the final position as a PlaybackPosition event on the EventBus when
 * it exits. A PlaybackState created with this activity holds the position and a ready flag.
 * onPause pauses playback, saves the position and sets the flag. onResume clears the flag and
 * seeks back through PlaybackState's callback. Back presses go through pauseAndExit, which resets
 * a finished video's position to 0 before finishing and posting the event.
 */
package com.gm.plugin.howtovideos.ui.fullscreen;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.ImageButton;
import android.widget.MediaController;
import android.widget.VideoView;

import de.greenrobot.event.EventBus;
import unnamed.FullScreenCloseListener;
import unnamed.FullScreenCompletionListener;
import unnamed.FullScreenMediaController;
import unnamed.FullScreenPreparedListener;
import unnamed.HowToVideosPlugin;
import unnamed.PlaybackPosition;
import unnamed.PlaybackState;
import unnamed.ReplayClickListener;
import unnamed.R;

public class FullScreenVideoActivity extends AppCompatActivity implements PlaybackState.PlaybackCallback {
    public VideoView videoView;
    public PlaybackState playbackState;
    public EventBus eventBus;
    private ImageButton closeButton;
    private MediaController mediaController;
    private String videoPath;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.full_screen_video_layout);
        this.playbackState = new PlaybackState(this);
        this.videoView = (VideoView) findViewById(R.id.videoView);
        this.closeButton = (ImageButton) findViewById(R.id.videoCloseButton);
        // The extras are read under the keys "VIDEOPATH" and "POSITION", and the position defaults
        // to 0 when it is absent.
        this.videoPath = getIntent().getStringExtra("VIDEOPATH");
        this.playbackState.position = getIntent().getIntExtra("POSITION", 0);
        getWindow().setFlags(1024, 1024);
        getSupportActionBar().hide();
        this.closeButton.setOnClickListener(new ReplayClickListener(this));
        this.videoView.setOnPreparedListener(new FullScreenPreparedListener(this));
        this.videoView.setVideoPath(this.videoPath);
        this.mediaController = new FullScreenMediaController(this, new FullScreenCloseListener(this), getRequestedOrientation());
        this.mediaController.setAnchorView(this.videoView);
        this.videoView.setOnCompletionListener(new FullScreenCompletionListener(this));
        this.videoView.setMediaController(this.mediaController);
        // Seeking before start makes playback continue from the position that was handed in.
        this.videoView.seekTo(this.playbackState.position);
        this.videoView.start();
        // eventBus is only assigned here, so finishWithPosition depends on onCreate having run to
        // completion.
        HowToVideosPlugin.getInjector().injectFullScreenActivity(this);
    }

    public final void pauseAndExit() {
        this.videoView.pause();
        this.playbackState.position = this.videoView.getCurrentPosition();
        PlaybackState playbackState2 = this.playbackState;
        int duration = this.videoView.getDuration();
        // a finished video restarts from the beginning
        if (playbackState2.position == duration) {
            playbackState2.position = 0;
        }
        finishWithPosition();
    }

    public final void finishWithPosition() {
        // finish() does not end this method, so the event is still posted with the position that
        // was captured before it.
        finish();
        EventBus eventBus2 = this.eventBus;
        eventBus2.post(new PlaybackPosition(this.playbackState.position));
    }

    @Override
    public void onResume() {
        super.onResume();
        PlaybackState playbackState2 = this.playbackState;
        // The flag is only set by onPause, so the first onResume after onCreate does not seek a
        // second time.
        if (playbackState2.ready) {
            playbackState2.ready = false;
            playbackState2.callback.onSeekTo(playbackState2.position);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        this.videoView.pause();
        this.playbackState.ready = true;
        // The position is read after pausing, so it matches the frame that was left on screen.
        this.playbackState.position = this.videoView.getCurrentPosition();
    }

    @Override
    public void onBackPressed() {
        pauseAndExit();
    }

    @Override
    public final void onSeekTo(int i) {
        this.videoView.seekTo(i);
    }

    @Override
    public final void onReady() {
        this.videoView.start();
    }
}
