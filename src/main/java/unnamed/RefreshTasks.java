package unnamed;

public class RefreshTasks {
}
