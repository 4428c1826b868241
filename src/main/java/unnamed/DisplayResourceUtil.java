package unnamed;

public interface DisplayResourceUtil {
}
