package ink.woda.laotie.utils;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import ink.woda.laotie.MyApplication;

/**
 * Shows a short toast from any thread; the toast is posted to the main thread.
 */
public class RunUIToastUtils {

    public static void setToast(final String message) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(MyApplication.getInstance(), message, Toast.LENGTH_SHORT).show();
            }
        });
    }

    public static void setToast(int resId) {
        setToast(MyApplication.getInstance().getString(resId));
    }
}
