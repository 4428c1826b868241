/*
 * Carries the vin, push flag and diagnostic items into requestDiagnosticsCommandRx.
 */
package unnamed;

import java.util.List;

public final class DiagnosticsParams {
  public String vin;
  public boolean isPushRequest;
  public List<String> supportedDiagnostics;
}
