package ink.woda.laotie;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import ink.woda.laotie.core.sdk.WoDaSdk;
import ink.woda.laotie.core.sdk.account.DataResourseCache;
import ink.woda.laotie.share.wxapi.WXShareHelper;

import org.robolectric.TestLifecycleApplication;

/**
 * The app as tests run it: each test is a fresh start of the process. The SDK's static session
 * flags, the data cache and the share helper start empty, the stand-in server is up and set
 * before the app makes its first request, and replies still on their way when a test ends land
 * in that test's app, not in the next one's.
 */
public class TestApplication extends MyApplication implements TestLifecycleApplication {
    @Override
    public void onCreate() {
        try {
            for (String flag : new String[]{"isGetserTimStapSuces", "isLogin", "isGetSerConfigSuccess"}) {
                Field field = WoDaSdk.class.getDeclaredField(flag);
                field.setAccessible(true);
                field.set(null, false);
            }
            // the share helper holds the application it was made with
            Field share = WXShareHelper.class.getDeclaredField("instance");
            share.setAccessible(true);
            share.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        DataResourseCache.getCache().recycler();
        Backend.start();
        super.onCreate();
    }

    @Override
    public void beforeTest(Method method) {
    }

    @Override
    public void prepareTest(Object test) {
    }

    @Override
    public void afterTest(Method method) {
        long end = System.currentTimeMillis() + 3000;
        do {
            shadowOf(Looper.getMainLooper()).idle();
        } while (!Backend.start().quiet(100) && System.currentTimeMillis() < end);
        shadowOf(Looper.getMainLooper()).idle();
    }
}
