/*
 * A clickable text span that opens the dialer with the app's default phone number from resources
 * and draws its text without an underline.
 */
package ink.woda.laotie.utils;

import android.app.Activity;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import ink.woda.laotie.R;

public class PhoneLineClickSpan extends ClickableSpan{
    @Override
    public void onClick(View widget) {
        Activity context = AppManager.getAppManager().currentActivity();
        OtherAPPUtils.getPhoneCall(context,context.getString(R.string.default_phone));
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        // super is not called, so the span sets neither the link color nor an underline; the text
        // keeps its normal paint apart from underline being forced off.
        ds.setUnderlineText(false);
    }
}
