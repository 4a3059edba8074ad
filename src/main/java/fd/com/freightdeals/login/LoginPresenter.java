/*
 * Validates the mobile number and OTP typed on the login screen, sends valid ones through
 * ApiResponsePresenter and turns the replies into ILoginView callbacks. Each call is tagged with a
 * request-type constant, which onResponseSuccess and onErrorBody use to tell the OTP request from
 * the OTP check. Input errors, transport failures and login error bodies are all reported through
 * onLoginFailed, even when they come from the OTP check.
 */
package fd.com.freightdeals.login;

import android.text.TextUtils;

import com.google.gson.TypeAdapter;

import fd.com.freightdeals.FreightDealsApp;
import fd.com.freightdeals.api.ApiConstants;
import fd.com.freightdeals.api.ApiResponsePresenter;
import fd.com.freightdeals.api.IRequestInterface;
import fd.com.freightdeals.api.IResponseInterface;
import fd.com.freightdeals.login.model.UserPojo;
import fd.com.freightdeals.utils.AppSettings;
import fd.com.freightdeals.utils.Util;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Response;

public class LoginPresenter implements ILoginPresenter,IResponseInterface {

    public ILoginView iLoginView;
    IRequestInterface iRequestInterface;

    public LoginPresenter(ILoginView iLoginView){
        this.iLoginView = iLoginView;
        // ApiResponsePresenter gets this object back as its IResponseInterface, so every reply
        // comes to the three overrides below.
        iRequestInterface = new ApiResponsePresenter(this);

    }

    @Override
    public void login(String mobileNumber,String mobileIMEI) {
        Util.customLog("Login","Login "+mobileNumber+","+mobileIMEI);

        // The number must be exactly ten digits: "98765" fails the length test and "98765abcd1"
        // fails the digit test, and each gives "Invalid Phone Number".
        if (TextUtils.isEmpty(mobileNumber)) {
            iLoginView.onLoginFailed("Please Enter Mobile Number");
        }else if(!(TextUtils.isDigitsOnly(mobileNumber) && mobileNumber.length()==10)){
            iLoginView.onLoginFailed("Invalid Phone Number");
        }
       else{
            // The reply arrives later in onResponseSuccess or onResponseFailure, tagged
            // REQUEST_LOGIN.
            iRequestInterface.callApi(FreightDealsApp.getInstance().service.getLogin(mobileNumber,mobileIMEI,0.0,0.0),ApiConstants.REQUEST_LOGIN);
        }

    }

    @Override
    public void validateOTP(String mobileNumber, String mobileIMEI, String otpNumber) {
        Util.customLog("Login","Login "+mobileNumber+","+mobileIMEI);

        if (TextUtils.isEmpty(mobileNumber)) {
            iLoginView.onLoginFailed("Please Enter Mobile Number");
        }else if(!(TextUtils.isDigitsOnly(mobileNumber) && mobileNumber.length()==10)){
            iLoginView.onLoginFailed("Invalid Phone Number");
        } else if (TextUtils.isEmpty(otpNumber)) {
            iLoginView.onLoginFailed("Please OTP Number");
        } else if(TextUtils.isDigitsOnly(otpNumber)){
            iRequestInterface.callApi(FreightDealsApp.getInstance().service.validateOTP(mobileNumber,mobileIMEI,otpNumber,0.0,0.0),ApiConstants.REQUEST_VALIDATE_OTP);
        }else {
            iLoginView.onLoginFailed("Invalid OTP Number");
        }
    }

    @Override
    public void onResponseSuccess(Response response, String reqType) {
        // The two checks are separate ifs, and each handles only its own request type.
        if(reqType.equalsIgnoreCase(ApiConstants.REQUEST_LOGIN)){
            if(response.isSuccessful() && response.body() != null){
                // The body's toString is passed on, but LoginActivity shows a fixed message
                // instead.
                String responseBody = response.body().toString();
                iLoginView.onLoginSuccess(responseBody);
            }else {
                // Non-2xx replies that carry a body go to onErrorBody, where only the login branch
                // produces a message.
                if (response.errorBody() != null) {
                    onErrorBody(response.errorBody(), reqType);

                }else{
                    iLoginView.onLoginFailed("Invalid Api Password");
                }
            }
        }if(reqType.equalsIgnoreCase(ApiConstants.REQUEST_VALIDATE_OTP)){
            if(response.isSuccessful() && response.body() != null){
                Util.customLog("Response of OTP Validation",""+response.body().toString());
                // parseBoolean gives true only for the text "true" in any case; a body reading
                // "false" or "1" yields false, which the activity reports as an invalid OTP.
                iLoginView.onOTPValidationSuccess(Boolean.parseBoolean(response.body().toString()));
            }else {
                if (response.errorBody() != null) {
                    onErrorBody(response.errorBody(), reqType);

                } else {
                    iLoginView.onOTPValidationFailed("OTP Validation Failed");
                }
            }
        }
    }

    @Override
    public void onResponseFailure(String responseError) {
        // Used for both request types, so a network failure during the OTP check is also reported
        // through onLoginFailed; for example, "timeout" becomes "timeout, Please try again.".
        iLoginView.onLoginFailed(responseError+", Please try again.");
    }

    @Override
    public void onErrorBody(ResponseBody responseBody, String reqType) {
        // Only login error bodies are read; for the OTP check nothing reaches the view from here.
        if(reqType.equalsIgnoreCase(ApiConstants.REQUEST_LOGIN)){
            TypeAdapter<UserPojo> user = AppSettings.gson.getAdapter(UserPojo.class);
            try {
                // A read or parse failure is printed and shown as the fixed failure message.
                UserPojo mError = user.fromJson(responseBody.string());
                iLoginView.onLoginFailed(mError.getMessage());

            } catch (IOException | RuntimeException e) {
                e.printStackTrace();
                iLoginView.onLoginFailed("Invalid Api Password");
            }
        }
    }
}
