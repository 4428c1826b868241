/*
 * Exposes a hotspot status as an IHotspotStatus with no timestamps. The status is held as given
 * and returned as is.
 */
package unnamed;

import com.gm.gemini.model.IHotspotStatus;
import com.gm.onstar.sdk.response.HotspotStatus;

public final class HotspotStatusWrapper implements IHotspotStatus {
    private final HotspotStatus status;
    private final Long created;
    private final Long updated;

    /**
     * created and updated are final and set to null here, so both getters always return null.
     */
    public HotspotStatusWrapper(HotspotStatus status) {
        this.status = status;
        this.created = null;
        this.updated = null;
    }

    @Override
    public HotspotStatus getStatus() {
        return this.status;
    }

    @Override
    public Long getCreated() {
        return this.created;
    }

    @Override
    public Long getUpdated() {
        return this.updated;
    }
}
