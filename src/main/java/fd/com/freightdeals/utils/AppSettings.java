package fd.com.freightdeals.utils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

/**
 * App-wide settings. The shared Gson writes and reads only @Expose fields, so logging a Retrofit
 * error body does not walk the HTTP client's internals.
 */
public class AppSettings {

    public static Gson gson = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create();
}
