/*
 * Immutable record of one parsed item: an id, location info, flags, latitude and longitude as
 * doubles and an int category. The flags reference is final, but the FlagPair it points to keeps
 * public mutable fields.
 */
package config.json;

import location.LocationInfo;

public final class ParsedItem {

    public final long id;
    public final LocationInfo locationInfo;
    public final FlagPair flags;
    public final double lat;
    public final double lng;
    public final int category;

    public ParsedItem(long id, LocationInfo locationInfo, FlagPair flags, double lat, double lng, int category) {
        this.id = id;
        this.locationInfo = locationInfo;
        this.flags = flags;
        this.lat = lat;
        this.lng = lng;
        this.category = category;
    }
}
