/*
 * Names the two axes of a geographic coordinate: latitude and longitude.
 */
package unnamed;

public enum CoordinateAxis {
	LATITUDE,
	LONGITUDE
}
