// Stand-in for FlycoDialog (not served by any registry): the listener of an alert dialog's button.
package com.flyco.dialog.listener;

public interface OnBtnClickL {
    void onBtnClick();
}
