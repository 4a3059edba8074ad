/*
 * Holds the request-type tags that callers pass to IRequestInterface.callApi and that come back in
 * the callbacks, so one receiver can tell its responses apart with equals. It also holds the base
 * URLs.
 */
package fd.com.freightdeals.api;

public class ApiConstants
{
    public final static String REQUEST_LOAD_TRIPS = "LIST_TRIPS";

    public final static String REQUEST_VIEW_TRIP = "VIEW_TRIP";

    public final static String REQUEST_ACCEPT_TRIP = "ACCEPT_TRIP";

    public final static String REQUEST_NEW_TRIP = "NEW_TRIP";

    public final static String REQUEST_LOGIN = "LOGIN";

    public final static String REQUEST_UPLOAD_IMAGE = "UPLOAD_IMAGE";

    /**
     * The value differs from the constant's name, so compare against the constant, not a literal.
     */
    public final static String REQUEST_UPDATE_LOCATION = "LOCATION_UPDATE";

    public final static String REQUEST_PICKUP = "PICK_UP";

    public final static String REQUEST_SELECT_DOC_REFS = "SELECT_DOC_REFS";

    public final static String REQUEST_DELIVER_TRIP = "DELIVER_TRIP";

    public final static String REQUEST_UPDATE_DRIVER_DETAILS = "REQUEST_UPDATE_DRIVER_DETAILS";

    public final static String REQUEST_CLOSE_TRIP = "CLOSE_TRIP";

    public final static String REQUEST_DECLINE_TRIP = "DECLINE_TRIP";

    public final static String REQUEST_BREAK_DOWN = "BREAK_DOWN";

    public final static String REQUEST_REPORT_TRIP = "REPORT_TRIP";

    public final static String REQUEST_VALIDATE_OTP = "VALIDATE_OTP";

    public final static String REQUEST_GET_PICKUP_NUMBERS = "GET_PICKUP_NUMBERS";

    public final static String REQUEST_GET_ORDER_NUMBERS = "GET_ORDER_NUMBERS";


    /**
     * Not final; FreightDealsApp reads it once when building Retrofit, so later changes do not
     * affect that client.
     */
    public static String BASEURL = "https://api.example/restapi/DriverAppRESTService/";

    public static String IMG_BASEURL =  "";
}
