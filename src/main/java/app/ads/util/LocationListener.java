package app.ads.util;

import android.location.Location;

/**
 * Stores in LocationInfo the fix of the single update that CMGADManager requests.
 */
public class LocationListener implements android.location.LocationListener {

    @Override
    public void onLocationChanged(Location location) {
        // A later fix overwrites both fields; only the latest position is kept.
        LocationInfo.latitude = location.getLatitude();
        LocationInfo.longitude = location.getLongitude();
    }
}
