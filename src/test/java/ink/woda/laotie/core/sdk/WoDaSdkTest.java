/*
 * Exercises the SDK singleton against the stub server: verification-code login and token storage,
 * renewal of a token near expiry at auto login, and logout when the server rejects a replaced
 * token. It also covers the upload endpoint that init sets. Callbacks arrive asynchronously, so
 * each test writes the status code or object into a small array and polls with Backend.await; -1
 * means not yet called, since 0 is success. Login state is read back through PreferenceUtils keys
 * such as Token, Uid, Phone, ExpireTimeStamp and TimeStampDelta.
 */
package ink.woda.laotie.core.sdk;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import ink.woda.laotie.Backend;
import ink.woda.laotie.aliyun.AliyunUploadHelper;
import ink.woda.laotie.bean.UserInfoResBean;
import ink.woda.laotie.constant.StatusCode;
import ink.woda.laotie.server.StubServer;
import ink.woda.laotie.utils.DateUtils;
import ink.woda.laotie.utils.PreferenceUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class WoDaSdkTest {

    /**
     * getInstance hands back one shared object, so anything it holds in memory carries from test
     * to test.
     */
    private final WoDaSdk sdk = WoDaSdk.getInstance();

    @Test
    public void wrongCodeIsRefusedThenTheRightOneStoresTheServersToken() throws Exception {
        StubServer server = Backend.start();
        String phone = "13900050001";
        int[] r = {-1, -1, -1};
        sdk.getCertCode(phone, (c, d, o) -> r[0] = c);
        Backend.await(() -> r[0] == 0);
        // The stub server records the code it sent for each phone, so the test can submit the real
        // one.
        String code = server.lastCode(phone);
        // Picks a code that surely differs from the sent one: 111111 if the sent code is 000000,
        // otherwise 000000.
        sdk.regLogin("", phone, code.equals("000000") ? "111111" : "000000", (c, d, o) -> r[1] = c);
        Backend.await(() -> r[1] != -1);
        assertEquals(StatusCode.WDSDKError_Verify_Code, r[1]);
        // A refused code stores no login, so auto login has nothing to resume.
        assertFalse(sdk.loginAuto());

        sdk.regLogin("", phone, code, (c, d, o) -> r[2] = c);
        Backend.await(() -> r[2] == 0);
        assertEquals(phone, PreferenceUtils.getString("Phone", null));
        assertTrue(PreferenceUtils.getLong("Uid", 0) > 0);
        // the stored token and uid are the server's: it answers with this user's own info
        Object[] info = {null};
        sdk.getUserModule().getUserInfo((c, d, o) -> info[0] = o);
        Backend.await(() -> info[0] != null);
        assertEquals(phone, ((UserInfoResBean) info[0]).getData().getMobile());
        // a token near its expiry is checked at the next auto login and comes back renewed
        PreferenceUtils.setInt("ExpireTimeStamp", DateUtils.getUnixStamp() + 60);
        assertTrue(sdk.loginAuto());
        // Renewal finishes after loginAuto has returned. The new expiry must be more than an hour
        // ahead, well past the 60 seconds set above.
        Backend.await(() -> PreferenceUtils.getInt("ExpireTimeStamp", 0) > DateUtils.getUnixStamp() + 3600);
    }

    @Test
    public void aTokenTheServerNoLongerTakesLogsOutAndTheClockIsFetchedAgain() throws Exception {
        String phone = "13900050002";
        Backend.login(phone);
        String old = PreferenceUtils.getString("Token", "");
        Backend.login(phone); // the same phone logs in on another phone: the first token is replaced
        // Putting the replaced token back makes the next request carry a token the server no
        // longer accepts.
        PreferenceUtils.setString("Token", old);
        int[] r = {-1};
        sdk.getBrokerModule().getMyBrokerInfo(3, (c, d, o) -> r[0] = c);
        Backend.await(() -> r[0] == StatusCode.WDSDKError_Common_TokenExpire); // after a cached copy, if any
        Backend.await(() -> "宝宝，登录失效了，重新登录一下吧".equals(ShadowToast.getTextOfLatestToast()));
        // Logout writes an empty token and a Uid of 0 rather than removing the keys; otherwise the
        // defaults passed here, null and -1, would come back.
        assertEquals("", PreferenceUtils.getString("Token", null));
        assertEquals(0L, PreferenceUtils.getLong("Uid", -1));
        assertFalse(sdk.loginAuto());
        // the logout also dropped the server time: the next call fetches it again, so a drifted clock is set right
        PreferenceUtils.setInt("TimeStampDelta", -3600);
        sdk.getCertCode(phone, (c, d, o) -> { });
        // After the refetch, the stored delta is within 5 seconds of zero. The default of -3600
        // means a missing key never ends the wait.
        Backend.await(() -> Math.abs(PreferenceUtils.getInt("TimeStampDelta", -3600)) < 5);
    }

    @Test
    public void initGivesTheUploadEndpointAndAnUploadLandsInTheServer() throws Exception {
        StubServer server = Backend.start();
        sdk.init();
        // init sets the endpoint asynchronously from the server's reply, here the stub server's
        // own address and port.
        Backend.await(() -> ("127.0.0.1:" + server.port()).equals(AliyunUploadHelper.endpoint));
        File file = File.createTempFile("voice", ".amr");
        byte[] bytes = "#!AMR voice".getBytes(StandardCharsets.UTF_8);
        Files.write(file.toPath(), bytes);
        int[] r = {0};
        AliyunUploadHelper.getInstance(RuntimeEnvironment.getApplication()).uploadOSSFile("woda-app-public", "voice/a.amr",
                file.getPath(), new AliyunUploadHelper.OSSCallBack() {
                    @Override
                    public void success() {
                        r[0] = 1;
                    }

                    @Override
                    public void failed() {
                        r[0] = 2;
                    }
                });
        Backend.await(() -> r[0] != 0);
        // 1 is written only by success(); failed() would leave 2.
        assertEquals(1, r[0]);
        // The stored object must match the uploaded file byte for byte.
        assertArrayEquals(bytes, server.object("woda-app-public", "voice/a.amr"));
    }
}
