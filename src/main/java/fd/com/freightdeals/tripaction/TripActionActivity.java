package fd.com.freightdeals.tripaction;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.maps.model.LatLng;

import fd.com.freightdeals.FDLocationService;
import fd.com.freightdeals.R;
import fd.com.freightdeals.api.ApiConstants;
import fd.com.freightdeals.api.ApiResponsePresenter;
import fd.com.freightdeals.api.IResponseInterface;
import fd.com.freightdeals.listoftrips.pojo.Trip;
import fd.com.freightdeals.utils.UserSession;
import fd.com.freightdeals.utils.Util;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import okio.BufferedSource;
import okio.Okio;

import retrofit2.Response;

/**
 * Shows one trip and runs its actions through TripActionPresenter. Accepting a trip starts
 * FDLocationService, whose distance broadcast is shown here and sent with break down and close.
 */
public class TripActionActivity extends AppCompatActivity implements ITripActionView {

    /**
     * Request code of the proof-of-delivery image chooser.
     */
    static final int REQUEST_POD_IMAGE = 1;

    TripActionPresenter iTripActionPresenter;
    String tripId;
    /**
     * Last distance that FDLocationService broadcast, as it sent it.
     */
    String distance = "0.00";
    TextView tvTripDetails, tvDistance;
    EditText etReason;
    Spinner spOrderNo, spPickNo, spDocRef;

    final BroadcastReceiver distanceReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            distance = intent.getStringExtra("distance");
            tvDistance.setText("Distance: " + distance + " m");
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_trip_action);
        tvTripDetails = (TextView) findViewById(R.id.tvTripDetails);
        tvDistance = (TextView) findViewById(R.id.tvDistance);
        etReason = (EditText) findViewById(R.id.etReason);
        spOrderNo = (Spinner) findViewById(R.id.spOrderNo);
        spPickNo = (Spinner) findViewById(R.id.spPickNo);
        spDocRef = (Spinner) findViewById(R.id.spDocRef);
        spOrderNo.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                LatLng point = lastPoint();
                iTripActionPresenter.getPickupNos(mobileNumber(), tripId,
                        ((ValueItem) parent.getItemAtPosition(position)).getValue(), point.latitude, point.longitude);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        tripId = getIntent().getStringExtra("tripId");
        onResponseSuccess((Trip) getIntent().getParcelableExtra("trip"));
        iTripActionPresenter = new TripActionPresenter(this);
        loadTrip();
        LatLng point = lastPoint();
        iTripActionPresenter.getOrderNos(mobileNumber(), tripId, point.latitude, point.longitude);
        iTripActionPresenter.selectDocRefs(mobileNumber(), tripId);
    }

    @Override
    protected void onResume() {
        super.onResume();
        registerReceiver(distanceReceiver, new IntentFilter(Util.LOCATION_RECEIVE_ACTION));
    }

    @Override
    protected void onPause() {
        unregisterReceiver(distanceReceiver);
        super.onPause();
    }

    String mobileNumber() {
        return UserSession.getSession(this).getMobileNumber();
    }

    /**
     * The last tracked point, or 0.0, 0.0 when none is stored.
     */
    LatLng lastPoint() {
        ArrayList<LatLng> locations = UserSession.getSession(this).getLocations();
        return locations.isEmpty() ? new LatLng(0.0, 0.0) : locations.get(locations.size() - 1);
    }

    void loadTrip() {
        LatLng point = lastPoint();
        iTripActionPresenter.viewTrip(mobileNumber(), tripId, point.latitude, point.longitude);
    }

    public void onAcceptClicked(View view) {
        LatLng point = lastPoint();
        iTripActionPresenter.acceptTrip(mobileNumber(), tripId, point.latitude, point.longitude);
    }

    public void onDeclineClicked(View view) {
        iTripActionPresenter.declineTrip(mobileNumber(), tripId, etReason.getText().toString());
    }

    public void onReportClicked(View view) {
        LatLng point = lastPoint();
        iTripActionPresenter.reportTrip(mobileNumber(), tripId, point.latitude, point.longitude);
    }

    public void onBreakDownClicked(View view) {
        LatLng point = lastPoint();
        iTripActionPresenter.breakDownTrip(mobileNumber(), tripId, etReason.getText().toString(),
                point.latitude, point.longitude, distance);
    }

    public void onCloseClicked(View view) {
        LatLng point = lastPoint();
        iTripActionPresenter.closeTrip(mobileNumber(), tripId, point.latitude, point.longitude, distance);
    }

    public void onPickupClicked(View view) {
        ValueItem order = (ValueItem) spOrderNo.getSelectedItem();
        ValueItem pick = (ValueItem) spPickNo.getSelectedItem();
        if (order != null && pick != null) {
            iTripActionPresenter.pickupTrip(new PickupTripReqInput(mobileNumber(), tripId, order.getValue(), pick.getValue()));
        }
    }

    public void onDeliverClicked(View view) {
        if (spDocRef.getSelectedItem() != null) {
            startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), REQUEST_POD_IMAGE);
        }
    }

    /**
     * Uploads the chosen image, then delivers the chosen doc ref with the image name the server
     * gives back.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_POD_IMAGE || resultCode != RESULT_OK || data == null) {
            return;
        }
        final String docRefNo = ((ValueItem) spDocRef.getSelectedItem()).getDocRefNo();
        RequestBody image;
        try (BufferedSource source = Okio.buffer(Okio.source(getContentResolver().openInputStream(data.getData())))) {
            image = RequestBody.create(MediaType.parse("image/*"), source.readByteArray());
        } catch (IOException e) {
            onResponseFailed("Image not readable: " + e.getMessage());
            return;
        }
        new ApiResponsePresenter(new IResponseInterface() {
            @Override
            public void onResponseSuccess(Response response, String reqType) {
                iTripActionPresenter.deliverTrip(new DeliverTripReqInput(mobileNumber(), tripId, docRefNo, response.body().toString()));
            }

            @Override
            public void onResponseFailure(String responseError) {
                onResponseFailed(responseError);
            }

            @Override
            public void onErrorBody(ResponseBody responseBody, String reqType) {
                iTripActionPresenter.onErrorBody(responseBody, reqType);
            }
        }).callApi(iTripActionPresenter.uploadImage(mobileNumber(), tripId, image), ApiConstants.REQUEST_UPLOAD_IMAGE);
    }

    void toast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onResponseSuccess(Trip trip) {
        tvTripDetails.setText("Trip No: " + trip.getTripNo()
                + "\nStatus: " + trip.getTripStatus()
                + "\nOrigin: " + trip.getOrigin()
                + "\nDestination: " + trip.getDestination()
                + "\nPickup Address: " + trip.getPickupAddress()
                + "\nDeliver Address: " + trip.getDeliverAddress()
                + "\nVehicle: " + trip.getVehicleRegnNo()
                + "\nETD: " + trip.getETD()
                + "\nETA: " + trip.getETA());
    }

    @Override
    public void onResponseFailed(String errorMsg) {
        toast(errorMsg);
    }

    @Override
    public void onAcceptedSuccess(String message) {
        toast(message);
        UserSession.getSession(this).setTripId(tripId);
        UserSession.getSession(this).setLocationsEmpty();
        startService(new Intent(this, FDLocationService.class));
        loadTrip();
    }

    @Override
    public void onTripReported(String message) {
        toast(message);
    }

    @Override
    public void onTripClosed(String message) {
        toast(message);
        stopService(new Intent(this, FDLocationService.class));
        UserSession.getSession(this).setLocationsEmpty();
        loadTrip();
    }

    @Override
    public void onDeclined(String message) {
        toast(message);
        loadTrip();
    }

    @Override
    public void onSelectDocRefs(List<ValueItem> docRefsList) {
        spDocRef.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, docRefsList));
    }

    @Override
    public void onTripBreakDown(String message) {
        toast(message);
    }

    @Override
    public void onTripDelivered(String message) {
        toast(message);
    }

    @Override
    public void onTripPicked(String message) {
        toast(message);
    }

    @Override
    public void getOrderNumbers(List<ValueItem> orderNoList) {
        spOrderNo.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, orderNoList));
    }

    @Override
    public void getPickupNumbers(List<ValueItem> pickupNoList) {
        spPickNo.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, pickupNoList));
    }
}
