package ink.woda.laotie.view;

import android.content.Context;
import android.view.Gravity;

import ink.woda.laotie.R;

/**
 * Answer to the subsidy "hurry up" button: the request has been passed on and the user waits.
 * No title and the hurry-up message by default; the caller sets the buttons.
 */
public class WaitBeeDialog extends WDNormalDialog {

    public WaitBeeDialog(Context context) {
        super(context);
        isTitleShow(false);
        content(context.getString(R.string.wait_bee_dialog_content));
        contentGravity(Gravity.CENTER);
        cornerRadius(10);
    }
}
