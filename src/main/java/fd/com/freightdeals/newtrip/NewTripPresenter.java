/*
 * Sends a new-trip request and turns the outcome into a success or failure callback on the screen.
 * createNewTrip passes the call and its request tag to ApiResponsePresenter, which was given this
 * object as its response listener. The three listener methods then route a successful body, an
 * error body or a transport failure message to the view.
 */
package fd.com.freightdeals.newtrip;

import fd.com.freightdeals.FreightDealsApp;
import fd.com.freightdeals.api.ApiConstants;
import fd.com.freightdeals.api.ApiResponsePresenter;
import fd.com.freightdeals.api.IRequestInterface;
import fd.com.freightdeals.api.IResponseInterface;
import fd.com.freightdeals.utils.Util;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Response;

public class NewTripPresenter implements INewTripPresenter, IResponseInterface {

    INewTripView iNewTripView;
    IRequestInterface iRequestInterface;

    public NewTripPresenter(INewTripView iNewTripView){
        this.iNewTripView = iNewTripView;
        this.iRequestInterface = new ApiResponsePresenter(this);
    }

    @Override
    public void createNewTrip(NewTripReqInput newTripReqInput) {
        // The REQUEST_NEW_TRIP tag must match the check in onResponseSuccess, or results are ignored.
        this.iRequestInterface.callApi(FreightDealsApp.getInstance().service.newTrip(newTripReqInput),ApiConstants.REQUEST_NEW_TRIP);
    }

    @Override
    public void onResponseSuccess(Response response, String reqType) {
        // String.valueOf turns a null body into the text "null", which is why this log line can
        // run before the body is checked.
        String responseString = String.valueOf(response.body());
        Util.customLog("Response of New Trip",responseString+"");
        // Responses carrying any other tag are logged above but otherwise ignored.
        if(reqType.equalsIgnoreCase(ApiConstants.REQUEST_NEW_TRIP)){
            if(response.isSuccessful() && response.body()!=null) {
                responseString = response.body().toString();
                Util.customLog("Response of New Trip",responseString+"");
                this.iNewTripView.onTripCreated(response.body().toString());
            }
            else if (response.errorBody()!=null) {
                onErrorBody(response.errorBody(),reqType);
            }else {
                // Reached when the call did not succeed and there is no error body; the HTTP status
                // message is shown.
                this.iNewTripView.onTripCreationFailed(response.message());
            }
        }
    }

    /**
     * Unlike onResponseSuccess, no request tag is checked here; every failure is reported as a
     * trip creation failure.
     */
    @Override
    public void onResponseFailure(String responseError) {
        this.iNewTripView.onTripCreationFailed(responseError);
    }

    @Override
    public void onErrorBody(ResponseBody responseBody, String reqType) {
        // If reading the body fails, the stack trace is printed and the view receives no failure
        // callback.
        try {
            // the body can only be read once
            String errorString = responseBody.string();
            this.iNewTripView.onTripCreationFailed(errorString);
            Util.customLog("Error",errorString);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
