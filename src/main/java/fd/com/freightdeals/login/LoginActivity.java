/*
 * Shows the login screen that asks for a mobile number and an OTP, forwards both steps to
 * LoginPresenter and reacts to the presenter's callbacks. Each button first checks that
 * READ_PHONE_STATE is granted, because the device id from TelephonyManager is sent with both
 * requests. If it is not granted, the permission dialog is shown and onRequestPermissionsResult
 * resumes the same action by its request code. A successful OTP check saves the mobile number in
 * UserSession and opens the trip list, and onCreate skips straight there whenever a saved number
 * is present.
 */
package fd.com.freightdeals.login;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.telephony.TelephonyManager;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import fd.com.freightdeals.R;
import fd.com.freightdeals.listoftrips.ListOfTripsActivity;
import fd.com.freightdeals.utils.UserSession;
import fd.com.freightdeals.utils.Util;

public class LoginActivity extends AppCompatActivity implements ILoginView {

    /**
     * Request codes tell onRequestPermissionsResult which action to resume: 123 resumes the OTP
     * request and 124 the OTP check, so the two must differ.
     */
    final private static int REQUEST_READ_PHONE_STATE  = 123;
    final private static int VALIDATE_READ_PHONE_STATE  = 124;
    ILoginPresenter iLoginPresenter;
    TelephonyManager telephonyManager;
    @Bind(R.id.etMobileNumber)
    EditText etMobileNumber;
    @Bind(R.id.etOTPNumber)
    EditText etOTPNumber;

    final Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);
        // The presenter keeps this activity as its view, so all login callbacks arrive here.
        iLoginPresenter = new LoginPresenter(this);
        telephonyManager = (TelephonyManager)getSystemService(Context.TELEPHONY_SERVICE);

        // A non-empty stored number is set by onOTPValidationSuccess; finish removes the login
        // screen from the back stack so Back does not return to it.
        if(!UserSession.getSession(this).getMobileNumber().equalsIgnoreCase("")){
            Intent intent = new Intent(LoginActivity.this,ListOfTripsActivity.class);
            startActivity(intent);
            finish();
        }
    }

    @OnClick(R.id.tvGenerateOTP)
    public void onGenerateOTPClick(){
        Util.customLog("generate otp","clicked");
        // When the permission is missing, checkPermission shows the dialog and returns false, and
        // the request is then sent from onRequestPermissionsResult instead of here.
        if (checkPermission(Manifest.permission.READ_PHONE_STATE, REQUEST_READ_PHONE_STATE)) {
            iLoginPresenter.login(etMobileNumber.getText().toString(),telephonyManager.getDeviceId());
        }
    }


    /**
     * Returns true if the permission is already granted; otherwise requests it
     * with the given request code and returns false.
     */
    private boolean checkPermission(String readPhoneState, int requestCode) {

        int permissionCheck = ContextCompat.checkSelfPermission(LoginActivity.this,
                readPhoneState);
        if (permissionCheck != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(LoginActivity.this,
                    new String[]{Manifest.permission.READ_PHONE_STATE},
                    requestCode);
            return  false;
        }
        return  true;
    }
    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        switch (requestCode) {
            case REQUEST_READ_PHONE_STATE: {

                // An empty grantResults array arrives when the permission dialog is cancelled, so
                // the length check avoids an index error.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED){
                    if (ActivityCompat.checkSelfPermission(LoginActivity.this,Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
                        iLoginPresenter.login(etMobileNumber.getText().toString(),telephonyManager.getDeviceId());
                    }
                }
                return;
            }
            case VALIDATE_READ_PHONE_STATE:{
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED){
                    // Both fields are read at this moment, so any edits made while the dialog was
                    // open are what get validated.
                    iLoginPresenter.validateOTP(etMobileNumber.getText().toString(),telephonyManager.getDeviceId(),etOTPNumber.getText().toString());
                }
                return;
            }
        }
    }

    @OnClick(R.id.btnGo)
    public void onGoClick(){
        Util.customLog("btn go","clicked");
        if (checkPermission(Manifest.permission.READ_PHONE_STATE, VALIDATE_READ_PHONE_STATE)) {
            iLoginPresenter.validateOTP(etMobileNumber.getText().toString(),telephonyManager.getDeviceId(),etOTPNumber.getText().toString());
        }


    }

    @Override
    public void onLoginFailed(String response) {
        Util.customLog("Login Failed",response);
        Toast.makeText(LoginActivity.this,response,Toast.LENGTH_LONG).show();
    }

    @Override
    public void onLoginSuccess(String response) {

        // The server text is not shown; a fixed message confirms the OTP was sent.
        Toast.makeText(LoginActivity.this, "OTP Sent to your register Mobile Number. ", Toast.LENGTH_LONG).show();
    }

    @Override
    public void onOTPValidationFailed(String response) {
        // Only logged; no toast is shown for this callback.
        Util.customLog("Validation Failed",response);
    }

    @Override
    public void onOTPValidationSuccess(Boolean otpStatus) {
        // The presenter passes Boolean.parseBoolean of the response body, so any body other than
        // "true" (case ignored) lands in the else branch.
        if(otpStatus){
            // Saving the number is what makes onCreate skip this screen on the next launch.
            UserSession.getSession(this).setMobileNumber(etMobileNumber.getText().toString());

            Intent intent = new Intent(LoginActivity.this,ListOfTripsActivity.class);
            startActivity(intent);
            finish();
        }else{
            Toast.makeText(LoginActivity.this,"Invalid OTP Number",Toast.LENGTH_LONG).show();
        }
    }
}
