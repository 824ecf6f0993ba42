package ink.woda.laotie;

import android.app.Application;
import android.content.Intent;

import cn.finalteam.galleryfinal.GalleryFinal;

import ink.woda.laotie.core.network.NetWorkUtils;
import ink.woda.laotie.service.AppPollingService;
import ink.woda.laotie.utils.AppManager;
import ink.woda.laotie.utils.BaiDuMapUtil;
import ink.woda.laotie.utils.ConfigLoad;

/**
 * The application: a context for code that has none at hand, the activity stack for AppManager,
 * the photo picker, the Baidu map and location set-up, the message polling service, and the OCR
 * library download.
 */
public class MyApplication extends Application {
    private static MyApplication instance;

    public static MyApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        registerActivityLifecycleCallbacks(AppManager.getAppManager());
        // 图片选择（提问配图）
        GalleryFinal.init(this);
        // 百度地图SDK初始化并开始定位
        BaiDuMapUtil.getInstance();
        startService(new Intent(this, AppPollingService.class));
        // 识别动态库不在私有目录时，后台下载 so.zip 并按CPU架构拷贝
        new Thread(new Runnable() {
            @Override
            public void run() {
                ConfigLoad configLoad = new ConfigLoad(MyApplication.this);
                if (!configLoad.checkInternalSOState(ConfigLoad.internalSOFile)) {
                    NetWorkUtils.getInstance().downLoadSoZip(ConfigLoad.DOWNLOAD_SO_ZIP);
                }
            }
        }, "AppLoader").start();
    }
}
