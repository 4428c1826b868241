/*
 * End action attached in KeyFobFragment.onInProgress; when run, it passes the command id to the
 * presenter's onRequestSubmitted.
 */
package unnamed;

final class PrimaryCommandRunnable implements Runnable {

    private final KeyFobFragment fragment;
    private final String command;

    PrimaryCommandRunnable(KeyFobFragment fragment, String command) {
        this.fragment = fragment;
        this.command = command;
    }

    @Override
    public void run() {
        fragment.presenter.onRequestSubmitted(command);
    }
}
