/*
 * Receives the outcome of each trip-action request: one success callback per request kind,
 * carrying the parsed trip, a list of value items or the server's message text, and
 * onResponseFailed for every failure.
 */
package fd.com.freightdeals.tripaction;

import fd.com.freightdeals.listoftrips.pojo.Trip;

import java.util.List;

public interface ITripActionView {

    void onResponseSuccess(Trip tripPayLoad);
    void onResponseFailed(String errorMsg);
    void onAcceptedSuccess(String message);
    void onTripReported(String message);
    void onTripClosed(String message);
    void onDeclined(String message);
    void onSelectDocRefs(List<ValueItem> docRefsList);
    void onTripBreakDown(String message);
    void onTripDelivered(String message);
    void onTripPicked(String message);
    void getOrderNumbers(List<ValueItem> orderNoList);
    void getPickupNumbers(List<ValueItem> pickupNoList);


}
