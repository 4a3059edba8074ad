/*
 * Keeps the user's mobile number, trip id and a growing list of map coordinates in the app's
 * default SharedPreferences, behind one shared instance. getSession must be called before the
 * accessors, because it is what binds the static preferences field they all read. Locations are
 * stored as one JSON array string under "locations": storeLocation reads the whole list back,
 * appends one point and rewrites it. setLocationsEmpty resets the list to an empty string, which
 * getLocations reads as no entries.
 */
package fd.com.freightdeals.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.google.android.gms.maps.model.LatLng;

import java.io.IOException;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class UserSession {

    private static SharedPreferences sharedPreferences;

    private static UserSession userSession;

    private UserSession() {
    }

    /**
     * Only the first call uses ctx; every later call returns the same instance and ignores the
     * Context passed in.
     */
    public static UserSession getSession(Context ctx) {
        if (userSession == null) {
            sharedPreferences = PreferenceManager.getDefaultSharedPreferences(ctx);
            userSession = new UserSession();
        }
        return userSession;
    }

    public String getMobileNumber() {
        return sharedPreferences.getString("mobileNumber", "");
    }


    /**
     * Each call re-serializes every stored point, so the work grows with the list's length. If
     * building the array throws, nothing is put on the editor and commit keeps the old list.
     */
    public void storeLocation(LatLng location){
        ArrayList<LatLng> locations = getLocations();
        locations.add(location);

        SharedPreferences.Editor editor = sharedPreferences.edit();
        try {
            JSONArray jsonArray = new JSONArray();
            for (LatLng latLng : locations) {
                addToJSONArray(jsonArray,latLng);
            }
            editor.putString("locations",jsonArray.toString());
        } catch (IOException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        editor.commit();

    }
    /**
     * Each point becomes an object with "latitude" and "longitude" keys, which is the shape
     * getLocations parses back.
     */
    public void addToJSONArray(JSONArray array,LatLng item)
            throws Exception
    {


        JSONObject data = new JSONObject();
        data.put("latitude",item.latitude);
        data.put("longitude",item.longitude);
        array.put(data);
    }


    public ArrayList<LatLng> getLocations(){
        ArrayList<LatLng> userList = new ArrayList<>();
        try {
            String locationsString = sharedPreferences.getString("locations", "");
            // A missing or cleared value yields an empty list. A JSONException partway through
            // returns the points read up to that entry.
            if (!locationsString.equalsIgnoreCase("")) {
                JSONArray jsonArray = new JSONArray(locationsString);


                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject data = jsonArray.getJSONObject(i);

                    userList.add(new LatLng(data.getDouble("latitude"),data.getDouble("longitude")));
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return userList;
    }

    public void setMobileNumber(String mobileNumber) {
        sharedPreferences.edit().putString("mobileNumber", mobileNumber)
                .commit();
    }

    public void setTripId(String tripId){
        sharedPreferences.edit().putString("tripId",tripId)
                .commit();
    }

    public String getTripId(){
        // Returns "0" when no trip id has been stored.
        return sharedPreferences.getString("tripId","0");
    }

    public void setLocationsEmpty(){
        sharedPreferences.edit().putString("locations","").commit();
    }


}
