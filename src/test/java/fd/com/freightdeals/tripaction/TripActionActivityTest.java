package fd.com.freightdeals.tripaction;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.Spinner;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayInputStream;

import fd.com.freightdeals.AppTestBase;
import fd.com.freightdeals.FDLocationService;
import fd.com.freightdeals.R;
import fd.com.freightdeals.listoftrips.pojo.Trip;
import fd.com.freightdeals.utils.Util;

public class TripActionActivityTest extends AppTestBase {

    /**
     * Opens the trip as a tap on its row does, once its pick-up and delivery choices are in.
     */
    public static TripActionActivity open(String tripId) {
        session().setMobileNumber(DRIVER);
        Trip trip = new Gson().fromJson(server.trip(tripId).get("Trip"), Trip.class);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TripActionActivity.class)
                .putExtra("tripId", tripId).putExtra("trip", trip);
        TripActionActivity activity = Robolectric.buildActivity(TripActionActivity.class, intent).setup().get();
        waitFor(() -> activity.spOrderNo.getAdapter() != null && activity.spDocRef.getAdapter() != null);
        return activity;
    }

    static String details(TripActionActivity activity) {
        return activity.tvTripDetails.getText().toString();
    }

    static JsonObject trip(String tripId) {
        return server.trip(tripId);
    }

    static String choices(Spinner spinner) {
        StringBuilder texts = new StringBuilder();
        for (int i = 0; i < spinner.getCount(); i++) {
            texts.append(i > 0 ? "," : "").append(spinner.getItemAtPosition(i));
        }
        return texts.toString();
    }

    @Test
    public void theTripShowsAsTheServerHasIt() {
        trip("102").getAsJsonObject("Trip").addProperty("ETA", "20/12/2025");

        TripActionActivity activity = open("102");

        waitFor(() -> details(activity).contains("ETA: 20/12/2025"));
        assertEquals("Trip No: TRP-102\nStatus: Pending\nOrigin: Madurai\nDestination: Coimbatore"
                + "\nPickup Address: 7 Market Road, Madurai\nDeliver Address: 22 Cross Cut Road, Coimbatore"
                + "\nVehicle: TN59CD5678\nETD: 13/12/2025\nETA: 20/12/2025", details(activity));
    }

    @Test
    public void acceptingRunsTheTripAndStartsTracking() {
        session().setTripId("0");
        TripActionActivity activity = open("102");

        activity.findViewById(R.id.btnAccept).performClick();

        waitForToast("Trip Accepted");
        assertEquals("Running", trip("102").getAsJsonObject("Trip").get("TripStatus").getAsString());
        waitFor(() -> details(activity).contains("Status: Running"));
        assertEquals("102", session().getTripId());
        assertEquals(FDLocationService.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService().getComponent().getClassName());
    }

    @Test
    public void decliningSendsTheReason() {
        TripActionActivity activity = open("102");
        activity.etReason.setText("Vehicle under repair");

        activity.findViewById(R.id.btnDecline).performClick();

        waitForToast("Trip Declined");
        assertEquals("Declined", trip("102").getAsJsonObject("Trip").get("TripStatus").getAsString());
        assertEquals("Vehicle under repair", trip("102").get("Reason").getAsString());
        waitFor(() -> details(activity).contains("Status: Declined"));
    }

    @Test
    public void reportingRecordsTheTrip() {
        open("101").findViewById(R.id.btnReport).performClick();

        waitForToast("Trip Reported");
        assertEquals(1, trip("101").getAsJsonArray("Reports").size());
    }

    @Test
    public void aBreakDownCarriesTheReasonAndTheLastBroadcastDistance() {
        TripActionActivity activity = open("101");
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(Util.LOCATION_RECEIVE_ACTION).putExtra("distance", "1234.50"));
        waitFor(() -> activity.tvDistance.getText().toString().equals("Distance: 1234.50 m"));
        activity.etReason.setText("Tyre burst");

        activity.findViewById(R.id.btnBreakDown).performClick();

        waitForToast("Trip Breakdown Recorded");
        JsonObject breakDown = trip("101").getAsJsonArray("BreakDowns").get(0).getAsJsonObject();
        assertEquals("1234.50 Tyre burst", breakDown.get("Distance").getAsString() + " " + breakDown.get("Reason").getAsString());
    }

    @Test
    public void closingCompletesTheTripAndStopsTracking() {
        TripActionActivity activity = open("101");

        activity.findViewById(R.id.btnClose).performClick();

        waitForToast("Trip Closed");
        assertEquals("Completed", trip("101").getAsJsonObject("Trip").get("TripStatus").getAsString());
        assertEquals("0.00", trip("101").get("Distance").getAsString());
        waitFor(() -> details(activity).contains("Status: Completed"));
        assertEquals(FDLocationService.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStoppedService().getComponent().getClassName());
    }

    @Test
    public void pickingUpMarksTheChosenOrdersPick() {
        TripActionActivity activity = open("101");
        assertEquals("ORD-1001,ORD-1002", choices(activity.spOrderNo));
        waitFor(() -> "PCK-11,PCK-12".equals(choices(activity.spPickNo)));

        activity.spOrderNo.setSelection(1);
        waitFor(() -> "PCK-21".equals(choices(activity.spPickNo)));
        activity.findViewById(R.id.btnPickup).performClick();

        waitForToast("Trip Picked Up");
        assertTrue(trip("101").getAsJsonArray("Orders").get(1).getAsJsonObject()
                .getAsJsonArray("Picks").get(0).getAsJsonObject().get("Picked").getAsBoolean());
    }

    @Test
    public void deliveringUploadsTheChosenImageAndDeliversTheDocRef() {
        TripActionActivity activity = open("101");
        assertEquals("DOC-501", choices(activity.spDocRef));
        byte[] image = {(byte) 0x89, 'P', 'N', 'G', 1, 2, 3};
        Uri chosen = Uri.parse("content://media/external/images/media/7");
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).registerInputStream(chosen, new ByteArrayInputStream(image));

        activity.findViewById(R.id.btnDeliver).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, chooser.getAction());
        assertEquals("image/*", chooser.getType());
        shadowOf(activity).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(chosen));

        waitForToast("Trip Delivered");
        String imageName = trip("101").getAsJsonArray("DocRefs").get(0).getAsJsonObject().get("ImageName").getAsString();
        assertArrayEquals(image, server.image(imageName));
    }

    @Test
    public void anActionTheServerRefusesShowsItsMessage() {
        open("103").findViewById(R.id.btnAccept).performClick();

        waitForToast("{\"Message\":\"Trip is Completed, not Pending\"}");
        assertEquals("Completed", trip("103").getAsJsonObject("Trip").get("TripStatus").getAsString());
    }
}
