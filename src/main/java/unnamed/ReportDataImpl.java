/*
 * Mutable report record whose public fields are filled by the caller and read through the
 * ReportData getters. Only photos and notes are normalized: a null photo list reads as an empty
 * list and null notes read as an empty string. The other getters return their fields as is,
 * including null.
 */
package unnamed;

import java.io.File;
import java.util.Collections;
import java.util.List;
import com.google.common.base.Strings;

public final class ReportDataImpl implements ReportData {
    public List<File> photos;
    public String vehicleInfo;
    public String driverInfo;
    public String vehicleData;
    public String notes;
    public String locationText;
    public String mapText;
    public String locationDetail;

    @Override
    public List<File> getPhotos() {
        if (photos == null) {
            return Collections.emptyList();
        }
        return photos;
    }

    @Override
    public String getVehicleInfo() {
        return vehicleInfo;
    }

    @Override
    public String getDriverInfo() {
        return driverInfo;
    }

    @Override
    public String getVehicleData() {
        return vehicleData;
    }

    @Override
    public String getNotes() {
        return Strings.nullToEmpty(notes);
    }

    @Override
    public String getMapText() {
        return mapText;
    }

    @Override
    public String getLocationText() {
        return locationText;
    }

    @Override
    public String getLocationDetail() {
        return locationDetail;
    }
}
