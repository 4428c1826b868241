/*
 * Read-only view of an accident report: photo files plus vehicle, driver, notes, map and location
 * text.
 */
package unnamed;

import java.io.File;
import java.util.List;

public interface ReportData {
    List<File> getPhotos();

    String getVehicleInfo();

    String getDriverInfo();

    String getVehicleData();

    String getNotes();

    String getMapText();

    String getLocationText();

    String getLocationDetail();
}
