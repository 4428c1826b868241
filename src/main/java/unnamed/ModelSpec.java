package unnamed;

import java.util.List;

/**
 * The alert options a status card chooses from; the eligible ones become alert candidates.
 */
public class ModelSpec {
    public final List<ModelOption> options;

    public ModelSpec(List<ModelOption> options) {
        this.options = options;
    }
}
