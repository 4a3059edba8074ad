/*
 * Keeps a static reference to the Application and builds the Retrofit RestApi client once at
 * startup; other code reaches it through FreightDealsApp.getInstance().service.
 */
package fd.com.freightdeals;

import android.support.multidex.MultiDexApplication;

import fd.com.freightdeals.api.ApiConstants;
import fd.com.freightdeals.api.RestApi;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class FreightDealsApp extends MultiDexApplication {
    public RestApi service;

    private static FreightDealsApp mInstance;

    /**
     * Returns null until onCreate has run.
     */
    public static synchronized FreightDealsApp getInstance() {
        return mInstance;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        mInstance = this;

        Retrofit retrofit = new Retrofit.Builder().baseUrl(ApiConstants.BASEURL).
                addConverterFactory(GsonConverterFactory.create()).
                addCallAdapterFactory(RxJava2CallAdapterFactory.create()).
                build();

        // Built with the Gson converter and the RxJava2 call adapter against ApiConstants.BASEURL,
        // read once at this moment.
        service = retrofit.create(RestApi.class);
    }
}
