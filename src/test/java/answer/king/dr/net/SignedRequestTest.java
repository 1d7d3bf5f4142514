/*
 * Runs the app's repositories over its signed HTTP client against the local ApiServer. The server
 * is started once for the class, and its URL is put in api.url before any request, which the app's
 * URL getter then returns. One test registers the device and reads the sign-in list; the other
 * plants an unknown token and checks that the refusal clears it. Requests finish on other threads,
 * so runUntil alternates main-looper time with real sleeps until a callback has fired.
 */
package answer.king.dr.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import answer.king.dr.app.App;
import answer.king.dr.base.bean.SignInfo;
import answer.king.dr.rg.sign.network.SignRep;

import com.xlhd.basecommon.utils.MMKVUtil;
import com.xlhd.basecommon.utils.TokenUtils;
import com.xlhd.network.NetConfig;
import com.xlhd.network.listener.OnServerResponseListener;
import com.xlhd.network.model.BaseResponse;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import apiserver.ApiServer;

/**
 * The app's repositories against the server replacement, through the app's signed client:
 * a device registered by the app reads its sign-in days, and a token the server refuses is
 * dropped.
 */
@RunWith(RobolectricTestRunner.class)
public class SignedRequestTest {

    @BeforeClass
    public static void server() {
        // ApiServer.start returns the port it listens on.
        System.setProperty("api.url", "http://127.0.0.1:" + ApiServer.start() + "/");
    }

    /**
     * The app's client drops a repeat of a URL within 1 s (a static record, so also across tests
     * in this JVM): let that window pass before the next test's requests.
     */
    @After
    public void letRepeatWindowPass() throws InterruptedException {
        // 1100 ms is just over the 1 s repeat window.
        Thread.sleep(1100);
    }

    /**
     * At most 100 rounds of 100 ms of main-looper time plus 30 ms of real sleep for the network
     * threads; the final check decides the result, so a timeout returns false.
     */
    private static boolean runUntil(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(30);
        }
        return condition.getAsBoolean();
    }

    /**
     * Both callbacks set the result, so a wait on it ends either way; failed tells the two apart.
     */
    private static AtomicReference<BaseResponse<?>> signList(boolean[] failed) {
        AtomicReference<BaseResponse<?>> result = new AtomicReference<>();
        SignRep.Companion.getInstance().getSignTaskList(RuntimeEnvironment.getApplication(),
                new OnServerResponseListener<SignInfo>() {
                    @Override
                    public void success(int what, BaseResponse<SignInfo> response) {
                        result.set(response);
                    }

                    @Override
                    public void error(int what, BaseResponse response) {
                        failed[0] = true;
                        result.set(response);
                    }
                });
        return result;
    }

    @Test
    public void registeredDeviceReadsItsSignInDays() throws Exception {
        // With no @Config application, Robolectric runs the app's own App class.
        assertTrue(RuntimeEnvironment.getApplication() instanceof App);
        CleanRequest.getInstance().postRegister();
        // Registration is done once the "step_app_ad" user id is positive.
        assertTrue(runUntil(() -> TokenUtils.getUserID("step_app_ad") > 0));
        assertFalse(TokenUtils.get().isEmpty());

        boolean[] failed = {false};
        AtomicReference<BaseResponse<?>> result = signList(failed);
        assertTrue(runUntil(() -> result.get() != null));
        assertFalse(failed[0]);
        assertEquals(200, result.get().getCode());
        SignInfo info = (SignInfo) result.get().getData();
        assertNotNull(info);
        // A freshly registered device has not signed in today.
        assertEquals(0, info.today_signed);
        assertFalse(info.items.isEmpty());
        // The server clock from the Date header is kept for signing.
        assertTrue(NetConfig.time > 0);
        assertEquals(NetConfig.time, (long) MMKVUtil.get("nettime", 0L));
    }

    @Test
    public void refusedTokenIsDropped() throws Exception {
        // The unknown token is stored both as the global token and under the "step_app_ad" key,
        // with a user id, so the request is sent signed.
        TokenUtils.save("unknown-token");
        TokenUtils.save("step_app_ad", "unknown-token");
        TokenUtils.saveUserID("step_app_ad", 999999);

        boolean[] failed = {false};
        AtomicReference<BaseResponse<?>> result = signList(failed);
        assertTrue(runUntil(() -> result.get() != null));
        assertTrue(failed[0]);
        // The refusal clears both stored tokens to empty strings.
        assertEquals("", TokenUtils.get());
        assertEquals("", TokenUtils.get("step_app_ad"));
    }
}
