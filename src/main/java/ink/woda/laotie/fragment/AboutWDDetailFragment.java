/*
 * Shows one styled description sentence, then sends both the toolbar left button and the back key
 * to a fresh AboutWDFragment. The six text pieces are joined into one string. Each piece is then
 * colored and sized over character offsets computed from the lengths of the pieces before it.
 * Editing a piece's wording keeps the spans aligned, but reordering the concatenation without
 * reordering the offset sums would not. initData does the styling first and then turns on back
 * interception in the host.
 */
package ink.woda.laotie.fragment;

import android.graphics.Color;
import android.text.Spanned;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import butterknife.BindView;

import ink.woda.laotie.R;
import ink.woda.laotie.activity.MyDetailActivity;
import ink.woda.laotie.common.BaseFragment;

public class AboutWDDetailFragment extends BaseFragment {
    @BindView(R.id.txt_wd_desc)
    TextView txt_wd_desc;

    /**
     * Pieces of one sentence: text2 and text5 are painted orange, the rest gray. With these values
     * the cumulative offsets are 13, 15, 17, 26, 30 and 37.
     */
    private String text1 = "让更多在外打工的人，有一个";
    private String text2 = "依靠";
    private String text3 = ",\n";
    private String text4 = "有一个归属，有一个";
    private String text5 = "像家一样";
    private String text6 = "的找工作平台。";

    @Override
    protected int initLayoutId() {
        return R.layout.about_wd_detail_fragment;
    }

    /**
     * Assumes the host activity is a MyDetailActivity, since the cast below is unchecked and any
     * other host throws ClassCastException.
     */
    @Override
    protected void initData() {
        String text = text1 + text2 + text3 + text4 + text5 + text6;
        SpannableString spannable = new SpannableString(text);
        // Each segment gets two spans over the same start-inclusive, end-exclusive range: a color
        // and a size of 14, where the true flag makes the size density-independent.
        ForegroundColorSpan graySpan1 = new ForegroundColorSpan(Color.parseColor("#666666"));
        spannable.setSpan(graySpan1, 0, text1.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannable.setSpan(new AbsoluteSizeSpan(14, true), 0, text1.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        //第二段
        ForegroundColorSpan orangeSpan1 = new ForegroundColorSpan(Color.parseColor("#ff761b"));
        // Each range starts at the sum of the earlier pieces' lengths and ends after adding the
        // current one, so text2 covers 13 to 15.
        spannable.setSpan(orangeSpan1, text1.length(), text1.length() + text2.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannable.setSpan(new AbsoluteSizeSpan(14, true), text1.length(), text1.length() + text2.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        //第三段
        ForegroundColorSpan graySpan2 = new ForegroundColorSpan(Color.parseColor("#666666"));
        spannable.setSpan(graySpan2, text1.length() + text2.length(),
                text1.length() + text2.length() + text3.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannable.setSpan(new AbsoluteSizeSpan(14, true), text1.length() + text2.length(),
                text1.length() + text2.length() + text3.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        //第四段
        ForegroundColorSpan graySpan3 = new ForegroundColorSpan(Color.parseColor("#666666"));
        spannable.setSpan(graySpan3, text1.length() + text2.length() + text3.length(),
                text1.length() + text2.length() + text3.length() + text4.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannable.setSpan(new AbsoluteSizeSpan(14, true), text1.length() + text2.length() + text3.length(),
                text1.length() + text2.length() + text3.length() + text4.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        //第五段
        ForegroundColorSpan orangeSpan2 = new ForegroundColorSpan(Color.parseColor("#ff761b"));
        // text5 covers 26 to 30, the second orange run.
        spannable.setSpan(orangeSpan2, text1.length() + text2.length() + text3.length() + text4.length(),
                text1.length() + text2.length() + text3.length() + text4.length() + text5.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannable.setSpan(new AbsoluteSizeSpan(14, true), text1.length() + text2.length() + text3.length() + text4.length(),
                text1.length() + text2.length() + text3.length() + text4.length() + text5.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        //第六段
        ForegroundColorSpan graySpan4 = new ForegroundColorSpan(Color.parseColor("#666666"));
        // The last range ends at 37, the full text length, so the ranges are contiguous and every
        // character gets exactly one color span and one size span.
        spannable.setSpan(graySpan4, text1.length() + text2.length() + text3.length() + text4.length() + text5.length(),
                text1.length() + text2.length() + text3.length() + text4.length() + text5.length() + text6.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannable.setSpan(new AbsoluteSizeSpan(14, true), text1.length() + text2.length() + text3.length() + text4.length() + text5.length(),
                text1.length() + text2.length() + text3.length() + text4.length() + text5.length() + text6.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        txt_wd_desc.setText(spannable);

        // The back key reaches onbackForward only while MyDetailActivity intercepts it.
        ((MyDetailActivity) getActivity()).setInterception(true);
        // The toolbar button and onbackForward make the same switchFragment call. Both pass false,
        // where AboutWDFragment passes true when opening this page, and both land on a new
        // AboutWDFragment.
        wdToolBar.getmLeftButton().setOnClickListener(v -> {
            switchFragment(AboutWDDetailFragment.this, new AboutWDFragment(), R.id.my_frament_container, "AboutWDFragment", false);
        });
    }

    @Override
    public void onbackForward() {
        switchFragment(AboutWDDetailFragment.this, new AboutWDFragment(), R.id.my_frament_container, "AboutWDFragment", false);
    }
}
