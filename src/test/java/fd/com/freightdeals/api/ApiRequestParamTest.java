package fd.com.freightdeals.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ApiRequestParamTest {

    @Test
    public void emptyValuesAreLeftOutOfTheBody() {
        JsonObject body = ApiRequestParam.getInstance().signup("Ravi", "", "9876543210", null, "secret");

        assertEquals("{\"firstname\":\"Ravi\",\"mobileNumber\":\"9876543210\",\"password\":\"secret\"}", body.toString());
    }

    @Test
    public void generateOtpAlwaysCarriesGetGeneratedOtp() {
        JsonObject body = ApiRequestParam.getInstance().generateOtp("", false, null, "");

        assertEquals(1, body.size());
        assertFalse(body.get("getGeneratedOTP").getAsBoolean());
    }
}
