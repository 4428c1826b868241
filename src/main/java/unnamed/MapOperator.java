package unnamed;

public class MapOperator {
}
