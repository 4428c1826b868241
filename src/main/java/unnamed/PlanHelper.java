package unnamed;

public class PlanHelper {
}
