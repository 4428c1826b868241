package unnamed;

public class PersistedModelConverter {
}
