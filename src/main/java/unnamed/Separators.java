/*
 * Reads the JVM line, file and path separator properties once, at class load; each constant is
 * null if its property is unset.
 */
package unnamed;

public final class Separators {
   public static final String LINE_SEPARATOR = System.getProperty("line.separator");
   public static final String FILE_SEPARATOR = System.getProperty("file.separator");
   public static final String PATH_SEPARATOR = System.getProperty("path.separator");
}
