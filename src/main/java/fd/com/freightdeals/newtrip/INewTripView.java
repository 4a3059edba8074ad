/*
 * Callbacks that report a trip creation result, either success text or a failure message, to the
 * screen.
 */
package fd.com.freightdeals.newtrip;

public interface INewTripView {
    void onTripCreated(String s);
    void onTripCreationFailed(String failMsg);
}
