package fd.com.freightdeals.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import fd.com.freightdeals.AppTestBase;
import fd.com.freightdeals.R;
import fd.com.freightdeals.listoftrips.ListOfTripsActivity;

public class LoginActivityTest extends AppTestBase {

    static final String OTP_SENT = "OTP Sent to your register Mobile Number. ";

    LoginActivity start() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        return Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    void generateOtp(LoginActivity activity, String mobileNumber) {
        activity.etMobileNumber.setText(mobileNumber);
        activity.findViewById(R.id.tvGenerateOTP).performClick();
    }

    void go(LoginActivity activity, String otp) {
        activity.etOTPNumber.setText(otp);
        activity.findViewById(R.id.btnGo).performClick();
    }

    static void assertOpensTripList(LoginActivity activity) {
        assertTrue(activity.isFinishing());
        assertEquals(ListOfTripsActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void generateOtpSendsAnOtpToARegisteredNumber() {
        generateOtp(start(), DRIVER);

        waitForToast(OTP_SENT);
        assertNotNull(server.otp(DRIVER));
    }

    @Test
    public void theIssuedOtpSavesTheNumberAndOpensTheTripList() {
        LoginActivity activity = start();
        generateOtp(activity, DRIVER);
        waitForToast(OTP_SENT);

        go(activity, server.otp(DRIVER));

        waitFor(activity::isFinishing);
        assertEquals(DRIVER, session().getMobileNumber());
        assertOpensTripList(activity);
    }

    @Test
    public void aSavedNumberOpensTheTripListAtOnce() {
        session().setMobileNumber(DRIVER);

        assertOpensTripList(start());
    }

    @Test
    public void refusedNumbersAndOtpsShowWhy() {
        LoginActivity activity = start();
        generateOtp(activity, "");
        waitForToast("Please Enter Mobile Number");
        generateOtp(activity, "98765");
        waitForToast("Invalid Phone Number");
        generateOtp(activity, "9000000000");
        waitForToast("Mobile Number 9000000000 is not registered");

        generateOtp(activity, DRIVER);
        waitForToast(OTP_SENT);
        go(activity, server.otp(DRIVER) + "0");
        waitForToast("Invalid OTP Number");
        assertEquals("", session().getMobileNumber());
    }
}
