package unnamed;

/**
 * Implemented by the app's Application, which supplies the default theme.
 */
public interface ThemeProvider {
}
