/*
 * A hotspot's status from the OnStar SDK, with stored creation and update times.
 */
package com.gm.gemini.model;

import com.gm.onstar.sdk.response.HotspotStatus;

public interface IHotspotStatus {

    HotspotStatus getStatus();

    Long getCreated();

    Long getUpdated();
}
