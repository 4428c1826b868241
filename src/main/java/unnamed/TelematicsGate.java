package unnamed;

public interface TelematicsGate {
}
