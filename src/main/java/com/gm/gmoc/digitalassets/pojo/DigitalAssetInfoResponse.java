package com.gm.gmoc.digitalassets.pojo;

import java.util.List;

/**
 * The digital assets found for a vehicle, such as its owner's manual files.
 */
public class DigitalAssetInfoResponse {
    public Payload payload;

    public static class Payload {
        public List<Assets> assets;
    }

    /**
     * One downloadable file; lastModifiedDate is text and fileSize a number of bytes as text.
     */
    public static class Assets {
        public String url;
        public String title;
        public String lastModifiedDate;
        public String fileSize;
    }
}
