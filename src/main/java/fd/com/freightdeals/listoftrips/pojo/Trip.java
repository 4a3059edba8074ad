/*
 * Holds one trip record that Gson decodes from JSON using the keys in @SerializedName, and lets it
 * travel between Android components as a Parcelable. writeToParcel flattens the fields, and the
 * protected constructor, called through CREATOR, rebuilds them in the same order, so the two
 * sequences must be edited together. Most fields are plain strings with a getter and setter. The
 * serial number is a nullable Integer and the vehicle type is an untyped Object, and both are
 * carried with writeValue/readValue.
 */
package fd.com.freightdeals.listoftrips.pojo;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Trip  implements Parcelable{

    @SerializedName("DeliverAddress")
    @Expose
    private String deliverAddress;
    @SerializedName("DeliverPoint")
    @Expose
    private String deliverPoint;
    @SerializedName("Destination")
    @Expose
    private String destination;
    @SerializedName("DriverName")
    @Expose
    private String driverName;
    @SerializedName("ETA")
    @Expose
    private String eTA;
    @SerializedName("ETD")
    @Expose
    private String eTD;
    @SerializedName("Origin")
    @Expose
    private String origin;
    @SerializedName("PickupAddress")
    @Expose
    private String pickupAddress;
    @SerializedName("PickupPoint")
    @Expose
    private String pickupPoint;
    /**
     * Boxed so an absent SlNo stays null instead of becoming 0; writeValue/readValue keep that
     * null across a parcel.
     */
    @SerializedName("SlNo")
    @Expose
    private Integer slNo;
    @SerializedName("TripDate")
    @Expose
    private String tripDate;
    @SerializedName("TripNo")
    @Expose
    private String tripNo;
    @SerializedName("TripType")
    @Expose
    private String tripType;
    @SerializedName("VehicleRegnNo")
    @Expose
    private String vehicleRegnNo;
    /**
     * Gson fills an Object field with a String, Double, Boolean, list or map depending on the
     * JSON, and writeToParcel passes it through writeValue, which throws for types Parcel cannot
     * write.
     */
    @SerializedName("VehicleType")
    @Expose
    private Object vehicleType;
    @SerializedName("TripStatus")
    @Expose
    private String tripStatus;
    @SerializedName("TripID")
    @Expose
    private String tripId;

    /**
     * Reads values in exactly the order writeToParcel wrote them. Parcel stores no field names, so
     * swapping two lines would silently put, say, the driver name into the destination.
     */
    protected Trip(Parcel in) {
        tripStatus = in.readString();
        deliverAddress = in.readString();
        destination = in.readString();
        driverName = in.readString();
        eTA = in.readString();
        eTD = in.readString();
        origin = in.readString();
        pickupAddress = in.readString();
        tripDate = in.readString();
        tripNo = in.readString();
        tripType = in.readString();
        tripId = in.readString();
        vehicleRegnNo = in.readString();
        deliverPoint = in.readString();
        pickupPoint = in.readString();
        slNo = (Integer) in.readValue(Integer.class.getClassLoader());
        // Read last because it was written last; the Trip class loader resolves any non-framework
        // class stored in the value.
        vehicleType = in.readValue(Trip.class.getClassLoader());
    }


    /**
     * geteTA/seteTA and getETA/setETA below read and write the same eTA field, as do the two eTD
     * pairs, so either spelling can be used.
     */
    public String geteTA() {
        return eTA;
    }

    public void seteTA(String eTA) {
        this.eTA = eTA;
    }

    public String geteTD() {
        return eTD;
    }

    public void seteTD(String eTD) {
        this.eTD = eTD;
    }

    /**
     * TripID has this single accessor pair and sits between tripType and vehicleRegnNo in the
     * parcel order.
     */
    public String getTripId() {
        return tripId;
    }

    public void setTripId(String tripId) {
        this.tripId = tripId;
    }

    /**
     *
     * @return
     * The deliverAddress
     */
    public String getDeliverAddress() {
        return deliverAddress;
    }

    /**
     *
     * @param deliverAddress
     * The DeliverAddress
     */
    public void setDeliverAddress(String deliverAddress) {
        this.deliverAddress = deliverAddress;
    }

    /**
     *
     * @return
     * The deliverPoint
     */
    public String getDeliverPoint() {
        return deliverPoint;
    }

    /**
     *
     * @param deliverPoint
     * The DeliverPoint
     */
    public void setDeliverPoint(String deliverPoint) {
        this.deliverPoint = deliverPoint;
    }

    /**
     *
     * @return
     * The destination
     */
    public String getDestination() {
        return destination;
    }

    /**
     *
     * @param destination
     * The Destination
     */
    public void setDestination(String destination) {
        this.destination = destination;
    }

    /**
     *
     * @return
     * The driverName
     */
    public String getDriverName() {
        return driverName;
    }

    /**
     *
     * @param driverName
     * The DriverName
     */
    public void setDriverName(String driverName) {
        this.driverName = driverName;
    }

    /**
     *
     * @return
     * The eTA
     */
    public String getETA() {
        return eTA;
    }

    /**
     *
     * @param eTA
     * The ETA
     */
    public void setETA(String eTA) {
        this.eTA = eTA;
    }

    /**
     *
     * @return
     * The eTD
     */
    public String getETD() {
        return eTD;
    }

    /**
     *
     * @param eTD
     * The ETD
     */
    public void setETD(String eTD) {
        this.eTD = eTD;
    }

    /**
     *
     * @return
     * The origin
     */
    public String getOrigin() {
        return origin;
    }

    /**
     *
     * @param origin
     * The Origin
     */
    public void setOrigin(String origin) {
        this.origin = origin;
    }

    /**
     *
     * @return
     * The pickupAddress
     */
    public String getPickupAddress() {
        return pickupAddress;
    }

    /**
     *
     * @param pickupAddress
     * The PickupAddress
     */
    public void setPickupAddress(String pickupAddress) {
        this.pickupAddress = pickupAddress;
    }

    /**
     *
     * @return
     * The pickupPoint
     */
    public String getPickupPoint() {
        return pickupPoint;
    }

    /**
     *
     * @param pickupPoint
     * The PickupPoint
     */
    public void setPickupPoint(String pickupPoint) {
        this.pickupPoint = pickupPoint;
    }

    /**
     *
     * @return
     * The slNo
     */
    public Integer getSlNo() {
        return slNo;
    }

    /**
     *
     * @param slNo
     * The SlNo
     */
    public void setSlNo(Integer slNo) {
        this.slNo = slNo;
    }

    /**
     *
     * @return
     * The tripDate
     */
    public String getTripDate() {
        return tripDate;
    }

    /**
     *
     * @param tripDate
     * The TripDate
     */
    public void setTripDate(String tripDate) {
        this.tripDate = tripDate;
    }

    /**
     *
     * @return
     * The tripNo
     */
    public String getTripNo() {
        return tripNo;
    }

    /**
     *
     * @param tripNo
     * The TripNo
     */
    public void setTripNo(String tripNo) {
        this.tripNo = tripNo;
    }

    /**
     *
     * @return
     * The tripType
     */
    public String getTripType() {
        return tripType;
    }

    /**
     *
     * @param tripType
     * The TripType
     */
    public void setTripType(String tripType) {
        this.tripType = tripType;
    }

    /**
     *
     * @return
     * The vehicleRegnNo
     */
    public String getVehicleRegnNo() {
        return vehicleRegnNo;
    }

    /**
     *
     * @param vehicleRegnNo
     * The VehicleRegnNo
     */
    public void setVehicleRegnNo(String vehicleRegnNo) {
        this.vehicleRegnNo = vehicleRegnNo;
    }

    /**
     *
     * @return
     * The vehicleType
     */
    public Object getVehicleType() {
        return vehicleType;
    }

    /**
     *
     * @param vehicleType
     * The VehicleType
     */
    public void setVehicleType(Object vehicleType) {
        this.vehicleType = vehicleType;
    }

    /**
     * Android calls createFromParcel when unmarshalling a Trip, for example from Intent extras,
     * and calls newArray for Trip[] values.
     */
    public static final Creator<Trip> CREATOR = new Creator<Trip>() {
        @Override
        public Trip createFromParcel(Parcel in) {
            return new Trip(in);
        }

        @Override
        public Trip[] newArray(int size) {
            return new Trip[size];
        }
    };

    /**
     * 0 means the parcel carries no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    public String getTripStatus() {
        return tripStatus;
    }

    public void setTripStatus(String tripStatus) {
        this.tripStatus = tripStatus;
    }

    /**
     * Writes the status first, then the address, route, time and identity strings, then the two
     * values written with writeValue. A new field must go in the same position here and in the
     * constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(tripStatus);
        dest.writeString(deliverAddress);
        dest.writeString(destination);
        dest.writeString(driverName);
        dest.writeString(eTA);
        dest.writeString(eTD);
        dest.writeString(origin);
        dest.writeString(pickupAddress);
        dest.writeString(tripDate);
        dest.writeString(tripNo);
        dest.writeString(tripType);
        dest.writeString(tripId);
        dest.writeString(vehicleRegnNo);
        dest.writeString(deliverPoint);
        dest.writeString(pickupPoint);
        // writeValue tags the value with its type, so a null slNo round-trips as null rather than
        // 0.
        dest.writeValue(slNo);
        dest.writeValue(vehicleType);
    }
}
