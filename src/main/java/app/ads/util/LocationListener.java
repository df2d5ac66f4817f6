package app.ads.util;

import android.location.Location;

/**
 * Keeps LocationInfo up to date with the updates CMGADManager registers for.
 */
public class LocationListener implements android.location.LocationListener {

    @Override
    public void onLocationChanged(Location location) {
        LocationInfo.latitude = location.getLatitude();
        LocationInfo.longitude = location.getLongitude();
    }
}
