/*
 * Counts down and writes the remaining time into a TextView as days, hours, minutes, seconds and
 * hundredths, in plain text on each tick. The timer reaches the view only through a weak
 * reference. The handler, and any message queued to it, reaches the timer only weakly. When time
 * runs out, or when fewer than 30 ms remain on a tick, onFinish draws a styled all-zero display,
 * calls the optional listener, then posts a message that cancels the timer. The handler is created
 * along with the instance, so the timer must be constructed on a thread with a Looper.
 */
package ink.woda.laotie.view;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.widget.TextView;

import java.lang.ref.WeakReference;

/***
 * 倒计时工具类 ，为了减少内存消耗以及防止内存泄漏，该类选择使用了弱引用
 */
public class JobDetailCountDownTimer extends CountDownTimer
{
    /** 时间间隔 */
    private static final long DEFAULT_INTERVAL = 100;

    /** 秒（毫秒数） */
    private int sec = 1000;

    /** 分钟 */
    private int min = sec * 60;

    /** 小时 */
    private int hr = min * 60;

    /** 天 */
    private int day = hr * 24;

    /** 用于取消计时的Handler */
    private CountHandler countHandler = new CountHandler(this);

    /***
     * 监听器
     */
    private OnFinishListener onFinishListener;

    /** View引用 */
    private WeakReference<TextView> reference;

    /** 直接实例化该类的构造函数 */
    public JobDetailCountDownTimer(long millisInFuture, long countDownInterval, TextView tvDisplay)
    {
        // millisInFuture is the total length and countDownInterval the tick spacing, both in
        // milliseconds; the view is held weakly, so a discarded TextView can be collected while
        // the timer runs.
        super(millisInFuture, countDownInterval);
        reference = new WeakReference<TextView>(tvDisplay);

    }

    /** 调用父类构造函数，初始化毫秒数和时间间隔 */
    public JobDetailCountDownTimer(long millisInFuture,TextView tvDisplay)
    {
        // Ticks every 100 ms, so the two-digit hundredths part moves by about 10 per tick.
        super(millisInFuture, DEFAULT_INTERVAL);
        reference = new WeakReference<TextView>(tvDisplay);

    }

    /** 剩余不足30毫秒时结束计时，否则刷新显示剩余时间 */
    @Override
    public void onTick(long millisUntilFinished)
    {
        // Below 30 ms the final state is drawn at once and the timer then finishes.
        if (millisUntilFinished < 30)
        {
            onFinish();
        }
        else
        {
            // For 90,061,234 ms: lDay = 1, lHr = 25, lHr2 = 1, lMin = 61,234 / 60,000 = 1, lSec =
            // 1,234 / 1,000 = 1 and lMs = 234, shown as 01天01时01分01秒23.
            long lDay = millisUntilFinished / day;

            // lHr counts all hours with days included, so the later steps subtract whole hours,
            // not whole days; lHr2 keeps only the hours within the current day.
            long lHr = millisUntilFinished / hr;

            long lHr2 = lHr % 24;

            // hr * lHr is computed as long because lHr is long, so large hour counts do not
            // overflow int here.
            long lMin = (millisUntilFinished - hr * lHr) / min;

            long lSec = (millisUntilFinished - hr * lHr - min * lMin) / sec;

            long lMs = (millisUntilFinished - hr * lHr - min * lMin - sec * lSec);

            // Days are zero-padded to at least two digits but not capped, so 120 days prints as
            // 120.
            String strLDay = getDay(lDay);
            String strLHr = getTime(lHr2);
            String strLMin = getTime(lMin);
            String strLSec = getTime(lSec);

            //额外修改时分秒毫秒
            if (strLSec.length() == 3 || "010".equals(strLSec)) {
                strLSec = strLSec.substring(1, strLSec.length());
            }
            String strLMs = getMs(lMs);
            // These locals shadow the day, min and sec fields from here on, so any arithmetic on
            // the fields must stay above this line.
            String day = "天";
            String hor = "时";
            String min = "分";
            String sec = "秒";

            // Tick text carries no spans; only the final display in onFinish is styled.
            final String text =strLDay+day+strLHr+hor+strLMin+min+strLSec+sec+strLMs;
            final TextView textView = reference.get();

            // If the view has been collected the text update is skipped, but the timer keeps
            // running.
            if (textView != null) textView.setText(text);
        }
    }

    /**
     * 说明：如果传入的天数不小于10则不作处理，如果小于10则前面加上0
     * 例如：传入数值1，处理后变成01，然后直接返回
     */
    private String getDay(long lDay){
        return lDay >= 10 ? String.valueOf(lDay) : "0" + lDay;
    }

    /**
     * 说明：如果传入的时或分或秒不小于10则不作处理，如果小于10则前面加上0
     * 例如：传入数值1，处理后变成01，然后直接返回
     */
    private String getTime(long time){
        return time >= 10 ? String.valueOf(time) : "0" + time;
    }

    /**
     * 说明：传入的毫秒数去掉末位，不足两位补0
     */
    private String getMs(long time){
        // For example, 234 gives "23", 100 gives "10" and 50 gives "05".
        return getTime(time / 10);
    }

    /**
     * 设置倒计时结束监听
     */
    public JobDetailCountDownTimer setOnFinishListener(OnFinishListener onFinishListener){
        // Each instance keeps its own listener.
        this.onFinishListener = onFinishListener;
        return this;
    }

    @Override
    public void onFinish()
    {

        // All parts are fixed at zero, so the layout is known: "00天00时00分00秒" plus "00" is 14
        // characters, with numbers at offsets 0, 3, 6, 9 and 12 and one-character labels between
        // them.
        String strLDay = "00";
        String strLHr = "00";
        String strLMin = "00";
        String strLSec = "00";
        String strLMs = "00";
        String day = "天";
        String hor = "时";
        String min = "分";
        String sec = "秒";
        final String text =strLDay+day+strLHr+hor+strLMin+min+strLSec+sec;
        // The hundredths are kept out of text so that their spans can start at text.length(),
        // which is 12.
        SpannableString ss = new SpannableString(text+strLMs);

        // Each number gets the same color, bold and a 26dip size, and each label a second color at
        // 14dip; the true argument makes AbsoluteSizeSpan use density-independent units.
        ForegroundColorSpan dayValueSpan = new ForegroundColorSpan(Color.parseColor("#FE6F18"));
        ss.setSpan(dayValueSpan, 0, strLDay.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss.setSpan(new AbsoluteSizeSpan(26,true), 0, strLDay.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss.setSpan(new StyleSpan(Typeface.BOLD), 0, strLDay.length(),Spannable.SPAN_EXCLUSIVE_INCLUSIVE);  //字体加粗

        ForegroundColorSpan daySuffixSpan = new ForegroundColorSpan(Color.parseColor("#333333"));
        ss.setSpan(daySuffixSpan, strLDay.length(), strLDay.length()+day.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss.setSpan(new AbsoluteSizeSpan(14,true), strLDay.length(), strLDay.length()+day.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        ForegroundColorSpan hourValueSpan = new ForegroundColorSpan(Color.parseColor("#FE6F18"));
        ss.setSpan(hourValueSpan, strLDay.length()+day.length(), strLDay.length()+day.length()+strLHr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss.setSpan(new AbsoluteSizeSpan(26,true), strLDay.length()+day.length(), strLDay.length()+day.length()+strLHr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss.setSpan(new StyleSpan(Typeface.BOLD), strLDay.length()+day.length(), strLDay.length()+day.length()+strLHr.length(),Spannable.SPAN_EXCLUSIVE_INCLUSIVE);  //字体加粗

        ForegroundColorSpan hourSuffixSpan = new ForegroundColorSpan(Color.parseColor("#333333"));
        ss.setSpan(hourSuffixSpan, strLDay.length()+day.length()+strLHr.length(), strLDay.length()+day.length()+strLHr.length()+hor.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss.setSpan(new AbsoluteSizeSpan(14,true), strLDay.length()+day.length()+strLHr.length(), strLDay.length()+day.length()+strLHr.length()+hor.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        ForegroundColorSpan minuteValueSpan = new ForegroundColorSpan(Color.parseColor("#FE6F18"));
        ss.setSpan(minuteValueSpan, strLDay.length()+day.length()+strLHr.length()+hor.length(), strLDay.length()+day.length()+strLHr.length()+hor.length()+strLMin.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss.setSpan(new AbsoluteSizeSpan(26,true), strLDay.length()+day.length()+strLHr.length()+hor.length(), strLDay.length()+day.length()+strLHr.length()+hor.length()+strLMin.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss.setSpan(new StyleSpan(Typeface.BOLD), strLDay.length()+day.length()+strLHr.length()+hor.length(), strLDay.length()+day.length()+strLHr.length()+hor.length()+strLMin.length(),Spannable.SPAN_EXCLUSIVE_INCLUSIVE);  //字体加粗

        ForegroundColorSpan minuteSuffixSpan = new ForegroundColorSpan(Color.parseColor("#333333"));
        ss.setSpan(minuteSuffixSpan, strLDay.length()+day.length()+strLHr.length()+hor.length()+strLMin.length(), strLDay.length()+day.length()+strLHr.length()+hor.length()+strLMin.length()+min.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss.setSpan(new AbsoluteSizeSpan(14,true), strLDay.length()+day.length()+strLHr.length()+hor.length()+strLMin.length(), strLDay.length()+day.length()+strLHr.length()+hor.length()+strLMin.length()+min.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        ForegroundColorSpan secondValueSpan = new ForegroundColorSpan(Color.parseColor("#FE6F18"));
        // The seconds span ends at strLMs.length(), which equals strLSec.length() here because
        // both are "00".
        ss.setSpan(secondValueSpan, strLDay.length()+day.length()+strLHr.length()+hor.length()+strLMin.length()+min.length(), strLDay.length()+day.length()+strLHr.length()+hor.length()+strLMin.length()+min.length()+strLMs.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss.setSpan(new AbsoluteSizeSpan(26,true), strLDay.length()+day.length()+strLHr.length()+hor.length()+strLMin.length()+min.length(), strLDay.length()+day.length()+strLHr.length()+hor.length()+strLMin.length()+min.length()+strLMs.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss.setSpan(new StyleSpan(Typeface.BOLD), strLDay.length()+day.length()+strLHr.length()+hor.length()+strLMin.length()+min.length(), strLDay.length()+day.length()+strLHr.length()+hor.length()+strLMin.length()+min.length()+strLMs.length(),Spannable.SPAN_EXCLUSIVE_INCLUSIVE);  //字体加粗

        ForegroundColorSpan secondSuffixSpan = new ForegroundColorSpan(Color.parseColor("#333333"));
        ss.setSpan(secondSuffixSpan, strLDay.length()+day.length()+strLHr.length()+hor.length()+strLMin.length()+min.length()+strLSec.length(), strLDay.length()+day.length()+strLHr.length()+hor.length()+strLMin.length()+min.length()+strLSec.length()+sec.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss.setSpan(new AbsoluteSizeSpan(14,true), strLDay.length()+day.length()+strLHr.length()+hor.length()+strLMin.length()+min.length()+strLSec.length(), strLDay.length()+day.length()+strLHr.length()+hor.length()+strLMin.length()+min.length()+strLSec.length()+sec.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        ForegroundColorSpan msSpan = new ForegroundColorSpan(Color.parseColor("#FE6F18"));
        ss.setSpan(msSpan, strLDay.length()+day.length()+strLHr.length()+hor.length()+strLMin.length()+min.length()+strLSec.length()+sec.length(), strLDay.length()+day.length()+strLHr.length()+hor.length()+strLMin.length()+min.length()+strLSec.length()+sec.length()+strLMs.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The trailing hundredths are the largest at 34dip, which sets them apart from the other
        // numbers.
        ss.setSpan(new AbsoluteSizeSpan(34,true), text.length(), text.length()+strLMs.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss.setSpan(new StyleSpan(Typeface.BOLD), text.length(), text.length()+strLMs.length(),Spannable.SPAN_EXCLUSIVE_INCLUSIVE);  //字体加粗

        final TextView textView = reference.get();

        if (textView != null) textView.setText(ss);
        // The listener runs after the final text has been set; the text is skipped once the view
        // is gone.
        if (onFinishListener != null) onFinishListener.onFinish();
        // Cancelling through a posted message runs after this callback returns, whether onFinish
        // was reached from onTick or from the timer itself.
        countHandler.sendEmptyMessage(0);
    }

    /**
     * Runs from onFinish, which onTick also calls once fewer than 30 ms remain.
     */
    public interface OnFinishListener{
        void onFinish();
    }

    /**
     * Holds the timer weakly so that a queued cancel message does not keep it reachable; it is
     * bound to the Looper of the thread that built the timer.
     */
    private static class CountHandler extends Handler
    {
        /** 弱引用 */
        private WeakReference<JobDetailCountDownTimer> reference;

        /** 构造方法 */
        public CountHandler(JobDetailCountDownTimer sCountDownTimer)
        {
            reference = new WeakReference<JobDetailCountDownTimer>(sCountDownTimer);
        }

        /**
         * 收到消息时取消计时
         */
        @Override
        public void handleMessage(Message msg)
        {
            super.handleMessage(msg);
            // If the timer has already been collected, there is nothing to cancel and the message
            // has no effect.
            if (reference.get() != null) reference.get().cancel();
        }
    }
}
