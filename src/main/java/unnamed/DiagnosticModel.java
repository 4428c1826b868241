/*
 * Declares no members of its own; it only extends ModelBaseIface.
 */
package unnamed;

import com.gm.gemini.model.ModelBaseIface;

public interface DiagnosticModel extends ModelBaseIface {}
