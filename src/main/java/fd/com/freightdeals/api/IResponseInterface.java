/*
 * Callbacks that receive each request's outcome; only the failure callback lacks the request-type
 * tag.
 */
package fd.com.freightdeals.api;

import okhttp3.ResponseBody;

import retrofit2.Response;

public interface IResponseInterface {

    void onResponseSuccess(Response response, String reqType);

    void onResponseFailure(String responseError);

    void onErrorBody(ResponseBody responseBody, String reqType);
}
