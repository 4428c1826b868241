/*
 * Immutable search place with name, id and coordinates. Equality and hashing both cover all four
 * fields, so equal items always hash alike.
 */
package unnamed;

import android.location.Location;

public final class PlaceItem
{
    private final String name;
    public final String id;
    public final double latitude;
    public final double longitude;

    public PlaceItem(String s, String s1, double d, double d1)
    {
        name = s;
        id = s1;
        latitude = d;
        longitude = d1;
    }

    public final String getName()
    {
        // Never returns null: a null name yields an empty string.
        if(name == null)
            return "";
        return name;
    }

    public final Location toLocation()
    {
        return LocationUtil.create(latitude, longitude);
    }

    @Override
    public final boolean equals(Object obj)
    {
        if(this == obj)
            return true;
        if(!(obj instanceof PlaceItem))
            return false;
        PlaceItem other = (PlaceItem)obj;
        // Double.compare treats NaN as equal to NaN and 0.0 as different from -0.0, which matches
        // the bit-based hash below.
        if(Double.compare(other.latitude, latitude) != 0)
            return false;
        if(Double.compare(other.longitude, longitude) != 0)
            return false;
        if(name != null ? !name.equals(other.name) : other.name != null)
            return false;
        if(id != null)
            return id.equals(other.id);
        return other.id == null;
    }

    @Override
    public final int hashCode()
    {
        // Folds name then id with factor 31, then each coordinate's 64 bits XORed with their upper
        // half. With null name and id and both coordinates 0.0, every term is 0 and the result is
        // 0.
        int i = (name != null ? name.hashCode() : 0) * 31 + (id != null ? id.hashCode() : 0);
        long l1 = Double.doubleToLongBits(latitude);
        long l2 = Double.doubleToLongBits(longitude);
        return (i * 31 + (int)(l1 ^ l1 >>> 32)) * 31 + (int)(l2 ^ l2 >>> 32);
    }
}
