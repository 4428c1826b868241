/*
 * Value wrapper around the place list produced by a search. Equality needs the exact same class
 * and equal lists, and two null lists count as equal.
 */
package unnamed;

import java.util.List;

public final class LocationSearchResult
{

    public LocationSearchResult(List<PlaceItem> list)
    {
        places = list;
    }

    @Override
    public final boolean equals(Object obj)
    {
        if(this == obj)
            return true;
        if(obj != null && getClass() == obj.getClass())
        {
            LocationSearchResult other = (LocationSearchResult)obj;
            if(places != null)
                return places.equals(other.places);
            return other.places == null;
        }
        return false;
    }

    @Override
    public final int hashCode()
    {
        // places is public and non-final, so the hash follows whatever list the field holds when
        // it is called.
        if(places != null)
            return places.hashCode();
        return 0;
    }

    public List<PlaceItem> places;
}
