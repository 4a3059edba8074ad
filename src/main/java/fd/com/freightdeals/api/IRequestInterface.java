/*
 * Contract for sending a Retrofit call tagged with a request type.
 */
package fd.com.freightdeals.api;

import retrofit2.Call;

public interface IRequestInterface {
    void callApi(Call call, String reqType);
}
