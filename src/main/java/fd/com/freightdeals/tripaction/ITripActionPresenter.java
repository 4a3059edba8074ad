package fd.com.freightdeals.tripaction;

import okhttp3.RequestBody;

import retrofit2.Call;

/**
 * Each action method starts a request whose result comes back later through ITripActionView,
 * except uploadImage, which returns its Call for the caller to run.
 */
public interface ITripActionPresenter {

    void viewTrip(String mobileNumber, String tripId, double latitude, double longitude);
    void acceptTrip(String mobileNumber, String tripId, double latitude, double longitude);
    void reportTrip(String mobileNumber, String tripId, double latitude, double longitude);
    /**
     * documentsList is forwarded to the service as a single string, not a list.
     */
    void closeTrip(String mobileNumber, String tripId, double latitude, double longitude, String documentsList);
    void declineTrip(String mobileNumber, String tripId, String reasonMsg);
    void selectDocRefs(String mobileNumber, String tripId);
    void breakDownTrip(String mobileNumber, String tripId, String reason, double latitude, double longitude, String distance);
    void deliverTrip(DeliverTripReqInput deliverTripModel);
    void pickupTrip(PickupTripReqInput deliverTripModel);
    void getOrderNos(String TripId, String MobileId, double latitude, double longitude);
    void getPickupNos(String SearchValue, String PoOrProject, String TripId, double latitude, double longitude);
    /**
     * The returned Call is not started here; its result never reaches ITripActionView.
     */
    Call<String> uploadImage(String TripId, String Payload, RequestBody File);

}
