package answer.king.dr.base.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.app.Application;
import android.util.Base64;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * The request signature: the fields sorted by name as key=value, the API key (or the ad key for
 * the ad host) appended, spaces as '+', then SHA-1 in Base64.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class NetSignTest {
    private static final String HOST = "http://127.0.0.1:9/";

    @Before
    public void setUp() {
        System.setProperty("api.url", HOST);
    }

    @After
    public void tearDown() {
        System.clearProperty("api.url");
    }

    private static String sha1Base64(String text) throws Exception {
        byte[] digest = MessageDigest.getInstance("SHA-1").digest(text.getBytes(StandardCharsets.UTF_8));
        return Base64.encodeToString(digest, Base64.NO_WRAP);
    }

    @Test
    public void signsSortedFieldsWithTheApiKey() throws Exception {
        String body = "{\"question_id\":12,\"answer\":\"北京 城\",\"time\":1700000000,\"ratio\":1.5}";
        String sign = new NetSign(HOST + "v1/question/answer").getNetSign(body);
        // Whole numbers lose their ".0", the space turns into '+'.
        assertEquals(sha1Base64("answer=北京+城question_id=12ratio=1.5time=1700000000YOUR_API_SIGN_KEY"), sign);
    }

    @Test
    public void theAdHostIsSignedWithTheAdKey() throws Exception {
        String body = "{\"city\":\"hz\"}";
        String adSign = new NetSign(HOST + "e/weather/data").getNetSign(body);
        assertEquals(sha1Base64("city=hzYOUR_AD_API_SIGN_KEY"), adSign);
        assertNotEquals(adSign, new NetSign(HOST + "app/config").getNetSign(body));
    }
}
