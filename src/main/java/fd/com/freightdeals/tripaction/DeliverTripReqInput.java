package fd.com.freightdeals.tripaction;

/**
 * Request body for delivering a trip with its proof-of-delivery image; field names match the key
 * names the service receives.
 */
public class DeliverTripReqInput
{

    public DeliverTripReqInput(String MobileNo, String TripID, String DocRefNo, String ImageName) {
        this.MobileNo = MobileNo;
        this.TripID = TripID;
        this.DocRefNo = DocRefNo;
        this.ImageName = ImageName;
    }

    private String MobileNo;

    private String TripID;

    private String DocRefNo;

    private String ImageName;
}
