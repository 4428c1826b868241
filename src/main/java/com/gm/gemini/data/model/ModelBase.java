package com.gm.gemini.data.model;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;

/**
 * Base of the stored models: every row carries the time it was first created and last updated,
 * in milliseconds. A row saved without a created time gets the time of that save.
 */
public abstract class ModelBase extends Model {
    @Column(name = "created")
    public Long created;
    @Column(name = "updated")
    public Long updated;

    public Long getCreated() {
        return this.created;
    }

    public void setCreated(Long created) {
        this.created = created;
    }

    public Long getUpdated() {
        return this.updated;
    }

    public void setUpdated(Long updated) {
        this.updated = updated;
    }

    @Override
    public Long save() {
        if (this.created == null) {
            this.created = System.currentTimeMillis();
        }
        return super.save();
    }
}
