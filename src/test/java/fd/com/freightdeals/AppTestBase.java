package fd.com.freightdeals;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.util.function.BooleanSupplier;

import fd.com.freightdeals.api.ApiConstants;
import fd.com.freightdeals.utils.UserSession;
import stubserver.DriverAppServer;

/**
 * Runs the app against the stand-in server, with its data and the session reset before each test.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    protected static final String DRIVER = "9876543210";

    protected static DriverAppServer server;

    @BeforeClass
    public static void startServer() throws IOException {
        if (server == null) {
            server = new DriverAppServer();
            ApiConstants.BASEURL = server.baseUrl();
        }
    }

    @Before
    public void resetState() {
        server.reset();
        session().setMobileNumber("");
        session().setLocationsEmpty();
    }

    /**
     * Runs what the test's last steps left on the main looper, such as ButterKnife re-enabling
     * clicks after a debounced one.
     */
    @After
    public void idleMainLooper() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static UserSession session() {
        return UserSession.getSession(RuntimeEnvironment.getApplication());
    }

    /**
     * Runs the main looper, where Retrofit hands its answers, until the condition holds.
     */
    protected static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("timed out; last toast: " + ShadowToast.getTextOfLatestToast());
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    protected static void waitForToast(String text) {
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }
}
