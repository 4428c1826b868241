/*
 * Seek bar listener that, on each change, reads the slider's current progress and passes it
 * straight back to the slider's applyProgress.
 */
package unnamed;

import com.gm.gemini.plugin_common_resources.ui.view.GeminiSeekBar;
import com.gm.gemini.plugin_common_resources.ui.view.GeminiSlider;

public final class SliderSeekBarListener implements GeminiSeekBar.OnChangeListener {

  @Override
  public final void onChange() {
    GeminiSlider seekBar1 = this.slider;
    int progress = seekBar1.getProgress();
    seekBar1.applyProgress(progress);
  }

  private final GeminiSlider slider;

  public SliderSeekBarListener(GeminiSlider s) {
    super();
    this.slider = s;
  }
}
