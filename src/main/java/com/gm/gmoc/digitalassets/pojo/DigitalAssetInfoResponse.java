package com.gm.gmoc.digitalassets.pojo;

import java.util.HashMap;
import java.util.List;

/**
 * The digital assets found for a vehicle, such as its owner's manual files.
 */
public class DigitalAssetInfoResponse {
    public Payload payload;
    /** The HTTP headers of the answer, such as Cache-Control. */
    public HashMap<String, String> responseHeaders;
    /** Set when the service answered with an error instead of assets. */
    public ErrorInfo errorInfo;

    public static class Payload {
        public List<Assets> assets;
    }

    public static class ErrorInfo {
        public String code;
        public String message;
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
