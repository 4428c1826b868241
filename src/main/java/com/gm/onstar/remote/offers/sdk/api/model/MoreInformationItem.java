package com.gm.onstar.remote.offers.sdk.api.model;

import java.io.Serializable;

/**
 * One entry of the further information a point of interest lists.
 */
public class MoreInformationItem implements Serializable {
}
