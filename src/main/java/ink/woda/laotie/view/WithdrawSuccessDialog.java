package ink.woda.laotie.view;

import android.content.Context;
import android.view.Gravity;

import ink.woda.laotie.R;

/**
 * Told after a withdrawal request is accepted: the request is being processed and the money
 * reaches the card later. One button by default.
 */
public class WithdrawSuccessDialog extends WDNormalDialog {

    public WithdrawSuccessDialog(Context context) {
        super(context);
        content(context.getString(R.string.withdraw_success_dialog_content));
        contentGravity(Gravity.CENTER);
        btnNum(1);
    }
}
