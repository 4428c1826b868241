package com.gm.vipkit.messages;

import java.math.BigDecimal;
import java.math.MathContext;

/**
 * The vehicle data the VIP protocol carries, and the responses it answers with.
 */
public final class Parser {

    private Parser() {
    }

    /**
     * One vehicle signal. Its raw value is a big-endian two's complement integer of the bytes
     * received; the readable value is that integer times the signal's resolution, in the unit
     * named beside each constant.
     */
    public enum VehicleDataInfo {
        /** Degrees. */
        VEHICLE_LOCATION_LATITUDE("VehicleLocationLatitude", 1.0 / 3600000.0),
        /** Degrees. */
        VEHICLE_LOCATION_LONGITUDE("VehicleLocationLongitude", 1.0 / 3600000.0),
        /** Metres. */
        VEHICLE_LOCATION_ALTITUDE("VehicleLocationAltitude", 1.0),
        /** Degrees clockwise from north. */
        VEHICLE_LOCATION_HEADING("VehicleLocationHeading", 1.0),
        /** Percent. */
        CUSTOMER_USABLE_STATE_OF_CHARGE("CustomerUsableStateOfCharge", 0.5),
        /** Kilometres. */
        PROJECTED_AVG_RANGE("ProjectedAvgRange", 1.0),
        /** Kilometres. */
        VEHICLE_ODOMETER("VehicleOdometer", 0.1);

        /** Every signal, in declaration order. */
        public static final VehicleDataInfo[] ALL_DATA = values();

        private final String busName;
        private final double resolution;

        VehicleDataInfo(String busName, double resolution) {
            this.busName = busName;
            this.resolution = resolution;
        }

        /** The signal's name on the vehicle bus, as the web views know it. */
        public String getBusName() {
            return busName;
        }

        /** The signal of the bus name; null for a name no signal has. */
        public static VehicleDataInfo fromBusName(String busName) {
            for (VehicleDataInfo info : ALL_DATA) {
                if (info.busName.equals(busName)) {
                    return info;
                }
            }
            return null;
        }

        /** The value as decimal text, e.g. 1234 raw with resolution 0.1 gives "123.4"; no data gives null. */
        public String getReadableValue(byte[] data) {
            if (data == null || data.length == 0) {
                return null;
            }
            long raw = data[0];
            for (int i = 1; i < data.length && i < 8; i++) {
                raw = (raw << 8) | (data[i] & 0xFF);
            }
            // Rounding to 12 significant digits drops the binary noise of the resolution, so
            // 152388000 raw latitude reads "42.33".
            return BigDecimal.valueOf(raw).multiply(BigDecimal.valueOf(resolution)).round(new MathContext(12))
                    .stripTrailingZeros().toPlainString();
        }
    }

    public static final class Response {

        private Response() {
        }

        /** The brand the vehicle reports, as the vehicle names it. */
        public static final class VehicleBrand {
            private final String brand;

            public VehicleBrand(String brand) {
                this.brand = brand;
            }

            public String getBrand() {
                return brand;
            }
        }
    }
}
