package com.gm.plugin.owner_manual.model;

import java.io.Serializable;

/**
 * One entry of an owner's manual section: the page it opens.
 */
public class OwnerManualSectionItem implements Serializable {
    public ManualPage manualPage;
}
