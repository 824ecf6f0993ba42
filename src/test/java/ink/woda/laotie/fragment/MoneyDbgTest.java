package ink.woda.laotie.fragment;

import static org.robolectric.Shadows.shadowOf;
import android.os.Looper;
import ink.woda.laotie.Backend;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MoneyDbgTest {
    @Test
    public void dbg() throws Exception {
        org.robolectric.shadows.ShadowLog.stream = System.out;
        Backend.start();
        final Object[] r = {null};
        ink.woda.laotie.core.sdk.WoDaSdk.getInstance().getCertCode("13612120009", (code, desc, obj) -> r[0] = code + " " + desc);
        for (int i = 0; i < 200 && r[0] == null; i++) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(50); }
        System.out.println("CERT " + r[0]);
    }
}
