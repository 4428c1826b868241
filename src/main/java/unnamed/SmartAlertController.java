package unnamed;

public class SmartAlertController {
    public final AccountManager repository;

    public SmartAlertController(final AccountManager repository) {
        this.repository = repository;
    }

    /**
     * The alert with the highest priority in the stored queue, or null when the queue is empty.
     */
    public AlertCard getAlert() {
        return this.repository.getPriorityAlert();
    }
}
