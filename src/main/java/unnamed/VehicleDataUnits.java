/*
 * Static lookup tables for vehicle data names. UNITS maps each data name to a unit label, and
 * DEPARTURE_TIME_KEYS lists the seven weekly departure-time names that isDepartureTimeKey checks
 * against. Both tables are filled in static initializers when the class loads.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class VehicleDataUnits {
	/**
	 * Labels are KM, %, KPA, TIME, DAY or NONE; NONE is used for the state, status, mode,
	 * preference and plug voltage entries.
	 */
	public static final Map<String, String> UNITS = new HashMap<>();


	static {
		UNITS.put("LIFE_TIME_ODOMETER", "KM");
		UNITS.put("EV_BATTERY_LEVEL_PERCENT", "%");
		UNITS.put("EV_RANGE", "KM");
		UNITS.put("CURRENT_EV_CHARGING_STATE", "NONE");
		UNITS.put("CURRENT_EV_PRIORITY_CHARGE_STATUS_ACTIVE", "NONE");
		UNITS.put("CURRENT_EV_PRIORITY_CHARGE_STATUS_ACTIVE_INDICATION", "NONE");
		UNITS.put("CURRENT_EV_PLUGGED_STATE", "NONE");
		UNITS.put("CURRENT_EV_PLUG_VOLTAGE", "NONE");
		UNITS.put("CHARGE_MODE", "NONE");

		UNITS.put("TIRE_PRESSURE_LF_VALUE", "KPA");
		UNITS.put("TIRE_PRESSURE_LR_VALUE", "KPA");
		UNITS.put("TIRE_PRESSURE_RF_VALUE", "KPA");
		UNITS.put("TIRE_PRESSURE_RR_VALUE", "KPA");

		UNITS.put("TIRE_PRESSURE_LF_STATUS", "NONE");
		UNITS.put("TIRE_PRESSURE_LR_STATUS", "NONE");
		UNITS.put("TIRE_PRESSURE_RF_STATUS", "NONE");
		UNITS.put("TIRE_PRESSURE_RR_STATUS", "NONE");

		// The 120V and 240V charge start and end estimates appear twice: once as TIME entries and
		// once as _DAY variants labeled DAY.
		UNITS.put("EST_CHG_START_120V", "TIME");
		UNITS.put("EST_CHG_END_120V", "TIME");
		UNITS.put("EST_CHG_START_240V", "TIME");
		UNITS.put("EST_CHG_END_240V", "TIME");
		UNITS.put("EST_CHG_START_120V_DAY", "DAY");
		UNITS.put("EST_CHG_END_120V_DAY", "DAY");
		UNITS.put("EST_CHG_START_240V_DAY", "DAY");
		UNITS.put("EST_CHG_END_240V_DAY", "DAY");
		UNITS.put("CHARGER_POWER_LEVEL_PREFERENCE", "NONE");

		UNITS.put("NEXT_PLANNED_DEPARTURE_TIME_SUNDAY", "TIME");
		UNITS.put("NEXT_PLANNED_DEPARTURE_TIME_MONDAY", "TIME");
		UNITS.put("NEXT_PLANNED_DEPARTURE_TIME_TUESDAY", "TIME");
		UNITS.put("NEXT_PLANNED_DEPARTURE_TIME_WEDNESDAY", "TIME");
		UNITS.put("NEXT_PLANNED_DEPARTURE_TIME_THURSDAY", "TIME");
		UNITS.put("NEXT_PLANNED_DEPARTURE_TIME_FRIDAY", "TIME");
		UNITS.put("NEXT_PLANNED_DEPARTURE_TIME_SATURDAY", "TIME");
	}

	private static final List<String> DEPARTURE_TIME_KEYS = new ArrayList<>();

	static {
		DEPARTURE_TIME_KEYS.add("NEXT_PLANNED_DEPARTURE_TIME_SUNDAY");
		DEPARTURE_TIME_KEYS.add("NEXT_PLANNED_DEPARTURE_TIME_MONDAY");
		DEPARTURE_TIME_KEYS.add("NEXT_PLANNED_DEPARTURE_TIME_TUESDAY");
		DEPARTURE_TIME_KEYS.add("NEXT_PLANNED_DEPARTURE_TIME_WEDNESDAY");
		DEPARTURE_TIME_KEYS.add("NEXT_PLANNED_DEPARTURE_TIME_THURSDAY");
		DEPARTURE_TIME_KEYS.add("NEXT_PLANNED_DEPARTURE_TIME_FRIDAY");
		DEPARTURE_TIME_KEYS.add("NEXT_PLANNED_DEPARTURE_TIME_SATURDAY");
	}

	/**
	 * Names that StringHelper.isEmpty rejects return false without the list lookup. Each of the
	 * seven weekday departure names returns true, and anything else returns false.
	 */
	public static boolean isDepartureTimeKey(final String name) {
		return !StringHelper.isEmpty(name) && DEPARTURE_TIME_KEYS.contains(name);
	}

	/**
	 * Returns null for names not in UNITS; for example, TIRE_PRESSURE_LF_VALUE gives KPA.
	 */
	public static String getUnit(final String name) {
		return (String) UNITS.get(name);
	}
}
