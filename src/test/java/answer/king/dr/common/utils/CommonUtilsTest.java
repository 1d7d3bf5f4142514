/*
 * Checks how CommonUtils picks the channel from the manifest's UMENG_CHANNEL meta-data, chooses
 * the API URLs, cuts money values and spaces config refreshes. The channel that CommonUtils reads
 * once is kept in its static sChannel field, and the URLs depend on the api.url/api.url2 system
 * properties and NetConfig.isDev. All three are reset before and after each test, so no test sees
 * another's channel, URL or dev flag, whatever order they run in.
 */
package answer.king.dr.common.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.pm.PackageInfo;
import android.os.Bundle;

import org.robolectric.RuntimeEnvironment;

import answer.king.dr.common.constants.CommonConstants;
import answer.king.dr.common.constants.SysChannel;

import com.xlhd.basecommon.utils.BaseCommonUtil;
import com.xlhd.basecommon.utils.SharedPrefsUtil;
import com.xlhd.network.NetConfig;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CommonUtilsTest {
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // Gives the base library this test's application before any CommonUtils call, since
        // canDoSomething reads its shared preferences.
        BaseCommonUtil.init(app, false);
        resetChannel();
        System.clearProperty("api.url");
        System.clearProperty("api.url2");
        NetConfig.isDev = false;
    }

    @After
    public void tearDown() throws Exception {
        // Resetting again after the test keeps a channel or property set here from leaking into
        // later test classes in the same JVM.
        resetChannel();
        System.clearProperty("api.url");
        System.clearProperty("api.url2");
        NetConfig.isDev = false;
    }

    private static void resetChannel() throws Exception {
        // Fails with NoSuchFieldException if the field is renamed; -1 makes the next getChannel
        // read the manifest again, as the tests below rely on.
        Field field = CommonUtils.class.getDeclaredField("sChannel");
        field.setAccessible(true);
        field.setInt(null, -1);
    }

    private void setManifestChannel(Object channel) {
        // Robolectric's own PackageInfo for this package, so meta-data put on it is what the
        // package manager hands CommonUtils.
        PackageInfo info = shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName());
        Bundle metaData = new Bundle();
        // Meta-data can hold the channel as an int or as a string; both forms are tried, and the
        // string "40001" below must still be parsed to 40001.
        if (channel instanceof Integer) {
            metaData.putInt("UMENG_CHANNEL", (Integer) channel);
        } else {
            metaData.putString("UMENG_CHANNEL", (String) channel);
        }
        info.applicationInfo.metaData = metaData;
    }

    @Test
    public void marketChannelRunsTheStandardBuildUntilTheAgreement() {
        setManifestChannel(SysChannel.OPPO);
        // The OPPO channel maps to the channel id "10003".
        assertEquals(SysChannel.OPPO, CommonUtils.getChannel());
        assertEquals("10003", CommonUtils.getChannelID());
        assertTrue(CommonUtils.isOppoChannel());
        assertTrue(CommonUtils.isStandard());
        assertTrue(CommonUtils.isNeedDoubleConfirm());
        // Nothing acts on its own before the user accepted the agreement.
        assertFalse(CommonUtils.canDoSomething());
        // Writing the agreement flag under this key is what lets the standard build act.
        SharedPrefsUtil.putBoolean(app, "key_is_agree_agreement", true);
        assertTrue(CommonUtils.canDoSomething());
    }

    @Test
    public void otherChannelsAreNotStandard() {
        setManifestChannel("40001");
        assertEquals(40001, CommonUtils.getChannel(app));
        assertFalse(CommonUtils.isStandard());
        assertFalse(CommonUtils.isOppoChannel());
        // A non-standard channel may act without the agreement flag.
        assertTrue(CommonUtils.canDoSomething());
    }

    @Test
    public void missingOrBadChannelIsTheDefaultChannel() throws Exception {
        // No meta-data at all yields the default channel.
        assertEquals(SysChannel.DEF, CommonUtils.getChannel());
        resetChannel();
        // A non-numeric value and a negative number both fall back to the default.
        setManifestChannel("huawei");
        assertEquals(SysChannel.DEF, CommonUtils.getChannel());
        resetChannel();
        setManifestChannel("-3");
        assertEquals(SysChannel.DEF, CommonUtils.getChannel());
    }

    @Test
    public void urlsFollowTheLocalServerThenTheEnvironment() {
        // With isDev false and no properties, the production constants are used.
        assertEquals(CommonConstants.URL, CommonUtils.getUrl());
        assertEquals(CommonConstants.URL2, CommonUtils.getUrl2());
        NetConfig.isDev = true;
        assertEquals(CommonConstants.TEST_URL, CommonUtils.getUrl());
        assertEquals(CommonConstants.TEST_URL2, CommonUtils.getUrl2());

        // A local server: the ad and statistics calls go to its e/ part, which the main API's urls
        // never contain (the signature key is chosen by that).
        System.setProperty("api.url", "http://127.0.0.1:8123/");
        // api.url overrides both the production and the test URL.
        assertEquals("http://127.0.0.1:8123/", CommonUtils.getUrl());
        // Without api.url2, the second URL is api.url with "e/" appended.
        assertEquals("http://127.0.0.1:8123/e/", CommonUtils.getUrl2());
        assertFalse((CommonUtils.getUrl() + "user/info").contains(CommonUtils.getUrl2()));
        // A missing trailing slash is added before "e/", giving the same result.
        System.setProperty("api.url", "http://127.0.0.1:8123");
        assertEquals("http://127.0.0.1:8123/e/", CommonUtils.getUrl2());

        // An explicit api.url2 wins over the derived value.
        System.setProperty("api.url2", "http://127.0.0.1:9000/stat/");
        assertEquals("http://127.0.0.1:9000/stat/", CommonUtils.getUrl2());
    }

    @Test
    public void moneyIsCutToTwoDecimals() {
        // The value is cut, not rounded: 1.2399 gives "1.23", not "1.24".
        assertEquals("1.23", CommonUtils.formatDoubleDown(1.2399));
        // Trailing zeros are dropped, so 0.30 gives "0.3".
        assertEquals("0.3", CommonUtils.formatDoubleDown(0.30));
        // Floating-point error in the difference must not cut 179.7 down to "179.69".
        assertEquals("179.7", CommonUtils.formatDoubleDown(300.0 - 120.3));
        // A whole value shows with no decimal point.
        assertEquals("5", CommonUtils.formatDoubleDown(5));
        // The numeric form cuts 1.2345 to exactly 1.23 (the delta is 0.0).
        assertEquals(1.23, CommonUtils.formatDoubleDownNum(12345 / 10000.0), 0.0);
    }

    @Test
    public void configRefreshWaitsForItsInterval() {
        assertTrue(CommonUtils.canRefreshScenesConfig(8, 180));
        // Records a refresh of config 8, so the same 180 interval is no longer over.
        CommonUtils.setRefreshScenesConfigInternal(8);
        assertFalse(CommonUtils.canRefreshScenesConfig(8, 180));
        // An interval of 0 always allows a refresh.
        assertTrue(CommonUtils.canRefreshScenesConfig(8, 0));
        // Each config id keeps its own time.
        assertTrue(CommonUtils.canRefreshScenesConfig(9, 180));
    }
}
