package com.gm.plugin.owner_manual.model;

import java.io.Serializable;
import java.util.List;

/**
 * A section of an owner's manual category: its title, the label of each entry and the entries,
 * position for position.
 */
public class OwnerManualSection implements Serializable {
    public String sectionTitle;
    public List<String> sectionItems;
    public List<OwnerManualSectionItem> ownerManualSectionItemList;
}
