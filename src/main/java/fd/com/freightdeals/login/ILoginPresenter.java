/*
 * Declares the two login steps a view asks for: request an OTP, then check the entered OTP.
 */
package fd.com.freightdeals.login;

public interface ILoginPresenter {
    void login(String mobileNumber,String mobileIMEI);
    void validateOTP(String mobileNumber,String mobileIMEI,String otpNumber);
}
