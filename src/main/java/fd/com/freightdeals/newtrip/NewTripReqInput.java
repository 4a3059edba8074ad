/*
 * Holds the ten values of one new-trip request. The fields are private and have no accessors, so
 * the constructor is the only place they are set.
 */
package fd.com.freightdeals.newtrip;

public class NewTripReqInput
{

    /**
     * ETD comes before ETA in the parameter list, the reverse of the field order, and
     * PickupAddress is a double rather than text.
     */
    public NewTripReqInput(String MobileNo, String OrderNo, String OrderDate,String TripType,String Origin, String Destination,
                           double PickupAddress,String DestinationAddress, String ETD, String ETA) {
        this.MobileNo = MobileNo;
        this.OrderDate = OrderDate;
        this.OrderNo = OrderNo;
        this.TripType = TripType;
        this.Origin = Origin;
        this.Destination = Destination;
        this.PickupAddress = PickupAddress;
        this.DestinationAddress = DestinationAddress;
        this.ETA = ETA;
        this.ETD = ETD;
    }

    private String MobileNo;

    private String OrderDate;

    private String OrderNo;

    private String TripType;

    private String Origin;

    private String Destination;

    private double PickupAddress;

    private String DestinationAddress;

    private String ETA;

    private String ETD;
}
