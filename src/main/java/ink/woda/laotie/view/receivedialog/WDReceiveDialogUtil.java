/*
 * Builds a centered, full-width dialog holding a WDReceiveSubsidyDialog view, and relays the
 * view's three button actions to a listener the caller supplies. The constructor wires the
 * content, the layout and a forwarding callback. Callers can then apply the default animation,
 * register their listener with setSubsidyDialogCallBack, and show or hide the dialog.
 */
package ink.woda.laotie.view.receivedialog;

import android.content.Context;
import android.view.Gravity;

import ink.woda.laotie.R;

/**
 * Description: 收款弹窗
 */
public class WDReceiveDialogUtil {
    private WDReceiveDialogBuilder wdReceiveDialogBuilder;
    private WDReceiveSubsidyDialog subsidyDialog;
    private WDReceiveSubsidyDialog.WDReceiveCallback dialogCallBack;

    public WDReceiveDialogUtil(Context context) {
        wdReceiveDialogBuilder = new WDReceiveDialogBuilder(context);
        subsidyDialog = new WDReceiveSubsidyDialog(context);
        wdReceiveDialogBuilder
                .setContentView(subsidyDialog)
                .setWidthMatchParent()
                .setGravity(Gravity.CENTER);
        // Runs after subsidyDialog is created, because it installs the forwarder on that view.
        initThis();
    }

    private void initThis() {
        subsidyDialog.setCallback(new WDReceiveSubsidyDialog.WDReceiveCallback() {
            @Override
            public void clickSure(String money) {
                // dialogCallBack is read when the button is clicked, not when the forwarder is
                // made, so the listener can be set after construction. If it is still null at
                // click time, this throws NullPointerException.
                dialogCallBack.clickSure(money);
            }

            @Override
            public void waitTimeClick() {
                dialogCallBack.waitTimeClick();
            }

            @Override
            public void refusePayClick() {
                dialogCallBack.refusePayClick();
            }
        });
    }

    /**
     * 默认动画效果
     */
    public WDReceiveDialogUtil setDefaultAnim() {

        wdReceiveDialogBuilder.setAnimStyle(R.style.dialog_anim);
        return this;
    }

    public void setSubsidyDialogCallBack(WDReceiveSubsidyDialog.WDReceiveCallback dialogCallBack) {
        this.dialogCallBack = dialogCallBack;
    }

    /**
     * 弹出窗口
     */
    public void show() {
        wdReceiveDialogBuilder.show();
    }


    /**
     * 隐藏窗口
     */
    public void hide() {
        wdReceiveDialogBuilder.dismiss();
    }

}
