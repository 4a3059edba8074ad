/*
 * Holds one lazily created shared instance that carries the last Location set on it, plus string
 * constants used as action names. customLog has an empty body, so its arguments are discarded.
 */
package fd.com.freightdeals.utils;

import android.location.Location;

public class Util {

    private static Util util;
    public static final String LOCATION_RECEIVE_ACTION = "receive_location";
    public static final String START_LOCATION_SERVICE = "start_location_service";
    public static final String STOP_LOCATION_SERVICE = "stop_location_service";
    private Location location;
    public static Util getInstance() {
        if (util == null) util = new Util();
        return util;
    }

    public static void customLog(String str, String message) {
    }

    public Location getLocation() {
        return location;
    }

    public void setLocation(Location location) {
        this.location = location;
    }
}
