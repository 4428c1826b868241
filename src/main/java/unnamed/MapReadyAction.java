package unnamed;

/**
 * Receives the stream's ValueEmitter and attaches a SeekBarListener that pushes slider changes
 * into it.
 */
final class MapReadyAction implements SingleArgAction {

    private final ChooseLocationFragment fragment;

    @Override
    public final void call(Object observable) {
        ChooseLocationFragment owner = this.fragment;
        ValueEmitter emitter = (ValueEmitter)observable;
        owner.boundarySlider.setListener(new SeekBarListener(owner, emitter));
    }

    MapReadyAction(ChooseLocationFragment fragment) {
        this.fragment = fragment;
    }
}
