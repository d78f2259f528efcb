/*
 * An immutable location-update event with value equality over both of its fields.
 */
package app.listing_screen.ui;

public final class UpdateLocationEvent implements AppAction {
    
    public final String area;
    
    public final String userCounty;
    
    public UpdateLocationEvent(String area, String userCounty) {
        this.area = area;
        this.userCounty = userCounty;
    }

    @Override // java.lang.Object
    public final boolean equals(Object object) {
        if (this == object) return true;
        if (!(object instanceof UpdateLocationEvent)) return false;
        UpdateLocationEvent updateLocationEvent = (UpdateLocationEvent)object;
        // Both strings are dereferenced, so equality needs area and userCounty to be non-null, and
        // both must match.
        if (this.area.equals(updateLocationEvent.area) && this.userCounty.equals(updateLocationEvent.userCounty)) return true;
        return false;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // Combines the hashes as 31 x area hash plus county hash, so area "a" and county "b" give
        // 97 x 31 + 98 = 3105. Equal events therefore always hash equal.
        return this.userCounty.hashCode() + (this.area.hashCode() * 31);
    }

    @Override // java.lang.Object
    public final String toString() {
        return ("UpdateLocation(area=" + this.area + ", userCounty=" + this.userCounty + ")");
    }
}
