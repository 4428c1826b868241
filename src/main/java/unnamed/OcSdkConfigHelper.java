package unnamed;

public class OcSdkConfigHelper {
}
