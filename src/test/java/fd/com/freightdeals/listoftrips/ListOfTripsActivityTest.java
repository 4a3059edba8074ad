package fd.com.freightdeals.listoftrips;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Parcel;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import fd.com.freightdeals.AppTestBase;
import fd.com.freightdeals.FreightDealsApp;
import fd.com.freightdeals.R;
import fd.com.freightdeals.api.ApiConstants;
import fd.com.freightdeals.listoftrips.pojo.Trip;
import fd.com.freightdeals.newtrip.NewTripActivity;
import fd.com.freightdeals.tripaction.TripActionActivity;

public class ListOfTripsActivityTest extends AppTestBase {

    ListOfTripsActivity start(String mobileNumber) {
        session().setMobileNumber(mobileNumber);
        return Robolectric.buildActivity(ListOfTripsActivity.class).setup().get();
    }

    /**
     * The tab's page once its trips are in: the list, or the text shown in its place.
     */
    static View page(ListOfTripsActivity activity, int position) {
        ((ViewPager) activity.findViewById(R.id.container)).setCurrentItem(position);
        waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.container + ":" + position) != null);
        View page = activity.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.container + ":" + position).getView();
        waitFor(() -> page.findViewById(R.id.progressBar2).getVisibility() == View.GONE);
        return page;
    }

    /**
     * Each row's texts: trip no, vehicle, origin, destination, date, status.
     */
    static List<String> rows(View page) {
        RecyclerView list = (RecyclerView) page.findViewById(R.id.recyclerView);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(10000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 10000);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            StringBuilder text = new StringBuilder();
            for (int id : new int[]{R.id.tvTripNumber, R.id.tvVehicleMake, R.id.tvTripOrigin, R.id.tvTripDestination, R.id.tvETD, R.id.tvTripStatus}) {
                text.append(text.length() > 0 ? " | " : "").append(((TextView) row.findViewById(id)).getText());
            }
            rows.add(text.toString());
        }
        return rows;
    }

    static String emptyText(View page) {
        return ((TextView) page.findViewById(R.id.tvListEmpty)).getText().toString();
    }

    @Test
    public void theRunningTabListsTheDriversRunningTrips() {
        View running = page(start(DRIVER), 0);

        assertEquals("[TRP-101 | TN01AB1234 | Chennai | Bengaluru | 12/12/2025 | Running]", rows(running).toString());
    }

    @Test
    public void datesAreReadWithAndWithoutAnOffset() {
        List<String> all = rows(page(start(DRIVER), 4));

        assertEquals(4, all.size());
        assertEquals("TRP-102 | TN59CD5678 | Madurai | Coimbatore | 13/12/2025 | Pending", all.get(1));
        assertEquals("TRP-103 | TN30EF9012 | Salem | Erode | 05/12/2025 | Completed", all.get(2));
    }

    /**
     * Runs the step with the app pointed at a port where no server listens.
     */
    static void withoutTheServer(Runnable step) {
        String baseUrl = ApiConstants.BASEURL;
        try {
            ApiConstants.BASEURL = "http://127.0.0.1:1/";
            RuntimeEnvironment.getApplication().onCreate();
            step.run();
        } finally {
            ApiConstants.BASEURL = baseUrl;
        }
    }

    @Test
    public void aTabWithoutTripsOrWithoutTheServerSaysSo() {
        assertEquals("No Trips Available", emptyText(page(start("9123456780"), 3)));
        assertEquals("{\"Message\":\"Mobile Number 9000000000 is not registered\"}", emptyText(page(start("9000000000"), 0)));

        withoutTheServer(() -> assertEquals("No Internet Connection", emptyText(page(start(DRIVER), 0))));
    }

    @Test
    public void tappingARowOpensTheTrip() {
        ListOfTripsActivity activity = start(DRIVER);
        RecyclerView list = (RecyclerView) page(activity, 0).findViewById(R.id.recyclerView);
        rows(list.getRootView());

        list.getChildAt(0).performClick();

        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(TripActionActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("101", opened.getStringExtra("tripId"));
        assertEquals("TRP-101", ((Trip) opened.getParcelableExtra("trip")).getTripNo());
        // Another process gets the trip through a Parcel.
        Parcel parcel = Parcel.obtain();
        opened.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        Trip passed = Intent.CREATOR.createFromParcel(parcel).getParcelableExtra("trip");
        assertEquals("Guindy Whitefield 1 TRP-101", passed.getPickupPoint() + " " + passed.getDeliverPoint() + " " + passed.getSlNo() + " " + passed.getTripNo());
    }

    NewTripActivity newTrip() {
        ListOfTripsActivity list = start(DRIVER);
        list.onOptionsItemSelected(new RoboMenuItem(R.id.action_new_trip));
        Intent opened = shadowOf(list).getNextStartedActivity();
        assertEquals(NewTripActivity.class.getName(), opened.getComponent().getClassName());
        return Robolectric.buildActivity(NewTripActivity.class, opened).setup().get();
    }

    static String pickToday(View dateField) {
        dateField.performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof DatePickerDialog);
        ((DatePickerDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> ((TextView) dateField).length() > 0);
        Calendar today = Calendar.getInstance();
        return today.get(Calendar.DAY_OF_MONTH) + "/" + (today.get(Calendar.MONTH) + 1) + "/" + today.get(Calendar.YEAR);
    }

    @Test
    public void aNewTripIsCreatedAndListedAsPending() {
        NewTripActivity form = newTrip();
        form.etTripNumber.setText("TRP-900");
        String today = pickToday(form.findViewById(R.id.etTripDate));
        assertEquals(today, NewTripActivity.etTripDate.getText().toString());
        form.actvSource.setText("Vellore");
        form.actvDestination.setText("Hosur");
        form.etDeliveryAddress.setText("2 SIPCOT, Hosur");

        form.btnSubmit.performClick();

        waitForToast("Trip Created Successfully 105");
        assertEquals("TRP-900 |  | Vellore | Hosur | " + String.format("%02d/%02d/%d", Calendar.getInstance().get(Calendar.DAY_OF_MONTH),
                Calendar.getInstance().get(Calendar.MONTH) + 1, Calendar.getInstance().get(Calendar.YEAR)) + " | Pending",
                rows(page(start(DRIVER), 1)).get(1));
    }

    @Test
    public void aTripWithoutANumberIsRefusedAndResetClearsTheForm() {
        NewTripActivity form = newTrip();
        form.actvSource.setText("Vellore");
        form.actvDestination.setText("Hosur");
        pickToday(form.findViewById(R.id.etETA));

        form.btnSubmit.performClick();
        waitForToast("Trip creation failed {\"Message\":\"OrderNo is required\"}");
        withoutTheServer(() -> {
            form.btnSubmit.performClick();
            waitForToast("Trip creation failed No Internet Connection");
        });

        form.radioGroup.check(R.id.rbNormal);
        form.btnReset.performClick();
        for (int id : new int[]{R.id.etTripNumber, R.id.etTripDate, R.id.etETD, R.id.etETA, R.id.actvSource,
                R.id.actvDestination, R.id.etPickupAddress, R.id.etDeliveryAddress}) {
            assertEquals("", ((TextView) form.findViewById(id)).getText().toString());
        }
        assertEquals(-1, form.radioGroup.getCheckedRadioButtonId());
    }
}
