package fd.com.freightdeals.listoftrips;

import fd.com.freightdeals.FreightDealsApp;
import fd.com.freightdeals.api.ApiConstants;
import fd.com.freightdeals.api.ApiResponsePresenter;
import fd.com.freightdeals.api.IRequestInterface;
import fd.com.freightdeals.api.IResponseInterface;
import fd.com.freightdeals.listoftrips.pojo.TripList;
import fd.com.freightdeals.utils.Util;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Response;

/**
 * ListOfTripsPresenter is a presenter which loads the list of trips and passes the result to the view.
 */
public class ListOfTripsPresenter implements IListOfTripsPresenter, IResponseInterface {

    /**
     * View that gets the trip list results; it is set once in the constructor.
     */
    IListOfTripsView iListOfTripsView;

    /**
     * Dispatches calls and reports back to this presenter through IResponseInterface.
     */
    IRequestInterface iRequestInterface;

    /**
     * Parameterized constructor for initilization
     * @param iListOfTripsView {@link IListOfTripsView} is a listener which has all listener for presenter.
     */
    public ListOfTripsPresenter(IListOfTripsView iListOfTripsView) {
        this.iListOfTripsView = iListOfTripsView;
        // Passing this means ApiResponsePresenter calls back into onResponseSuccess,
        // onResponseFailure and onErrorBody.
        iRequestInterface = new ApiResponsePresenter(this);
    }

    /**
     * onResponseSuccess method of {@link IResponseInterface} interface holds the success response of presenter @ {@link Response}
     * @param response takes the api result in form of response
     * @param reqType the request type the response belongs to
     */
    @Override
    public void onResponseSuccess(Response response,String reqType) {
        // Logs any non-null body before the request type is checked, so LIST_TRIPS bodies are
        // logged twice.
        if (response.body() != null) {
            String apiResponse = response.body().toString();
            Util.customLog("Response of Trips", apiResponse);
        }
        // Only LIST_TRIPS responses reach the view; any other reqType is ignored after logging.
        if (reqType.equalsIgnoreCase(ApiConstants.REQUEST_LOAD_TRIPS)) {
            if (response.isSuccessful()&&response.body()!=null) {
                String apiResponse = response.body().toString();
                Util.customLog("Response of Trips", apiResponse);
                // The cast holds because listTrips is declared as Call<TripList>.
                iListOfTripsView.onListOfTripsLoaded((TripList) response.body());
            } else if(response.errorBody()!=null){
                onErrorBody(response.errorBody(),reqType);
            } else
                iListOfTripsView.onListOfTripsFailed(response.message());

        }
    }

    /**
     * onResponseFailure method of {@link IResponseInterface} interface holds the failure response of presenter @ {@link java.lang.String}
     * @param response takes the api result in form of string
     */
    @Override
    public void onResponseFailure(String response) {
        // Transport-level failures pass their message straight to the view, where it is shown as
        // text.
        iListOfTripsView.onListOfTripsFailed(response);
    }

    /**
     * Reads the error body to log and show it; bytes() consumes the stream, so it is read once.
     */
    @Override
    public void onErrorBody(ResponseBody responseBody, String reqType) {
        try {
            String errorString = new String(responseBody.bytes());
            Util.customLog("error body",errorString);
            iListOfTripsView.onListOfTripsFailed(errorString);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * loadTrips method of {@link IListOfTripsPresenter} interface for webservice call
     */
    @Override
    public void loadTrips(String mobileNumber,String status) {
        // call list of trips webservice
        Util.customLog("web service called",status);
        // Latitude and longitude are always sent as 0.0 for list requests.
        iRequestInterface.callApi(FreightDealsApp.getInstance().service.listTrips(mobileNumber,status, 0.0,0.0), ApiConstants.REQUEST_LOAD_TRIPS);
    }
}
