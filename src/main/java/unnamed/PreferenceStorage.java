package unnamed;

public class PreferenceStorage {
}
