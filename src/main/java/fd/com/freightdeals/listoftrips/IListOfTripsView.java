package fd.com.freightdeals.listoftrips;

import fd.com.freightdeals.listoftrips.pojo.TripList;

/**
 * IListOfTripsView is a view interface which has all the methods that a view needs to handle.
 */

public interface IListOfTripsView {

    // success response of list of trips
    void onListOfTripsLoaded(TripList response);

    //failure response of list of trips
    void onListOfTripsFailed(String response);
}
