package unnamed;

public class SmartAlertController {
    public final DataSource repository;

    public SmartAlertController(final DataSource repository) {
        this.repository = repository;
    }

    /**
     * The alert with the highest priority in the stored queue, or null when the queue is empty.
     */
    public AlertCard getAlert() {
        return this.repository.getPriorityAlert();
    }
}
