/*
 * Runs as a foreground service that tracks the device location during a trip and reports it.
 * onCreate posts the ongoing notification and creates the API presenter with this service as its
 * callback. If a location permission is granted, it also starts a tracker whose fixes are appended
 * to the UserSession path, turned into a total path length that is broadcast under
 * Util.LOCATION_RECEIVE_ACTION, and sent to the server as a location update. onStartCommand
 * repeats the distance broadcast without a new fix, and onDestroy stops the tracker.
 */
package fd.com.freightdeals;

import android.Manifest;
import android.app.Notification;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.IBinder;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.NotificationCompat;
import android.widget.Toast;

import com.google.android.gms.maps.model.LatLng;
import com.google.maps.android.SphericalUtil;

import fd.com.freightdeals.api.ApiConstants;
import fd.com.freightdeals.api.ApiResponsePresenter;
import fd.com.freightdeals.api.IRequestInterface;
import fd.com.freightdeals.api.IResponseInterface;
import fd.com.freightdeals.listoftrips.ListOfTripsActivity;
import fd.com.freightdeals.utils.UserSession;
import fd.com.freightdeals.utils.Util;

import fr.quentinklein.slt.LocationTracker;
import fr.quentinklein.slt.TrackerSettings;

import okhttp3.ResponseBody;

import retrofit2.Response;

public class FDLocationService extends Service implements IResponseInterface
{

    /**
     * Created in onCreate only when a location permission is granted, so it stays null otherwise.
     */
    LocationTracker tracker;

    /**
     * Presenter that sends requests and calls back into this service; onCreate builds it once.
     */
    IRequestInterface iRequestInterface;

    /**
     * Latest fix from the tracker; null until the first onLocationFound.
     */
    Location currentLocation;

    public Location getCurrentLocation()
    {
        return currentLocation;
    }

    public void setCurrentLocation(Location currentLocation)
    {
        this.currentLocation = currentLocation;
    }

    /**
     * Returning null means the service can only be started, not bound; binding clients get no
     * binder.
     */
    @Override
    public IBinder onBind(Intent intent)
    {
        return null;
    }

    @Override
    public void onCreate()
    {
        super.onCreate();
        Toast.makeText(FDLocationService.this, "service started", Toast.LENGTH_SHORT).show();
        Intent notificationIntent = new Intent(this, ListOfTripsActivity.class);
        // Uses request code 0 and flags 0; tapping the notification opens ListOfTripsActivity.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, notificationIntent, 0);

        Notification notification = new NotificationCompat.Builder(this)
                .setSmallIcon(R.mipmap.app_logo)
                .setContentTitle(getString(R.string.app_name))
                .setContentText("Trip tracking in progress....")
                .setContentIntent(pendingIntent).build();

        // Moves the service to the foreground with this notification; startForeground requires a
        // nonzero ID.
        startForeground(1337, notification);

        if (iRequestInterface == null)
        {
            iRequestInterface = new ApiResponsePresenter(FDLocationService.this);
        }

        // Either fine or coarse permission is enough; with neither, no tracker is created, so no
        // fixes, fix broadcasts or server updates happen.
        if ( ContextCompat.checkSelfPermission( this, android.Manifest.permission.ACCESS_FINE_LOCATION ) == PackageManager.PERMISSION_GRANTED ||
                ContextCompat.checkSelfPermission( this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED )
        {

            // Listens on the GPS, network and passive providers, with a minimum of 60 * 1000 =
            // 60000 ms (one minute) and 100 m between updates.
            TrackerSettings ts = new TrackerSettings()
                    .setUseGPS(true)
                    .setUseNetwork(true)
                    .setUsePassive(true)
                    .setTimeBetweenUpdates(60 * 1000)
                    .setMetersBetweenUpdates(100);

            tracker = new LocationTracker(this, ts)
            {
                @Override
                public void onLocationFound(Location location)
                {
                    setCurrentLocation(location);
                    // Storing the point before computing the length makes the broadcast distance
                    // include this fix.
                    UserSession.getSession(FDLocationService.this).storeLocation(new LatLng(location.getLatitude(),location.getLongitude()));
                    // Sums the great-circle distances in meters between consecutive stored points;
                    // with fewer than two points it is 0, so the first fix broadcasts "0.00".
                    // Example: points 1000 m and then 234.567 m apart give 1234.567, formatted as
                    // "1234.57".
                    double d = SphericalUtil.computeLength(UserSession.getSession(FDLocationService.this).getLocations());
                    Intent broadcast = new Intent();

                    broadcast.putExtra("distance", String.format("%.2f",d));
                    broadcast.setAction(Util.LOCATION_RECEIVE_ACTION);
                    sendBroadcast(broadcast);
                    Toast.makeText(FDLocationService.this, "Location Found", Toast.LENGTH_SHORT).show();

                    // Sends the mobile number, trip id, latitude and longitude; the reply arrives
                    // asynchronously in onResponseSuccess or the other callbacks, tagged
                    // REQUEST_UPDATE_LOCATION.
                    iRequestInterface.callApi(FreightDealsApp.getInstance().service.updateLocation(UserSession.getSession(FDLocationService.this).getMobileNumber(), UserSession.getSession(FDLocationService.this).getTripId(),
                            location.getLatitude(), location.getLongitude()), ApiConstants.REQUEST_UPDATE_LOCATION);
                }

                @Override
                public void onTimeout()
                {
                    Toast.makeText(FDLocationService.this, "Location Service Timed out", Toast.LENGTH_SHORT).show();
                }
            };
            tracker.startListening();
        }
        else
        {
            Toast.makeText(FDLocationService.this, "Location Services not enabled", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Runs on each startService call and after a sticky restart, rebroadcasting the distance of
     * the stored path so a receiver gets the current value without waiting for a fix.
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId)
    {
        Toast.makeText(FDLocationService.this, "service startcommand", Toast.LENGTH_SHORT).show();
        double d = SphericalUtil.computeLength(UserSession.getSession(this).getLocations());
        Intent broadcast = new Intent();

        broadcast.putExtra("distance", String.format("%.2f",d));
        broadcast.setAction(Util.LOCATION_RECEIVE_ACTION);
        sendBroadcast(broadcast);
        // START_STICKY asks the system to recreate the service after it is killed; onStartCommand
        // may then get a null intent, which this method does not read.
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        // Stops the updates that onCreate started, so no fix reaches a destroyed service.
        if (tracker != null) {
            tracker.stopListening();
        }
        super.onDestroy();
    }

    @Override
    public void onResponseSuccess(Response response, String reqType)
    {
        // Only location-update replies with HTTP 200 are matched here.
        if(reqType.equals(ApiConstants.REQUEST_UPDATE_LOCATION))
        {
            if (response.code() == 200)
            {
                if (response.body().toString().contains("OK"))
                {

                }
            }
        }
    }

    @Override
    public void onResponseFailure(String responseError)
    {

    }

    @Override
    public void onErrorBody(ResponseBody responseBody, String reqType)
    {

    }
}
