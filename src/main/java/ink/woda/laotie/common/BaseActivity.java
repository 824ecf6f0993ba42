/*
 * Base for screens that carry a WdToolBar with the id tb_feedback. After each setContentView it
 * finds the toolbar, makes its left button close the activity with a slide animation, and sends
 * the hardware back key to that same button. Subclasses supply initData and initListener, and can
 * opt into Glide cache clearing on destroy.
 */
package ink.woda.laotie.common;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;

import com.bumptech.glide.Glide;

import ink.woda.laotie.R;
import ink.woda.laotie.view.WdToolBar;

public abstract class BaseActivity extends TitleBaseActivity {

    protected WdToolBar wdToolBar;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);

        // This is null when the layout has no tb_feedback view; then no back handling is wired,
        // and onKeyDown falls through to the default.
        wdToolBar = (WdToolBar) findViewById(R.id.tb_feedback);

        if (wdToolBar != null) {
            wdToolBar.getmLeftButton().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    BaseActivity.this.finish();
                    BaseActivity.this.overridePendingTransition(R.anim.anim_translate_left_back, R.anim.anim_translate_right_two);
                }
            });
        }
    }

    /**
     * 初始化数据
     */
    protected abstract void initData();

    /**
     * 初始化点击事件
     */
    protected abstract void initListener();

    @Override
    protected void onStart() {
        super.onStart();

        // onStart runs each time the activity returns to the foreground, so both hooks must
        // tolerate being called more than once.
        initData();
        initListener();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // This runs only when a subclass overrides clearGlideCache to return true. Memory is
        // cleared on the calling thread, while the disk cache is cleared on a new thread because
        // Glide requires that work off the main thread.
        if (clearGlideCache()) {
            //清理内存
            Glide.get(getApplicationContext()).clearMemory();
            //清理磁盘缓存
            new Thread() {
                @Override
                public void run() {
                    Glide.get(getApplicationContext()).clearDiskCache();
                }
            }.start();
        }
    }

    protected boolean clearGlideCache() {
        return false;
    }

    public int getScreenWidth() {
        WindowManager wm = (WindowManager) getSystemService(WINDOW_SERVICE);
        return wm.getDefaultDisplay().getWidth();
    }

    public int getScreenHeight() {
        WindowManager wm = (WindowManager) getSystemService(WINDOW_SERVICE);
        return wm.getDefaultDisplay().getHeight();
    }

    /**
     * 对返回按键的拦截
     *
     * @param keyCode
     * @param event
     * @return
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && wdToolBar != null) {
            // Clicking the left button, rather than finishing directly, means a listener installed
            // with setBackListener also handles the back key.
            wdToolBar.getmLeftButton().performClick();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Requires a layout that contained tb_feedback; without one, wdToolBar is null and this
     * throws.
     */
    public void setBackListener(View.OnClickListener backListener) {
        wdToolBar.getmLeftButton().setOnClickListener(backListener);
    }

    public void setRightIconListener(View.OnClickListener backListener) {
        wdToolBar.getmRightButton().setOnClickListener(backListener);
    }

}
