/*
 * Stand-in for the fr.quentinklein.slt location tracker library, which no registry serves here:
 * the members that FDLocationService calls, on top of Android's LocationManager.
 */
package fr.quentinklein.slt;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;

/**
 * Listens to the providers that the settings choose and hands each new fix to onLocationFound.
 * The caller must hold a location permission before startListening.
 */
public abstract class LocationTracker implements LocationListener {

    private final LocationManager locationManager;

    private final TrackerSettings settings;

    private Location lastLocation;

    public LocationTracker(Context context, TrackerSettings settings) {
        this.locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        this.settings = settings;
    }

    public abstract void onLocationFound(Location location);

    public abstract void onTimeout();

    @SuppressWarnings("MissingPermission")
    public void startListening() {
        if (settings.useGPS) {
            request(LocationManager.GPS_PROVIDER);
        }
        if (settings.useNetwork) {
            request(LocationManager.NETWORK_PROVIDER);
        }
        if (settings.usePassive) {
            request(LocationManager.PASSIVE_PROVIDER);
        }
    }

    public void stopListening() {
        locationManager.removeUpdates(this);
    }

    @SuppressWarnings("MissingPermission")
    private void request(String provider) {
        if (locationManager.getAllProviders().contains(provider)) {
            locationManager.requestLocationUpdates(provider, settings.timeBetweenUpdates,
                    settings.metersBetweenUpdates, this);
        }
    }

    @Override
    public void onLocationChanged(Location location) {
        // The passive provider also hears the other providers' fixes: a fix comes on once.
        if (lastLocation != null && lastLocation.getTime() == location.getTime()
                && lastLocation.getLatitude() == location.getLatitude()
                && lastLocation.getLongitude() == location.getLongitude()) {
            return;
        }
        lastLocation = location;
        onLocationFound(location);
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
    }

    @Override
    public void onProviderEnabled(String provider) {
    }

    @Override
    public void onProviderDisabled(String provider) {
    }
}
