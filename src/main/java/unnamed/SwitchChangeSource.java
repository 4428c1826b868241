package unnamed;

/**
 * Implementers supply the stream of switch changes, each carried as a Boolean.
 */
public interface SwitchChangeSource {
	gsc<Boolean> getSwitchChangeObservable();
}
