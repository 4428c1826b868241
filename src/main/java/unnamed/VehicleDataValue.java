/*
 * Holds one named vehicle data value of a single type. The constructor used records that type as a
 * numeric tag, and getValue returns the value boxed.
 */
package unnamed;

import java.util.Date;

public final class VehicleDataValue {
	public final String name;
	private final int type;
	private String stringValue;
	private double doubleValue;
	private int intValue;
	private boolean booleanValue;
	private Date dateValue;

	public VehicleDataValue(final String name, final double doubleValue) {
		this.name = name;
		this.doubleValue = doubleValue;
		this.type = 2;
	}

	public VehicleDataValue(final String name, final int intValue) {
		this.name = name;
		this.intValue = intValue;
		this.type = 1;
	}

	public VehicleDataValue(final String name, final boolean booleanValue) {
		this.name = name;
		this.booleanValue = booleanValue;
		this.type = 3;
	}

	public final Object getValue() {
		// The tag picks the field: 1 returns the int, 2 the double, and 3 the boolean. For
		// example, new VehicleDataValue("EV_RANGE", 120.5) returns Double 120.5.
		switch (this.type) {
			case 1:
				return this.intValue;
			case 2:
				return this.doubleValue;
			case 3:
				return this.booleanValue;
			case 4:
				return this.dateValue.toString();
			default:
				return this.stringValue;
		}
	}
}
