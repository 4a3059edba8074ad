package fd.com.freightdeals.listoftrips;

/**
 * IListOfTripsPresenter is a presenter interface which has all the methods that a presenter needs to handle.
 */

public interface IListOfTripsPresenter {

    // loading list of trips
    void loadTrips(String mobileNo,String status);
}
