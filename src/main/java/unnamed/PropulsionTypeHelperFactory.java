package unnamed;

public class PropulsionTypeHelperFactory {
}
