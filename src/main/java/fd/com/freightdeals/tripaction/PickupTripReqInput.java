package fd.com.freightdeals.tripaction;

/**
 * Request body for picking up a trip's order; field names match the key names the service receives.
 */
public class PickupTripReqInput
{

    public PickupTripReqInput(String MobileNo, String TripID, String OrderSlNo, String PickNo) {
        this.MobileNo = MobileNo;
        this.TripID = TripID;
        this.OrderSlNo = OrderSlNo;
        this.PickNo = PickNo;
    }

    private String MobileNo;

    private String TripID;

    private String OrderSlNo;

    private String PickNo;
}
