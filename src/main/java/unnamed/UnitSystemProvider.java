package unnamed;

public interface UnitSystemProvider {
}
