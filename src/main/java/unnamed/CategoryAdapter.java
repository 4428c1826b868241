/*
 * Binds a list of owner-manual categories to list rows, each row showing an icon and a title.
 * getView reuses rows through a view holder stored as the row's tag. It derives an icon key from
 * the category id by dropping everything up to the first underscore and lowercasing the rest, then
 * looks that key up in one static table of drawables shared by every adapter. Several keys map to
 * the same drawable, so differently named sections get one icon, and a key with no entry clears
 * the icon.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.gm.plugin.owner_manual.model.OwnerManualCategory;

import java.util.HashMap;
import java.util.List;
import java.util.Locale;

public final class CategoryAdapter extends BaseAdapter {

   private static final CategoryIconMap iconMapper = new CategoryIconMap();
   /**
    * The caller's list itself, not a copy, so changes the caller makes to it are seen by getCount,
    * getItem and getView.
    */
   private final List<OwnerManualCategory> categories;
   private final Context context;

   public CategoryAdapter(List<OwnerManualCategory> sections, Context context) {
      categories = sections;
      this.context = context;
   }

   @Override
   public final View getView(final int position, View view, ViewGroup parent) {
      CategoryViewHolder holder;
      // A null view means there is no row to recycle, so one is inflated and the holder
      // constructor attaches itself as the tag. Otherwise that tag is read back, so every recycled
      // row must have been created by this branch.
      if (view == null) {
         view = LayoutInflater.from(context).inflate(R.layout.owner_manual_item, parent, false);
         holder = new CategoryViewHolder(view);
      } else {
         holder = (CategoryViewHolder)view.getTag();
      }
      OwnerManualCategory category = categories.get(position);
      // A null entry skips binding and returns the view as it is.
      if (category != null) {
         String categoryName = null;
         if (category != null && category.categoryId != null) {
            categoryName = CategoryIconMap.stripPrefix(category.categoryId).toLowerCase(Locale.US);
         }
         // A null id leaves categoryName null, HashMap.get(null) finds no entry, and the icon is
         // cleared below.
         Integer iconId = CategoryIconMap.iconIds.get(categoryName);
         // Clearing matters on recycled rows, which would otherwise keep the previous category's
         // icon.
         if (iconId == null) {
            holder.icon.setImageDrawable(null);
         } else {
            holder.icon.setImageResource(iconId);
         }
         holder.title.setText(category.categoryName);
      }
      return view;
   }

   @Override
   public final int getCount() {
      return categories.size();
   }

   @Override
   public final Object getItem(int position) {
      return categories.get(position);
   }

   @Override
   public final long getItemId(int position) {
      // Every row reports id 0; the click listener works from positions, not ids.
      return 0;
   }

   /**
    * Static lookup from a stripped, lowercase category id to a drawable resource, plus the helper
    * that does the stripping.
    */
   public static final class CategoryIconMap {
      /**
       * Filled once when the class is initialised and only read afterwards; package-private so
       * getView can query it directly.
       */
      static final HashMap<String, Integer> iconIds = new HashMap<>();

      static {
         // Alias keys point at the same drawable, for example both "introduction" and "preface"
         // give the introduction icon.
         CategoryIconMap.iconIds.put("introduction", Integer.valueOf(R.drawable.introduction));
         CategoryIconMap.iconIds.put("preface", Integer.valueOf(R.drawable.introduction));
         CategoryIconMap.iconIds.put("in_brief", Integer.valueOf(R.drawable.in_brief));
         CategoryIconMap.iconIds.put("overview", Integer.valueOf(R.drawable.in_brief));
         CategoryIconMap.iconIds.put("keys_doors_and_windows", Integer.valueOf(R.drawable.keys_doors_windows));
         CategoryIconMap.iconIds.put("seats_restraints", Integer.valueOf(R.drawable.seats_restraints));
         CategoryIconMap.iconIds.put("seats_and_restraints", Integer.valueOf(R.drawable.seats_restraints));
         CategoryIconMap.iconIds.put("seats_and_restraint_system", Integer.valueOf(R.drawable.seats_restraints));
         CategoryIconMap.iconIds.put("seats_and_restraint_systems", Integer.valueOf(R.drawable.seats_restraints));
         CategoryIconMap.iconIds.put("storage", Integer.valueOf(R.drawable.storage));
         CategoryIconMap.iconIds.put("instruments_and_controls", Integer.valueOf(R.drawable.instruments_controls));
         CategoryIconMap.iconIds.put("instrument_panel", Integer.valueOf(R.drawable.instruments_controls));
         CategoryIconMap.iconIds.put("lighting", Integer.valueOf(R.drawable.lighting));
         CategoryIconMap.iconIds.put("infotainment_system", Integer.valueOf(R.drawable.infotainment));
         CategoryIconMap.iconIds.put("infotainment", Integer.valueOf(R.drawable.infotainment));
         CategoryIconMap.iconIds.put("navigation_system", Integer.valueOf(R.drawable.navigation_system));
         CategoryIconMap.iconIds.put("navigation_audio_system", Integer.valueOf(R.drawable.navigation_audio_system));
         CategoryIconMap.iconIds.put("features_and_controls", Integer.valueOf(R.drawable.features_and_controls));
         CategoryIconMap.iconIds.put("voice_recognition", Integer.valueOf(R.drawable.voice_recognition));
         CategoryIconMap.iconIds.put("vehicle_customization", Integer.valueOf(R.drawable.vehicle_customization));
         CategoryIconMap.iconIds.put("phone", Integer.valueOf(R.drawable.phone));
         CategoryIconMap.iconIds.put("climate_controls", Integer.valueOf(R.drawable.climate_control));
         CategoryIconMap.iconIds.put("climate_control", Integer.valueOf(R.drawable.climate_control));
         CategoryIconMap.iconIds.put("driving_and_operating", Integer.valueOf(R.drawable.driving_operating));
         CategoryIconMap.iconIds.put("driving_your_vehicle", Integer.valueOf(R.drawable.driving_operating));
         CategoryIconMap.iconIds.put("vehicle_care", Integer.valueOf(R.drawable.vehicle_care));
         CategoryIconMap.iconIds.put("vehicle_service_and_care", Integer.valueOf(R.drawable.vehicle_care));
         CategoryIconMap.iconIds.put("service_and_maintenance", Integer.valueOf(R.drawable.service_maintenance));
         CategoryIconMap.iconIds.put("maintenance_schedule", Integer.valueOf(R.drawable.service_maintenance));
         CategoryIconMap.iconIds.put("service_and_appearance_care", Integer.valueOf(R.drawable.service_maintenance));
         CategoryIconMap.iconIds.put("special_equipment_options", Integer.valueOf(R.drawable.special_equipment_options));
         CategoryIconMap.iconIds.put("supplement", Integer.valueOf(R.drawable.supplement));
         CategoryIconMap.iconIds.put("special_supplement", Integer.valueOf(R.drawable.supplement));
         CategoryIconMap.iconIds.put("customer_information", Integer.valueOf(R.drawable.customer_info));
         CategoryIconMap.iconIds.put("customer_assistance_information", Integer.valueOf(R.drawable.customer_info));
         CategoryIconMap.iconIds.put("warranty", Integer.valueOf(R.drawable.warranty));
         CategoryIconMap.iconIds.put("warranty_information", Integer.valueOf(R.drawable.warranty));
         CategoryIconMap.iconIds.put("warranty_and_owner_assistance_information", Integer.valueOf(R.drawable.warranty));
         CategoryIconMap.iconIds.put("onstar", Integer.valueOf(R.drawable.onstar_ico));
         CategoryIconMap.iconIds.put("connected_services", Integer.valueOf(R.drawable.connected_services_ico));
         CategoryIconMap.iconIds.put("lightsandindicators", Integer.valueOf(R.drawable.lights_indicators));
         CategoryIconMap.iconIds.put("lights_and_indicators", Integer.valueOf(R.drawable.lights_indicators));
         CategoryIconMap.iconIds.put("technical_data", Integer.valueOf(R.drawable.tech_data));
      }

      /**
       * Returns the text after the first underscore: "abc_vehicle_care" gives "vehicle_care". With
       * no underscore indexOf returns -1, so substring(0) returns the whole id. Only the first
       * underscore counts, so an unprefixed id such as "in_brief" becomes "brief", which has no
       * entry. A null id throws, which is why getView checks for null first.
       */
      static String stripPrefix(String categoryId) {
         return categoryId.substring(categoryId.indexOf('_') + 1);
      }
   }

   /**
    * Caches the icon and title views of one row so recycled rows skip findViewById.
    */
   static final class CategoryViewHolder {
      ImageView icon;
      TextView title;

      CategoryViewHolder(View rootView) {
         icon = (ImageView)rootView.findViewById(R.id.categoryIconId);
         title = (TextView)rootView.findViewById(R.id.itemTitle);
         // Storing the holder as the tag is what getView reads back for recycled rows.
         rootView.setTag(this);
      }
   }
}
