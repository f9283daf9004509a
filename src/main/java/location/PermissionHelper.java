package location;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;
import android.util.Log;

/**
 * Gets the device location for the screens that send it with their requests. It listens to the
 * enabled location providers and hands each fix to the callback until the callback (or the
 * screen) stops the updates; a last known fix is handed on at once.
 */
public class PermissionHelper implements LocationListener {
    public final Context context;
    private LocationManager manager;
    private LocationCallback callback;

    public PermissionHelper(Context context) {
        this.context = context;
    }

    /**
     * Fetched on first use and kept for later calls.
     */
    private LocationManager manager() {
        if (manager == null) {
            manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        }
        return manager;
    }

    /** Whether a location provider is switched on. */
    public boolean isAvailable() {
        // False when there is no location service or when both GPS and network providers are off.
        LocationManager locationManager = manager();
        return locationManager != null
                && (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                || locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER));
    }

    public boolean isLocationEnabled() {
        return isAvailable();
    }

    /** Gets the location service ready; the screens call this before asking for fixes. */
    public void start() {
        // Only fetches the location manager; no updates start until requestUpdates.
        manager();
    }

    public void prepare() {
        start();
    }

    public void connect() {
        start();
    }

    /** Fixes go to the callback until {@link #stopUpdates()}. */
    public void requestUpdates(LocationCallback callback) {
        // A second call replaces the callback; requesting again with the same listener replaces
        // its earlier request per provider.
        this.callback = callback;
        LocationManager locationManager = manager();
        try {
            for (String provider : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
                if (locationManager.isProviderEnabled(provider)) {
                    // 1000 ms interval hint, 0 m minimum distance; fixes arrive on the main
                    // looper.
                    locationManager.requestLocationUpdates(provider, 1000L, 0f, this, Looper.getMainLooper());
                }
            }
            // A stored fix is handed on at once, so the callback may get a stale location before a
            // fresh one.
            Location last = lastKnown(locationManager);
            if (last != null) {
                onLocationChanged(last);
            }
        } catch (SecurityException e) {
            Log.w("PermissionHelper", "location permission missing", e);
        }
    }

    public void requestLocation(LocationCallback callback) {
        requestUpdates(callback);
    }

    private static Location lastKnown(LocationManager locationManager) throws SecurityException {
        Location gps = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
        // A GPS fix is preferred; the network fix is used only when GPS has none.
        return gps != null ? gps : locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
    }

    public void stopUpdates() {
        // Clearing the callback first drops any fix still delivered before removeUpdates takes
        // effect.
        callback = null;
        // Without a manager nothing was ever registered, so there is nothing to remove.
        if (manager != null) {
            manager.removeUpdates(this);
        }
    }

    /** The screen has its fix: no more updates are needed. */
    public void onLocationReady() {
        stopUpdates();
    }

    @Override
    public void onLocationChanged(Location location) {
        // Fixes arriving after stopUpdates are ignored.
        if (callback != null) {
            callback.onLocationChanged(location);
        }
    }

    /**
     * Provider changes are ignored; a provider switched on later is not used until requestUpdates
     * is called again.
     */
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
