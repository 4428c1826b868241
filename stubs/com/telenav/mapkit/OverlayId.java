// Stands in for the Telenav map kit's OverlayId, the handle a MapView returns for an added overlay.
package com.telenav.mapkit;

public final class OverlayId {
}
