package com.gm.gmoc.digitalassets.pojo;

/**
 * Body of the digital asset search: which kind of asset, for which vehicle, and how the answer is
 * paged and linked. Sent as JSON.
 */
public class DigitalAssetRequest {
    public String assetType;
    public AssetVehicle assetVehicle;
    public String exactMatch;
    public boolean includeRendition;
    public int page;
    public int pageSize;
    public String damInstance;
    public boolean absoluteURLIndicator;

    /**
     * The vehicle the assets are for.
     */
    public static class AssetVehicle {
        public String make;
        public String model;
        public String year;
    }
}
