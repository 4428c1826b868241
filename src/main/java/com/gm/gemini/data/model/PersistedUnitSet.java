/*
 * Stores one unit set row: code, name, default flag and country code, all taken from a UnitSet.
 * The constructor and later refreshes both call update, so a new row and a refreshed one copy the
 * same four values.
 */
package com.gm.gemini.data.model;

import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;
import com.gm.gemini.model.UnitSet;

/**
 * A stored unit set, identified by its code and country code.
 */
@Table(name = "unit_set")
public class PersistedUnitSet extends ModelBase implements UnitSet {
    @Column(name = "code")
    private String code;
    @Column(name = "name")
    private String name;
    /**
     * Boxed, so a source that leaves the default flag unset stores null rather than false.
     */
    @Column(name = "is_default")
    private Boolean isDefault;
    @Column(name = "country_code")
    private String countryCode;

    public PersistedUnitSet() {
    }

    public PersistedUnitSet(UnitSet unitSet) {
        update(unitSet);
    }

    /** Copies the values of the given unit set onto this row. */
    public void update(UnitSet unitSet) {
        this.code = unitSet.getCode();
        this.name = unitSet.getName();
        this.isDefault = unitSet.getIsDefault();
        this.countryCode = unitSet.getCountryCode();
    }

    @Override
    public String getCode() {
        return this.code;
    }

    @Override
    public String getName() {
        return this.name;
    }

    @Override
    public Boolean getIsDefault() {
        return this.isDefault;
    }

    @Override
    public String getCountryCode() {
        return this.countryCode;
    }
}
