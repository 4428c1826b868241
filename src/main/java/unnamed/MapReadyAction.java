/*
 * Runs when the slider observable is subscribed and attaches a SeekBarListener that pushes
 * progress into that subscription's emitter.
 */
package unnamed;

import rx.Emitter;
import rx.functions.Action1;

final class MapReadyAction implements Action1 {

    private final ChooseLocationFragment fragment;

    @Override
    public final void call(Object observable) {
        ChooseLocationFragment owner = this.fragment;
        // Each subscription gets its own emitter, and attaching a new listener replaces the link
        // to any earlier one.
        Emitter emitter = (Emitter)observable;
        owner.boundarySlider.setListener(new SeekBarListener(owner, emitter));
    }

    MapReadyAction(ChooseLocationFragment fragment) {
        this.fragment = fragment;
    }
}
