package unnamed;

/**
 * A screen that asks for runtime permissions; its component hands it the permission gateway.
 */
public interface PermissionAwareView {
}
