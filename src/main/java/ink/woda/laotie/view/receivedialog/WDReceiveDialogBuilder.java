/*
 * Wraps an Android Dialog and its Window behind setters that return the builder so calls chain,
 * and ends with show or dismiss. The Window is read once in the constructor, and the setters that
 * touch it do nothing when it is null.
 */
package ink.woda.laotie.view.receivedialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * @Description: 收款弹窗
 */
public class WDReceiveDialogBuilder {
    private Dialog dialog;
    private Window window;

    public WDReceiveDialogBuilder(Context context) {
        dialog = new Dialog(context);
        // Cached once, so every later window setting goes through this reference.
        window = dialog.getWindow();
    }

    public WDReceiveDialogBuilder setContentView(View resId) {
        dialog.setContentView(resId);
        return this;
    }

    public WDReceiveDialogBuilder setGravity(int gravity) {
        if (window != null) {
            window.setGravity(gravity);
        }
        return this;
    }


    public WDReceiveDialogBuilder setAnimStyle(int styleId) {
        if (window != null) {
            window.setWindowAnimations(styleId);
        }
        return this;
    }

    public WDReceiveDialogBuilder setWidthMatchParent() {
        if (window != null) {
            WindowManager.LayoutParams lp = window.getAttributes();
            // Changes the returned attributes object directly; no setAttributes call follows.
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        }
        return this;
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }
}
