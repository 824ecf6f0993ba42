/*
 * Runs a background thread that, every five seconds while the volatile flag stays true, checks
 * whether automatic login succeeds and, if so, asks the SDK message module for a new-message
 * count. The callback calls the SDK logout when the response marks a login conflict, and posts a
 * ShowMessageEvent on RxBus when the count is positive. onCreate starts the thread and onDestroy
 * clears the flag, which the loop reads before each pass.
 */
package ink.woda.laotie.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import ink.woda.laotie.bean.MsgCountResBean;
import ink.woda.laotie.core.sdk.WDSDKCallback;
import ink.woda.laotie.core.sdk.WoDaSdk;
import ink.woda.laotie.event.ShowMessageEvent;
import ink.woda.laotie.utils.RxBus;

/**
 * 事件轮询服务
 */


public class AppPollingService extends Service {
    private AppPollingThread appPollingThread;
    /**
     * Volatile so the write in onDestroy on the main thread is seen by the polling thread's loop
     * check.
     */
    private volatile boolean flag = true;

    @Override
    public IBinder onBind(Intent intent) {
        // No binder is offered, so clients use this as a started service rather than a bound one.
        return null;
    }

    // 创建服务
    @Override
    public void onCreate() {

        appPollingThread = new AppPollingThread();
        appPollingThread.start();

        super.onCreate();
    }

    /*
     * 从网络源获取数据
     */
    private void startPollingFromNetWork() {

        WoDaSdk.getInstance().getMsgModule().getNewMsgCount(new WDSDKCallback() {
            @Override
            public void onResponse(int errorCode, String message, Object object) {
                if (errorCode == 0) {

                    MsgCountResBean msgCountResBean = ((MsgCountResBean) object);
                    if (msgCountResBean != null) {


                        if (msgCountResBean.getWhether() == 1) {//登录与别处冲突

                            WoDaSdk.getInstance().logout();
                        }

                        if (msgCountResBean.getNum() > 0) {//消息
                            RxBus.getInstance().post(new ShowMessageEvent());
                        }

                    }
                }
            }
        });


    }

    /*
     * 线程
     */
    private class AppPollingThread extends Thread {

        @Override
        public void run() {

            while (flag == true) {

                try {
                    //延时     5s
                    Thread.sleep(5000);
                    //获取数据
                    if (WoDaSdk.getInstance().loginAuto()) {

                        startPollingFromNetWork();
                    }


                } catch (InterruptedException e) {
                    e.printStackTrace();

                }

            }
        }
    }

    @Override
    public void onDestroy() {
        flag = false;
        super.onDestroy();
    }

}
