/*
 * Maps text strings from charging-station data to region-specific connector types and to
 * power-level string resources. The constructor picks the NA or EU tables. findConnectorType and
 * getPowerLevelLabelRes then scan only those tables, matching each enum's label exactly against
 * text from a POI response. isGenericConnector is static and does not depend on the region.
 */
package unnamed;

import com.gm.gemini.model.Region;
import com.gm.onstar.telenav.pojo.PoiDetailResponse;

public final class ConnectorMapper {
  /**
   * Each region table also fixes the search order, and the first entry whose label matches wins.
   */
  private static final ConnectorType[] NA_CONNECTORS = new ConnectorType[]{
      ConnectorType.CONNECTOR_TYPE_1_NA,
      ConnectorType.CONNECTOR_TYPE_B,
      ConnectorType.CONNECTOR_TYPE_1_COMBO
  };
  /**
   * Type 1 appears here as CONNECTOR_TYPE_1_EU, which shares its label with CONNECTOR_TYPE_1_NA.
   * Keeping the two in separate tables lets the same label resolve to a different text resource in
   * each region.
   */
  private static final ConnectorType[] EU_CONNECTORS = new ConnectorType[]{
      ConnectorType.CONNECTOR_TYPE_1_EU,
      ConnectorType.CONNECTOR_TYPE_2,
      ConnectorType.CONNECTOR_TYPE_F,
      ConnectorType.CONNECTOR_TYPE_PNE,
      ConnectorType.CONNECTOR_TYPE_EF,
      ConnectorType.CONNECTOR_TYPE_E
  };
  private static final PowerSpec[] NA_POWER_LEVELS = new PowerSpec[]{
      PowerSpec.VOLTAGE_LEVEL_1,
      PowerSpec.VOLTAGE_LEVEL_2
  };
  private static final PowerSpec[] EU_POWER_LEVELS = new PowerSpec[]{
      PowerSpec.CHARGE_CAPACITY_500,
      PowerSpec.CHARGE_CAPACITY_500_125,
      PowerSpec.CHARGE_CAPACITY_380_16,
      PowerSpec.CHARGE_CAPACITY_380_32,
      PowerSpec.CHARGE_CAPACITY_380_63,
      PowerSpec.CHARGE_CAPACITY_200_16,
      PowerSpec.CHARGE_CAPACITY_200_32,
      PowerSpec.CHARGE_CAPACITY_200_63
  };

  private ConnectorType[] connectorTypes;
  private PowerSpec[] powerLevels;

  /**
   * Only Region.NA and Region.EU assign the tables; for any other region both fields stay unset.
   */
  public ConnectorMapper(Region region) {
    if (region == Region.NA) {
      connectorTypes = NA_CONNECTORS;
      powerLevels = NA_POWER_LEVELS;
      return;
    } else if (region == Region.EU) {
      connectorTypes = EU_CONNECTORS;
      powerLevels = EU_POWER_LEVELS;
    }
  }

  /**
   * Returns false only for the three listed labels. Any other string, including null, counts as
   * generic, since equals on a string literal returns false for null.
   */
  public static boolean isGenericConnector(String s) {
    return !"DC TEPCO connector".equals(s)
        && !"country specific domestic plug/socket".equals(s)
        && !"Tesla Connector".equals(s);
  }

  /**
   * Does an exact, case-sensitive match against the current region's labels and returns null when
   * nothing matches. For example, "IEC 62196-2 type 2 (Mennekes)" yields CONNECTOR_TYPE_2 under EU
   * but null under NA.
   */
  public final ConnectorType findConnectorType(String s) {
    for (ConnectorType cur : connectorTypes)
      if (cur.label.equals(s))
        return cur;
    return null;
  }

  /**
   * Prefers power_feed_level.name and falls back to charge_capacity when that is null or
   * StringUtils.isEmpty reports it empty. It returns the labelResId of the first regional
   * PowerSpec whose label equals the chosen text, or 0 if none does. For example, under NA a null
   * power_feed_level with charge_capacity "Level 2 - 208/240VAC @ 30A" gives
   * navigation_label_power_feed_level2.
   */
  public final int getPowerLevelLabelRes(PoiDetailResponse.Connector connectorResponse) {
    String label;
    for (PowerSpec cur : powerLevels) {
      if (connectorResponse.power_feed_level != null)
        label = connectorResponse.power_feed_level.name;
      else
        label = null;
      if (StringUtils.isEmpty(label))
        label = connectorResponse.charge_capacity;
      if (cur.label.equals(label))
        return cur.labelResId;
    }
    return 0;
  }

  /**
   * label is the exact text matched against response strings, while labelResId and iconResId are
   * what gets displayed. Several types share one labelResId, such as the wall outlet text.
   */
  public enum ConnectorType {
    CONNECTOR_TYPE_1_NA("IEC 62196-2 type 1 (SAE J1772)", R.string.navigation_label_connector_type_ac_charger, R.drawable.navigation_icon_evplug),
    CONNECTOR_TYPE_1_EU("IEC 62196-2 type 1 (SAE J1772)", R.string.navigation_label_connector_type_type1, R.drawable.navigation_icon_evplug),
    CONNECTOR_TYPE_2("IEC 62196-2 type 2 (Mennekes)", R.string.navigation_label_connector_type_type2, R.drawable.navigation_icon_mennekes),
    CONNECTOR_TYPE_B("Domestic plug/socket type B (NEMA 5-20)", R.string.navigation_label_connector_type_wall_plug, R.drawable.navigation_icon_wallplug),
    CONNECTOR_TYPE_1_COMBO("IEC 62196-2 type 1 combo (SAE J1772)", R.string.navigation_label_connector_type_fast_charge, R.drawable.navigation_icon_evcombo),
    CONNECTOR_TYPE_F("Domestic plug/socket type F (CEE 7/4 (Schuko))", R.string.navigation_label_connector_type_wall_outlet, R.drawable.navigation_icon_schuko),
    CONNECTOR_TYPE_PNE("60309 : industrial P + N + E (AC)", R.string.navigation_label_connector_type_wall_outlet, R.drawable.navigation_icon_industrialpne),
    CONNECTOR_TYPE_EF("Domestic plug/socket type E+F (CEE 7/7)", R.string.navigation_label_connector_type_wall_outlet, R.drawable.navigation_icon_wallplug),
    CONNECTOR_TYPE_E("Domestic plug/socket type E (CEE 7/5)", R.string.navigation_label_connector_type_wall_outlet, R.drawable.navigation_icon_wallplug);

    final String label;
    public final int labelResId;
    public final int iconResId;

    ConnectorType(String label, int labelResId, int iconResId) {
      this.label = label;
      this.labelResId = labelResId;
      this.iconResId = iconResId;
    }
  }

  /**
   * label is the text compared in getPowerLevelLabelRes, and labelResId is the string resource
   * returned for a match.
   */
  public enum PowerSpec {
    VOLTAGE_LEVEL_1("Level 1 - 120VAC @ 16A", R.string.navigation_label_power_feed_level1),
    VOLTAGE_LEVEL_2("Level 2 - 208/240VAC @ 30A", R.string.navigation_label_power_feed_level2),
    CHARGE_CAPACITY_500("500VDC, at max. 100 A", R.string.navigation_label_charge_capacity_500_100),
    CHARGE_CAPACITY_500_125("500VDC, at max. 125 A", R.string.navigation_label_charge_capacity_500_125),
    CHARGE_CAPACITY_380_16("380-480VAC, 3-phase at max. 16 A", R.string.navigation_label_charge_capacity_380_16),
    CHARGE_CAPACITY_380_32("380-480VAC, 3-phase at max. 32 A", R.string.navigation_label_charge_capacity_380_32),
    CHARGE_CAPACITY_380_63("380-480VAC, 3-phase at max. 63 A", R.string.navigation_label_charge_capacity_380_63),
    CHARGE_CAPACITY_200_16("200-240VAC, 1-phase at max. 16 A", R.string.navigation_label_charge_capacity_200_16),
    CHARGE_CAPACITY_200_32("200-240VAC, 1-phase at max. 32 A", R.string.navigation_label_charge_capacity_200_32),
    CHARGE_CAPACITY_200_63("200-240VAC, 1-phase at max. 63 A", R.string.navigation_label_charge_capacity_200_63);

    final String label;
    public final int labelResId;

    PowerSpec(String s, int i) {
      label = s;
      labelResId = i;
    }
  }
}
