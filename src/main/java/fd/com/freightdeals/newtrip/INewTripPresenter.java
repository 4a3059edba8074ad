/*
 * Contract through which the trip form hands a filled request to its presenter.
 */
package fd.com.freightdeals.newtrip;

public interface INewTripPresenter {
    void createNewTrip(NewTripReqInput newTripReqInput);
}
