/*
 * Holds a picked location, the edit flag and the optional stored place that the presenter compares
 * against. A null place marks a new place, with no id and a default 76 m radius.
 */
package unnamed;

import com.gm.gemini.model.FamilyLinkPlace;

final class PlaceSelection {
    boolean editMode;
    PlaceItem location;
    FamilyLinkPlace place;

    PlaceSelection(PlaceItem location, boolean editMode, FamilyLinkPlace place) {
        this.location = location;
        this.editMode = editMode;
        this.place = place;
    }

    final String getPlaceId() {
        return this.place == null?null:this.place.getUid();
    }

   final double getRadiusMeters() {
      if (place != null) {
         double radius = this.place.getRadius();
         // "m", ignoring case, is kept as is; any other unit is treated as kilometers, e.g. 1.5
         // gives 1500 m.
         return "m".equalsIgnoreCase(this.place.getUnitOfMeasure())?radius:radius * 1000.0D;
      } else {
         return 76.0D;
      }
   }

}
