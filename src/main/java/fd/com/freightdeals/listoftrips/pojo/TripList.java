/*
 * Names a plain ArrayList of Trip, so Gson can read a JSON array of trips without a TypeToken.
 */
package fd.com.freightdeals.listoftrips.pojo;

import java.util.ArrayList;

public class TripList extends ArrayList<Trip> {
}
