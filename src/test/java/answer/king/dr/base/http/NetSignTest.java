package answer.king.dr.base.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.util.Base64;

import apiserver.ApiServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * The request signature: the fields sorted by name as key=value, the API key (or the ad key for
 * the ad host) appended, spaces as '+', then SHA-1 in Base64.
 */
@RunWith(RobolectricTestRunner.class)
public class NetSignTest {
    private static String host;

    @BeforeClass
    public static void server() {
        host = "http://127.0.0.1:" + ApiServer.start() + "/";
        System.setProperty("api.url", host);
    }

    private static String sha1Base64(String text) throws Exception {
        byte[] digest = MessageDigest.getInstance("SHA-1").digest(text.getBytes(StandardCharsets.UTF_8));
        return Base64.encodeToString(digest, Base64.NO_WRAP);
    }

    @Test
    public void signsSortedFieldsWithTheApiKey() throws Exception {
        String body = "{\"question_id\":12,\"answer\":\"北京 城\",\"time\":1700000000,\"ratio\":1.5}";
        String sign = new NetSign(host + "v1/question/answer").getNetSign(body);
        // Whole numbers lose their ".0", the space turns into '+'.
        assertEquals(sha1Base64("answer=北京+城question_id=12ratio=1.5time=1700000000YOUR_API_SIGN_KEY"), sign);
    }

    @Test
    public void theAdHostIsSignedWithTheAdKey() throws Exception {
        String body = "{\"city\":\"hz\"}";
        String adSign = new NetSign(host + "e/weather/data").getNetSign(body);
        assertEquals(sha1Base64("city=hzYOUR_AD_API_SIGN_KEY"), adSign);
        assertNotEquals(adSign, new NetSign(host + "app/config").getNetSign(body));
    }
}
