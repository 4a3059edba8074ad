/*
 * Turns trip-action calls from the screen into Retrofit requests and routes the replies back to
 * the view. Each request method builds a call on the app-wide service and passes it to an
 * ApiResponsePresenter with a request tag. That helper reports back to this object as its
 * IResponseInterface, and onResponseSuccess matches the tag to choose which view callback gets the
 * body. Failures reach the view through onResponseFailed, either as a fixed message, the server's
 * error body text or the transport error string. Image upload skips this path and returns the raw
 * call.
 */
package fd.com.freightdeals.tripaction;

import fd.com.freightdeals.FreightDealsApp;
import fd.com.freightdeals.api.ApiConstants;
import fd.com.freightdeals.api.ApiResponsePresenter;
import fd.com.freightdeals.api.IRequestInterface;
import fd.com.freightdeals.api.IResponseInterface;
import fd.com.freightdeals.listoftrips.pojo.Trip;
import fd.com.freightdeals.utils.Util;

import java.io.IOException;
import java.util.List;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

public class TripActionPresenter implements ITripActionPresenter, IResponseInterface {

    /**
     * Used without a null check in every callback, so a null view makes any response handler throw
     * NullPointerException.
     */
    public ITripActionView iTripActionView;
    /**
     * Sends each built call; created in the constructor with this presenter as its response
     * listener.
     */
    IRequestInterface iRequestInterface;


    public TripActionPresenter(ITripActionView iTripActionView) {
        this.iTripActionView = iTripActionView;
        // Passing this registers the presenter as the listener, so replies to the requests below
        // come back to onResponseSuccess, onResponseFailure or onErrorBody.
        iRequestInterface = new ApiResponsePresenter(this);
    }

    @Override
    public void viewTrip(String mobileNumber, String tripId, double latitude, double longitude) {
        // Logs the mobile number and trip id together before the trip details are requested.
        Util.customLog("mobile number", mobileNumber + "  " + tripId);
        // The REQUEST_VIEW_TRIP tag selects the branch in onResponseSuccess that casts the body to
        // Trip.
        iRequestInterface.callApi(FreightDealsApp.getInstance().
                service.viewTrip(mobileNumber, tripId, latitude, longitude), ApiConstants.REQUEST_VIEW_TRIP);
    }

    @Override
    public void acceptTrip(String mobileNumber, String tripId, double latitude, double longitude) {
        iRequestInterface.callApi(FreightDealsApp.getInstance().
                service.acceptTrip(mobileNumber, tripId, latitude, longitude), ApiConstants.REQUEST_ACCEPT_TRIP);
    }

    @Override
    public void reportTrip(String mobileNumber, String tripId, double latitude, double longitude) {
        iRequestInterface.callApi(FreightDealsApp.getInstance().
                service.reportTrip(mobileNumber, tripId, latitude, longitude), ApiConstants.REQUEST_REPORT_TRIP);
    }

    @Override
    public void closeTrip(String mobileNumber, String tripId, double latitude, double longitude, String distance) {
        iRequestInterface.callApi(FreightDealsApp.getInstance().
                service.closeTrip(mobileNumber, tripId, latitude, longitude, distance), ApiConstants.REQUEST_CLOSE_TRIP);
    }

    @Override
    public void declineTrip(String mobileNumber, String tripId, String reason) {
        iRequestInterface.callApi(FreightDealsApp.getInstance().service
                .declineTrip(mobileNumber, tripId, reason), ApiConstants.REQUEST_DECLINE_TRIP);
    }

    @Override
    public void selectDocRefs(String mobileNumber, String tripId) {
        // Uses the service's deliver-side doc-ref endpoint; the reply is handled as a list of
        // ValueItem.
        iRequestInterface.callApi(FreightDealsApp.getInstance().service
                .selectDocRefsForDeliver(mobileNumber, tripId), ApiConstants.REQUEST_SELECT_DOC_REFS);

    }

    @Override
    public void breakDownTrip(String mobileNumber, String tripId, String reason, double latitude, double longitude, String distance) {
        iRequestInterface.callApi(FreightDealsApp.getInstance().service
                .breakDownTrip(mobileNumber, tripId, reason, latitude, longitude, distance), ApiConstants.REQUEST_BREAK_DOWN);
    }

    @Override
    public void deliverTrip(DeliverTripReqInput deliverTripModel) {
        iRequestInterface.callApi(FreightDealsApp.getInstance().service
                .deliverTrip(deliverTripModel), ApiConstants.REQUEST_DELIVER_TRIP);
    }

    @Override
    public void pickupTrip(PickupTripReqInput pickupTripModel) {
        iRequestInterface.callApi(FreightDealsApp.getInstance().service
                .pickupTrip(pickupTripModel), ApiConstants.REQUEST_PICKUP);
    }

    @Override
    public void getOrderNos(String mobileNumber, String tripId, double latitude, double longitude) {
        // The resulting list reaches the view through getOrderNumbers.
        iRequestInterface.callApi(FreightDealsApp.getInstance().service
                .getOrderNosForPick(mobileNumber, tripId, latitude, longitude), ApiConstants.REQUEST_GET_ORDER_NUMBERS);
    }

    @Override
    public void getPickupNos(String mobileNumber, String tripId, String orderSlNo, double latitude, double longitude) {
        // orderSlNo narrows the request to one order; results reach the view through
        // getPickupNumbers.
        iRequestInterface.callApi(FreightDealsApp.getInstance().service
                .getPickNosForTrip(mobileNumber, tripId, orderSlNo, latitude, longitude), ApiConstants.REQUEST_GET_PICKUP_NUMBERS);
    }

    @Override
    public Call<String> uploadImage(String mobileNumber, String tripId, RequestBody requestFile) {
        // Returns the call without running it and bypasses callApi, so the caller must execute or
        // enqueue it and handle its reply; no view callback fires from this presenter for uploads.
        return FreightDealsApp.getInstance().service.uploadImage(mobileNumber, tripId, requestFile);
    }

    //api response
    @Override
    public void onResponseSuccess(Response response, String reqType) {

        // Each request type has its own if block rather than else-if, so every tag is checked,
        // compared ignoring case; a tag that matches none of the constants produces no callback at
        // all.
        if (reqType.equalsIgnoreCase(ApiConstants.REQUEST_VIEW_TRIP)) {
            // Success needs both a 2xx status and a non-null body; a 204 reply has a null body and
            // no error body, so it ends in the fixed message below.
            if (response.isSuccessful() && response.body() != null) {
                // The cast relies on the viewTrip service call declaring Trip as its body type;
                // any other type throws ClassCastException here.
                iTripActionView.onResponseSuccess((Trip) response.body());

            } else if (response.errorBody() != null) {
                // A non-2xx reply with an error body passes the server's raw text to the view
                // instead of the fixed message.
                onErrorBody(response.errorBody(), reqType);
            } else {
                iTripActionView.onResponseFailed("Trip Info not loaded.");
            }
        }

        if (reqType.equalsIgnoreCase(ApiConstants.REQUEST_ACCEPT_TRIP)) {
            if (response.isSuccessful() && response.body() != null) {

                // The body is passed on via toString, so the view receives the reply as text
                // whatever its parsed type.
                iTripActionView.onAcceptedSuccess(response.body().toString());

            } else if (response.errorBody() != null) {
                onErrorBody(response.errorBody(), reqType);
            } else {
                iTripActionView.onResponseFailed("Trip accept operation failed. Try again.");
            }
        }

        if (reqType.equalsIgnoreCase(ApiConstants.REQUEST_DECLINE_TRIP)) {
            if (response.isSuccessful() && response.body() != null) {

                iTripActionView.onDeclined(response.body().toString());

            } else if (response.errorBody() != null) {
                onErrorBody(response.errorBody(), reqType);
            } else {
                iTripActionView.onResponseFailed("Trip Decline operation failed. Try again.");
            }
        }

        if (reqType.equalsIgnoreCase(ApiConstants.REQUEST_REPORT_TRIP)) {
            if (response.isSuccessful() && response.body() != null) {

                iTripActionView.onTripReported(response.body().toString());

            } else if (response.errorBody() != null) {
                onErrorBody(response.errorBody(), reqType);
            } else {
                iTripActionView.onResponseFailed("Report Trip operation failed. Try again.");
            }
        }

        if (reqType.equalsIgnoreCase(ApiConstants.REQUEST_CLOSE_TRIP)) {
            if (response.isSuccessful() && response.body() != null) {

                iTripActionView.onTripClosed(response.body().toString());

            } else if (response.errorBody() != null) {
                onErrorBody(response.errorBody(), reqType);
            } else {
                iTripActionView.onResponseFailed("Close Trip operation failed. Try again.");
            }
        }

        if (reqType.equalsIgnoreCase(ApiConstants.REQUEST_DELIVER_TRIP)) {
            if (response.isSuccessful() && response.body() != null) {

                iTripActionView.onTripDelivered(response.body().toString());

            } else if (response.errorBody() != null) {
                onErrorBody(response.errorBody(), reqType);
            } else {
                iTripActionView.onResponseFailed("Deliver Trip operation failed. Try again.");
            }
        }
        if (reqType.equalsIgnoreCase(ApiConstants.REQUEST_BREAK_DOWN)) {
            if (response.isSuccessful() && response.body() != null) {

                iTripActionView.onTripBreakDown(response.body().toString());

            } else if (response.errorBody() != null) {
                onErrorBody(response.errorBody(), reqType);
            } else {
                iTripActionView.onResponseFailed("Breakdown Trip operation failed. Try again.");
            }
        }
        if (reqType.equalsIgnoreCase(ApiConstants.REQUEST_PICKUP)) {
            if (response.isSuccessful() && response.body() != null) {

                iTripActionView.onTripPicked(response.body().toString());

            } else if (response.errorBody() != null) {
                onErrorBody(response.errorBody(), reqType);
            } else {
                iTripActionView.onResponseFailed("Pickup Trip operation failed. Try again.");
            }
        }
        if (reqType.equalsIgnoreCase(ApiConstants.REQUEST_SELECT_DOC_REFS)) {
            if (response.isSuccessful() && response.body() != null) {

                // Unchecked cast: the list elements are not verified here, so a body of another
                // element type only fails where the view reads an item.
                iTripActionView.onSelectDocRefs((List<ValueItem>) response.body());

            } else if (response.errorBody() != null) {
                onErrorBody(response.errorBody(), reqType);
            } else {
                iTripActionView.onResponseFailed("Select Doc Refs operation failed. Try again.");
            }
        }
        if (reqType.equalsIgnoreCase(ApiConstants.REQUEST_GET_ORDER_NUMBERS)) {
            if (response.isSuccessful() && response.body() != null) {

                // Same unchecked list cast as for doc refs.
                iTripActionView.getOrderNumbers((List<ValueItem>) response.body());

            } else if (response.errorBody() != null) {
                onErrorBody(response.errorBody(), reqType);
            } else {
                iTripActionView.onResponseFailed("Get Order Numbers Operation Failed. Please try again");
            }
        }
        if (reqType.equalsIgnoreCase(ApiConstants.REQUEST_GET_PICKUP_NUMBERS)) {
            if (response.isSuccessful() && response.body() != null) {

                iTripActionView.getPickupNumbers((List<ValueItem>) response.body());

            } else if (response.errorBody() != null) {
                onErrorBody(response.errorBody(), reqType);
            } else {
                iTripActionView.onResponseFailed("Get Pickup Numbers Operation Failed. Please try again");
            }
        }

    }


    @Override
    public void onResponseFailure(String responseError) {
        // Carries the transport-level error text unchanged; no request tag arrives here, so the
        // view cannot tell which request failed.
        iTripActionView.onResponseFailed(responseError);
    }

    @Override
    public void onErrorBody(ResponseBody responseBody, String reqType) {
        try {
            // string() reads and consumes the whole error body, so it can be read only once;
            // reqType is not used, so every error body reaches the same callback.
            iTripActionView.onResponseFailed(responseBody.string());
        } catch (IOException e) {
            // If reading fails, the trace is printed and the view gets no callback for this
            // request.
            e.printStackTrace();
        }
    }
}
