/*
 * Callbacks the presenter uses to report the outcomes of the OTP request and the OTP check back to
 * the screen.
 */
package fd.com.freightdeals.login;

public interface ILoginView {

    void onLoginFailed(String response);
    void onLoginSuccess(String response);
    void onOTPValidationFailed(String response);
    void onOTPValidationSuccess(Boolean otpStatus);

}
