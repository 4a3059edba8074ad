/*
 * Declares the requests the trip-action screen can make about one trip, each keyed by the driver's
 * mobile number and trip id, most also carrying the current latitude and longitude. Each method
 * returns nothing and reports back through the view callbacks, except uploadImage, which hands
 * back a Retrofit call the caller must run.
 */
package fd.com.freightdeals.tripaction;

import okhttp3.RequestBody;

import retrofit2.Call;

public interface ITripActionPresenter {

    void viewTrip(String mobileNumber, String tripId, double latitude, double longitude);
    void acceptTrip(String mobileNumber, String tripId, double latitude, double longitude);
    void reportTrip(String mobileNumber, String tripId, double latitude, double longitude);
    void closeTrip(String mobileNumber, String tripId, double latitude, double longitude, String distance);
    void declineTrip(String mobileNumber, String tripId, String reasonMsg);
    void selectDocRefs(String mobileNumber, String tripId);
    void breakDownTrip(String mobileNumber, String tripId, String reason, double latitude, double longitude, String distance);
    void deliverTrip(DeliverTripReqInput deliverTripModel);
    void pickupTrip(PickupTripReqInput pickupTripModel);
    void getOrderNos(String mobileNumber, String tripId, double latitude, double longitude);
    void getPickupNos(String mobileNumber, String tripId, String orderSlNo, double latitude, double longitude);
    Call<String> uploadImage(String mobileNumber, String tripId, RequestBody requestFile);

}
