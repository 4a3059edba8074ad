/*
 * Sends Retrofit calls asynchronously and routes each outcome to one IResponseInterface receiver,
 * tagged with the request type the caller gave. A successful response with a body goes to
 * onResponseSuccess. Otherwise it goes to onErrorBody when an error body exists, and to
 * onResponseFailure when there is none. Transport failures become onResponseFailure with a message
 * chosen by exception type.
 */
package fd.com.freightdeals.api;

import fd.com.freightdeals.utils.AppSettings;
import fd.com.freightdeals.utils.Util;

import java.net.ConnectException;
import java.net.SocketTimeoutException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ApiResponsePresenter implements IRequestInterface {

    public IResponseInterface iResponseInterface;

    public ApiResponsePresenter(IResponseInterface iResponseInterface) {
        this.iResponseInterface = iResponseInterface;
    }

    @Override
    public void callApi(final Call call, final String reqType) {

        // enqueue returns at once; Retrofit on Android runs these callbacks on the main thread by
        // default.
        call.enqueue(new Callback() {
            @Override
            public void onResponse(Call call, Response response) {

                Util.customLog("URL executing", "Req S " + reqType + " " + call.request().url().toString());

                // A successful response with a null body (for example HTTP 204) has no error body
                // either, so it falls to the last branch.
                if (response.isSuccessful() && response.body() != null) {
                    Util.customLog("JsonRes", "Res S " + reqType + " " +
                            AppSettings.gson.toJson(response.body()));
                    iResponseInterface.onResponseSuccess(response, reqType);
                } else if (response.errorBody() != null) {
                    Util.customLog("JsonRes", "Res E " + reqType + " " +
                            AppSettings.gson.toJson(response.errorBody()));
                    iResponseInterface.onErrorBody(response.errorBody(), reqType);
                } else {
                    iResponseInterface.onResponseFailure("Invalid Password From Server");
                }
            }

            @Override
            public void onFailure(Call call, Throwable t) {

                // The failure callback carries only a message; reqType is logged here but not
                // passed on.
                Util.customLog(" OnFailure URL executing", "Req S " + reqType + " " + call.request().url().toString());

                if (t instanceof ConnectException) {
                    iResponseInterface.onResponseFailure("No Internet Connection");
                } else if (t instanceof SocketTimeoutException) {
                    iResponseInterface.onResponseFailure("Time Out Exception");
                } else {
                    t.printStackTrace();
                    iResponseInterface.onResponseFailure("Network Failure. Please Try again");
                }


            }
        });

    }
}
