package ink.woda.laotie;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import ink.woda.laotie.core.sdk.WoDaSdk;
import ink.woda.laotie.server.StubServer;

/** Starts the stand-in server once, points the app at it, and waits for replies on the main looper. */
public final class Backend {
    private static StubServer server;

    private Backend() {
    }

    public static synchronized StubServer start() {
        if (server == null) {
            server = StubServer.start(0);
            System.setProperty("laotie.server.url", server.url());
        }
        return server;
    }

    /** Logs the phone in through the app's own SDK with the code the server logged for it. */
    public static void login(String phone) throws Exception {
        start();
        final int[] result = {-1, -1};
        WoDaSdk.getInstance().getCertCode(phone, (code, desc, obj) -> result[0] = code);
        await(() -> result[0] == 0);
        WoDaSdk.getInstance().regLogin("", phone, server.lastCode(phone), (code, desc, obj) -> result[1] = code);
        await(() -> result[1] == 0);
    }

    public interface Condition {
        boolean met() throws Exception;
    }

    /** Runs the main looper until the condition holds (replies arrive on it), at most 10 s. */
    public static void await(Condition condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.met()) {
                return;
            }
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(20);
        }
    }
}
