package fd.com.freightdeals;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.widget.TextView;

import com.google.gson.JsonArray;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowToast;

import fd.com.freightdeals.tripaction.TripActionActivity;
import fd.com.freightdeals.tripaction.TripActionActivityTest;

public class FDLocationServiceTest extends AppTestBase {

    static void simulateFix(double latitude, double longitude, long time) {
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(latitude);
        fix.setLongitude(longitude);
        fix.setTime(time);
        fix.setElapsedRealtimeNanos(time * 1_000_000L);
        fix.setAccuracy(5);
        Application app = RuntimeEnvironment.getApplication();
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);
    }

    @Test
    public void aRunningTripIsTrackedUntilItCloses() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        TripActionActivity activity = TripActionActivityTest.open("102");
        activity.findViewById(R.id.btnAccept).performClick();
        waitForToast("Trip Accepted");
        Intent started = shadowOf(app).getNextStartedService();
        ServiceController<FDLocationService> service = Robolectric.buildService(FDLocationService.class, started).create().startCommand(0, 1);

        // 0.01 degree of latitude apart: 1111.95 m on SphericalUtil's earth.
        simulateFix(12.97, 77.59, 1_000_000L);
        simulateFix(12.98, 77.59, 1_120_000L);

        waitFor(() -> ((TextView) activity.findViewById(R.id.tvDistance)).getText().toString().equals("Distance: 1111.95 m"));
        waitFor(() -> server.trip("102").has("Track") && server.trip("102").getAsJsonArray("Track").size() == 2);
        JsonArray track = server.trip("102").getAsJsonArray("Track");
        assertEquals(12.98, track.get(1).getAsJsonObject().get("Latitude").getAsDouble(), 1e-9);
        assertEquals(2, session().getLocations().size());

        activity.findViewById(R.id.btnClose).performClick();
        waitForToast("Trip Closed");
        assertEquals("1111.95", server.trip("102").get("Distance").getAsString());
        assertEquals(FDLocationService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
        assertTrue(session().getLocations().isEmpty());
        service.destroy();
        simulateFix(12.99, 77.59, 1_240_000L);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(session().getLocations().isEmpty());
    }

    @Test
    public void withoutLocationPermissionNothingIsTracked() {
        Robolectric.buildService(FDLocationService.class).create();

        assertEquals("Location Services not enabled", ShadowToast.getTextOfLatestToast());
        simulateFix(12.97, 77.59, 1_000_000L);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(session().getLocations().isEmpty());
        assertFalse(server.trip("101").has("Track"));
    }
}
