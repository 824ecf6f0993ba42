/*
 * Clickable text span that opens UserAgreementActivity with a slide transition and draws its text
 * without an underline.
 */
package ink.woda.laotie.utils;

import android.app.Activity;
import android.content.Intent;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import ink.woda.laotie.R;
import ink.woda.laotie.activity.UserAgreementActivity;

public class UserLineClickSpan extends ClickableSpan {

    private Activity context;

    public UserLineClickSpan(Activity context) {
        this.context = context;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(context, UserAgreementActivity.class);
        context.startActivity(intent);
        // Must run right after startActivity so that this launch uses these animations instead of
        // the default transition.
        context.overridePendingTransition(R.anim.anim_translate_left_one, R.anim.anim_translate_right_one);
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        // Because super is not called, the link color ClickableSpan would apply is not set either,
        // and the text keeps its normal paint apart from the underline.
        ds.setUnderlineText(false);
    }
}
