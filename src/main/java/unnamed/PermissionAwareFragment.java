package unnamed;

public class PermissionAwareFragment {
}
