/*
 * Bridges slider changes into the Rx emitter created by MapReadyAction; every progress change is
 * sent as an Integer, whether or not it came from the user.
 */
package unnamed;

import android.widget.SeekBar;
import rx.Emitter;

final class SeekBarListener implements SeekBar.OnSeekBarChangeListener {

    private final ChooseLocationFragment fragment;
    private final Emitter emitter;

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // fromUser is not checked, so every change reaches the debounce stage.
        this.emitter.onNext(Integer.valueOf(progress));
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
    }

    SeekBarListener(ChooseLocationFragment fragment, Emitter emitter) {
        this.fragment = fragment;
        this.emitter = emitter;
    }
}
