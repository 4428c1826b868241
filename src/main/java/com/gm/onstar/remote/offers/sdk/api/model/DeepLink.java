package com.gm.onstar.remote.offers.sdk.api.model;

import java.io.Serializable;
import java.util.List;

/**
 * A link into a partner app or site, with one entry per platform.
 */
public class DeepLink implements Serializable {
    public List<DeepLinkLink> links;
}
