package com.gm.plugin.owner_manual.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A top-level category of the owner's manual and its sections. A new category has no sections.
 */
public class OwnerManualCategory implements Serializable {
    public String categoryName;
    public String categoryId;
    private List<OwnerManualSection> sections = new ArrayList<OwnerManualSection>();

    public List<OwnerManualSection> getSections() {
        return sections;
    }

    public void setSections(List<OwnerManualSection> sections) {
        this.sections = sections;
    }
}
