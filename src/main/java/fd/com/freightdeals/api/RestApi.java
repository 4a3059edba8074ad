package fd.com.freightdeals.api;

import fd.com.freightdeals.listoftrips.pojo.Trip;
import fd.com.freightdeals.listoftrips.pojo.TripList;
import fd.com.freightdeals.newtrip.NewTripReqInput;
import fd.com.freightdeals.tripaction.DeliverTripReqInput;
import fd.com.freightdeals.tripaction.PickupTripReqInput;
import fd.com.freightdeals.tripaction.ValueItem;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * RestApi is a interface which holds all the apis {@link Call} object.
 */

public interface RestApi {

    // login APIs
    /**
     * Holds login using OTP.
     */
    @GET("RequestForOTP")
    Call<String> getLogin(@Query("MobileNo") String mobileNo, @Query("IMEINo") String imeino, @Query("Latitude") double latitude, @Query("Longitude") double longitude);


    // login OTP validation APIs
    /**
     * Holds Login token validation OTP.
     */
    @GET("ValidateOTP")
    Call<String> validateOTP(@Query("MobileNo") String mobileNo, @Query("IMEINo") String imeino, @Query("OTP") String otp, @Query("Latitude") double latitude, @Query("Longitude") double longitude);


    // LAT LONG APIs
    /**
     * Holds current location latitude and longitude updation.
     */
    @GET("LATLongService")
    Call<String> updateLocation(@Query("MobileNo") String mobileNo, @Query("TripID") String tripID, @Query("Latitude") double latitude, @Query("Longitude") double longitude);

    // list of trips
    /**
     * Holds list of trips obtained from server.
     */
    @GET("ListTrips")
    Call<TripList> listTrips(@Query("MobileNo") String mobileNo, @Query("Status") String status, @Query("Latitude") double latitude, @Query("Longitude") double longitude);


    // Break down
    /**
     * Holds break down in the trip using reason.  @{@link retrofit2.http.Query} is the parameters for the request
     */
    @GET("BreakDownTrip")
    Call<String> breakDownTrip(@Query("MobileNo") String mobileNo, @Query("TripID") String tripID, @Query("Reason") String reason, @Query("Latitude") double latitude, @Query("Longitude") double longitude, @Query("Distance") String dist);


    /**
     * Holds accept trip from the  @{@link retrofit2.http.Query} is the parameters for the request
     */
    @GET("AcceptTrip")
    Call<String> acceptTrip(@Query("MobileNo") String mobileNo, @Query("TripID") String tripID, @Query("Latitude") double latitude, @Query("Longitude") double longitude);


    /**
     * Holds decline trip from the  @{@link retrofit2.http.Query} is the parameters for the request
     */
    @GET("DeclineTrip")
    Call<String> declineTrip(@Query("MobileNo") String mobileNo, @Query("TripID") String tripID, @Query("Reason") String reason);


    /**
     * Holds view trip from the  @{@link retrofit2.http.Query} is the parameters for the request
     */
    @GET("ViewTrip")
    Call<Trip> viewTrip(@Query("MobileNo") String mobileNo, @Query("TripID") String tripID, @Query("Latitude") double latitude, @Query("Longitude") double longitude);


    /**
     * Reports the trip identified by TripID; the current position goes as Latitude and Longitude
     * query parameters.
     */
    @GET("ReportTrip")
    Call<String> reportTrip(@Query("MobileNo") String mobileNo, @Query("TripID") String tripID, @Query("Latitude") double latitude, @Query("Longitude") double longitude);

    /**
     * Closes the trip; Distance is sent as a string, the same as in breakDownTrip.
     */
    @GET("CloseTrip")
    Call<String> closeTrip(@Query("MobileNo") String mobileNo, @Query("TripID") String tripID, @Query("Latitude") double latitude, @Query("Longitude") double longitude, @Query("Distance") String dist);

    /**
     * Unlike the query-based calls, every argument here is a path segment, so each value is placed
     * into the URL path in this order.
     */
    @GET("ViewStatistics/{mobileNumber}/{filter}/{timeStamp}/{latitude}/{longitude}")
    Call<String> viewStatistics(@Path("mobileNumber") String mobileNumber, @Path("filter") String filter, @Path("timeStamp") String timeStamp, @Path("latitude") double latitude, @Path("longitude") double longitude);

    /**
     * Path-based like viewStatistics; the four segments must stay in the order of the template.
     */
    @GET("ViewFAQs/{mobileNumber}/{timeStamp}/{latitude}/{longitude}")
    Call<String> viewFAQs(@Path("mobileNumber") String mobileNumber, @Path("timeStamp") String timeStamp, @Path("latitude") double latitude, @Path("longitude") double longitude);


    /**
     * Returns the order numbers available for pickup on a trip, each as a ValueItem.
     */
    @GET("GetOrderNosForPick")
    Call<List<ValueItem>> getOrderNosForPick(@Query("MobileNo") String mobileNo, @Query("TripID") String tripID, @Query("Latitude") double latitude, @Query("Longitude") double longitude);


    /**
     * OrderSlNo narrows the pick numbers to one order, the Value of an item from
     * getOrderNosForPick.
     */
    @GET("GetPickNosForTrip")
    Call<List<ValueItem>> getPickNosForTrip(@Query("MobileNo") String mobileNo, @Query("TripID") String tripID, @Query("OrderSlNo") String orderslno, @Query("Latitude") double latitude, @Query("Longitude") double longitude);

    /**
     * The only lookup that sends no Latitude or Longitude.
     */
    @GET("SelectDocRefsForDeliver")
    Call<List<ValueItem>> selectDocRefsForDeliver(@Query("MobileNo") String mobileNo, @Query("TripID") String tripID);


    /**
     * The whole NewTripReqInput is serialized as the request body, not as query parameters.
     */
    @POST("NewTrip")
    Call<String> newTrip(@Body NewTripReqInput newTripReqInput);

    /**
     * Pickup details travel in the body; mobile number and trip id must be set inside the input
     * object.
     */
    @POST("PickupTrip")
    Call<String> pickupTrip(@Body PickupTripReqInput pickupTripReqInput);

    /**
     * MobileNo and TripID are still sent as query parameters, while the image bytes go as the raw
     * request body.
     */
    @POST("UploadPODImage/?")
    Call<String> uploadImage(@Query("MobileNo") String mobileNo, @Query("TripID") String tripID, @Body RequestBody file);


    /**
     * Delivery details travel in the body, like pickupTrip.
     */
    @POST("DeliverTrip")
    Call<String> deliverTrip(@Body DeliverTripReqInput deliverTripReqInput);
}
