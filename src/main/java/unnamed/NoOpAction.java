/*
 * Button action that does nothing, shared through the single INSTANCE.
 */
package unnamed;

final class NoOpAction implements ButtonAction {
    static final ButtonAction INSTANCE = new NoOpAction();

    private NoOpAction() {
    }

    @Override
    public final void perform() {
    }
}
