/*
 * Request body whose single field is written under the key diagnosticsRequest.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import com.google.gson.annotations.SerializedName;

public final class DiagnosticsRequest {
  @SerializedName(value = "diagnosticsRequest")
  public DiagnosticsRequestBody requestBody = new DiagnosticsRequestBody();

  public static final class DiagnosticsRequestBody {
    /**
     * Starts as an empty list, so a freshly built request never has a null item list.
     */
    public List<String> diagnosticItem = new ArrayList<>(0);
  }
}
