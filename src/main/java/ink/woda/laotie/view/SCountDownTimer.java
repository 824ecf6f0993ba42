/*
 * Counts down and, on each tick, writes the remaining time into a TextView as days, hours,
 * minutes, seconds and hundredths, with digits drawn large and bold in one color and the unit
 * characters small in another. onTick splits the remaining milliseconds and pads each part, then
 * lays spans over the joined string at offsets summed from the part lengths. onFinish draws the
 * same layout with every part at 00 and then calls any listener set through setOnFinishListener.
 * Stopping goes through CountHandler: onFinish, handlerSec and the first constructor (when the
 * duration is under 30 ms) post it a message, and it cancels the timer if the timer is still
 * reachable.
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
import android.util.Log;
import android.widget.TextView;

import java.lang.ref.WeakReference;

public class SCountDownTimer extends CountDownTimer {
    /**
     * Tick period for the two-argument constructor; with 100 ms between ticks the hundredths field
     * changes by about 10 per tick.
     */
    private static final long DEFAULT_INTERVAL = 100;
    /**
     * Target of every setText; it must be non-null before the first tick or onFinish runs.
     */
    private TextView tvDisplay;

    /**
     * Results of the last onTick split: lHr is total hours including whole days, lHr1 is the hours
     * left after removing whole days.
     */
    private long lDay;
    private long lHr;
    private long lHr1;
    private long lMin;
    private long lSec;
    private long lMs;
    private WeakReference<TextView> reference;
    /**
     * Each instance keeps its own listener, set by setOnFinishListener.
     */
    private OnFinishListener onFinishListener;

    /**
     * Unit sizes in milliseconds; day is 86,400,000, which still fits in an int, and dividing a
     * long by these values is done in long arithmetic.
     */
    private int sec = 1000;
    private int min = sec * 60;
    private int hr = min * 60;
    private int day = hr * 24;

    /**
     * Created together with the timer, so it binds to the looper of the thread that constructs the
     * timer, and cancel() runs on that thread.
     */
    private CountHandler countHandler = new CountHandler(this);

    /**
     * Besides setting the display, this posts a cancel message right away when the duration is
     * under 30 ms, so a running timer of that length is cancelled once the handler processes the
     * message.
     */
    public SCountDownTimer(long millisInFuture, long countDownInterval, TextView tvDisplay) {
        super(millisInFuture, countDownInterval);
        Log.i("SCountDownTimer", "Dev.SCountDownTimer: ~~~~~~~~~~");
        resetTime();
        if (millisInFuture < 30) {
            countHandler.sendEmptyMessage(0);
        }
        this.tvDisplay = tvDisplay;
    }

    /**
     * Uses the 100 ms default interval and skips the logging, reset and short-duration check of
     * the other constructor; the fields start at zero anyway.
     */
    public SCountDownTimer(long millisInFuture, TextView tvDisplay) {
        super(millisInFuture, DEFAULT_INTERVAL);
        this.tvDisplay = tvDisplay;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // With under 30 ms left, the final state is drawn at once and the timer then finishes.
        if (millisUntilFinished < 30) {
            onFinish();
        } else {
            // Worked example: 90,061,500 ms gives lDay 1, lHr 25, lHr1 1, lMin 1, lSec 1 and lMs
            // 500. Minutes and seconds come from what remains after all 25 hours, so whole days
            // never need subtracting.
            lDay = millisUntilFinished / day;
            lHr = millisUntilFinished / hr;
            lHr1 = lHr % 24;
            lMin = (millisUntilFinished - lHr * hr) / min;
            lSec = (millisUntilFinished - lHr * hr -  lMin * min) / sec;
            lMs = millisUntilFinished - lHr * hr -  lMin * min - lSec * sec;

            // getDay and getTime pad single digits with a leading zero. A value of 100 or more
            // keeps all its digits, which widens that part and shifts every later offset, since
            // each offset is computed from the part lengths.
            String strLDay = getDay(lDay);
            if (strLDay.length() == 3 && "010".equals(strLDay)) {
                strLDay = strLDay.substring(1, strLDay.length());
            }

            String strLHr = getTime(lHr1);
            if ("010".equals(strLHr)) {
                strLHr = strLDay.substring(1, strLHr.length());
            }
            String strLMin = getTime(lMin);
            if (strLMin.length() == 3 && "010".equals(strLMin)) {
                strLMin = strLDay.substring(1, strLMin.length());
            }
            String strLSec = getTime(lSec);
            if (strLSec.length() == 3 && "010".equals(strLSec)) {
                strLSec = strLSec.substring(1, strLSec.length());
            }
            // Hundredths: 500 ms shows "50", 999 shows "99" and 100 shows "10".
            String strLMs = getMs(lMs);

            // These unit characters shadow the millisecond fields of the same names for the rest
            // of this branch, so day, min and sec below are one-character strings, not durations.
            String day = "天";
            String hor = "时";
            String min = "分";
            String sec = "秒";

            // With two-digit parts the layout is: day digits 0-2, unit 2-3, hours 3-5, unit 5-6,
            // minutes 6-8, unit 8-9, seconds 9-11, unit 11-12, and the hundredths at 12-14,
            // appended after text.
            String text = strLDay + day + strLHr + hor + strLMin + min + strLSec + sec;
            SpannableString string = new SpannableString(text + strLMs);
            // Digit groups get #FE6F18, 26 dip and bold; unit characters get #333333 at 14 dip;
            // the hundredths at the end get 34 dip.
            ForegroundColorSpan span0 = new ForegroundColorSpan(Color.parseColor("#FE6F18"));
            string.setSpan(span0, 0, strLDay.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);  //后面数字为下标
            string.setSpan(new AbsoluteSizeSpan(26, true), 0, strLDay.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // Bold uses EXCLUSIVE_INCLUSIVE while color and size use EXCLUSIVE_EXCLUSIVE; the
            // flags only matter if text were inserted at a span edge, and this string is built
            // fresh on each tick.
            string.setSpan(new StyleSpan(Typeface.BOLD), 0, strLDay.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

            ForegroundColorSpan span00 = new ForegroundColorSpan(Color.parseColor("#333333"));
            string.setSpan(span00, strLDay.length(), strLDay.length() + day.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);  //后面数字为下标
            string.setSpan(new AbsoluteSizeSpan(14, true), strLDay.length(), strLDay.length() + day.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            ForegroundColorSpan span = new ForegroundColorSpan(Color.parseColor("#FE6F18"));
            string.setSpan(span, strLDay.length() + day.length(), strLDay.length() + day.length() + strLHr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);  //后面数字为下标
            string.setSpan(new AbsoluteSizeSpan(26, true), strLDay.length() + day.length(), strLDay.length() + day.length() + strLHr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            string.setSpan(new StyleSpan(Typeface.BOLD), strLDay.length() + day.length(), strLDay.length() + day.length() + strLHr.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

            // no is the start of the hour unit; each later offset adds the next part's length to
            // it.
            int no = strLDay.length() + day.length() + strLHr.length();

            ForegroundColorSpan span1 = new ForegroundColorSpan(Color.parseColor("#333333"));
            string.setSpan(span1, no, hor.length() + no, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);  //后面数字为下标
            string.setSpan(new AbsoluteSizeSpan(14, true), no, hor.length() + no, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            ForegroundColorSpan spa2n = new ForegroundColorSpan(Color.parseColor("#FE6F18"));
            string.setSpan(spa2n, hor.length() + no, hor.length() + no + strLMin.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);  //后面数字为下标
            string.setSpan(new AbsoluteSizeSpan(26, true), hor.length() + no, hor.length() + no + strLMin.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            string.setSpan(new StyleSpan(Typeface.BOLD), hor.length() + no, hor.length() + no + strLMin.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);


            ForegroundColorSpan span3 = new ForegroundColorSpan(Color.parseColor("#333333"));
            // i starts the minute unit and ii starts the seconds digits, which are 8 and 9 when
            // every part has two digits.
            int i = hor.length() + no + strLMin.length();
            int ii = hor.length() + no + strLMin.length() + min.length();
            string.setSpan(span3, i, ii, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);  //后面数字为下标
            string.setSpan(new AbsoluteSizeSpan(14, true), i, ii, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            ForegroundColorSpan span4 = new ForegroundColorSpan(Color.parseColor("#FE6F18"));
            string.setSpan(span4, ii, strLMs.length() + ii, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);  //后面数字为下标
            string.setSpan(new AbsoluteSizeSpan(26, true), ii, strLSec.length()+ii, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            string.setSpan(new StyleSpan(Typeface.BOLD), ii, strLMs.length() + ii, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

            ForegroundColorSpan span5 = new ForegroundColorSpan(Color.parseColor("#333333"));
            // end starts the seconds unit and ed starts the hundredths; ed equals text.length(),
            // so spans starting at ed and spans starting at text.length() cover the same
            // characters.
            int end = ii + strLSec.length();
            int ed = end + sec.length();
            string.setSpan(span5, end, ed, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);  //后面数字为下标
            string.setSpan(new AbsoluteSizeSpan(14, true), end, ed, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            ForegroundColorSpan span6 = new ForegroundColorSpan(Color.parseColor("#FE6F18"));
            string.setSpan(span6, ed, strLMs.length() + ed, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);  //后面数字为下标
            string.setSpan(new AbsoluteSizeSpan(34, true), text.length(), text.length() + strLMs.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            string.setSpan(new StyleSpan(Typeface.BOLD), text.length(), text.length() + strLMs.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

            tvDisplay.setText(string);
        }
    }

    /**
     * Zeroes the split fields and logs them; only the first constructor calls it.
     */
    private void resetTime() {
        lDay = 0;
        lHr = 0;
        lHr1 = 0;
        lMin = 0;
        lSec = 0;
        lMs = 0;
        Log.i("SCountDownTimer", "Dev.resetTime: " + lDay + "--" +lHr + "--" + lHr1 + "--" + lMin + "--" + lSec + "--" + lMs);
    }

    private String getDay(long lDay) {
        return lDay > 9 ? String.valueOf(lDay) : "0" + lDay;
    }

    private String getTime(long time) {
        return time > 9 ? String.valueOf(time) : "0" + time;
    }

    /**
     * Drops the last millisecond digit before padding, e.g. 57 ms becomes 5 and then "05".
     */
    private String getMs(long time) {
        return getTime(time / 10);
    }

    /**
     * Cancels without drawing the zero state or calling the listener; the cancel happens when the
     * handler processes the message, not during this call.
     */
    public void handlerSec() {
        if (countHandler != null) {
            countHandler.sendEmptyMessage(0);
            Log.i("SCountDownTimer", "Dev.handlerSec: 333333");
        }
    }

    /**
     * Draws anInt at once through onTick, then start() counts down from the duration given to the
     * constructor, so later ticks follow that duration rather than anInt. If anInt is under 30,
     * onTick goes to onFinish, which notifies the listener and posts a cancel that is processed
     * after start().
     */
    public void notifyDataSc(long anInt) {
        onTick(anInt);
        start();
        Log.i("SCountDownTimer", "Dev.startCountDown: 12121212");
    }

    /**
     * Returns this so the call can be chained after construction; passing null turns the
     * notification off.
     */
    public SCountDownTimer setOnFinishListener(OnFinishListener onFinishListener) {
        this.onFinishListener = onFinishListener;
        return this;
    }

    /**
     * Reached when the framework ends the countdown, or from onTick under 30 ms. The zeroed text
     * is set before the listener runs, so any text the listener sets is not overwritten here.
     */
    @Override
    public void onFinish() {
        String strLDay = "00";
        String day = "天";
        String strLHr = "00";
        String hor = "时";
        String strLMin = "00";
        String min = "分";
        String strLSec = "00";
        String sec = "秒";
        String strLMs = "00";

        String text = strLDay + day + strLHr + hor + strLMin + min + strLSec + sec;
        SpannableString string = new SpannableString(text + strLMs);
        ForegroundColorSpan span0 = new ForegroundColorSpan(Color.parseColor("#FE6F18"));
        string.setSpan(span0, 0, strLDay.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);  //后面数字为下标
        string.setSpan(new AbsoluteSizeSpan(26, true), 0, strLDay.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        string.setSpan(new StyleSpan(Typeface.BOLD), 0, strLDay.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

        ForegroundColorSpan span00 = new ForegroundColorSpan(Color.parseColor("#333333"));
        string.setSpan(span00, strLDay.length(), strLDay.length() + day.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);  //后面数字为下标
        string.setSpan(new AbsoluteSizeSpan(14, true), strLDay.length(), strLDay.length() + day.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        ForegroundColorSpan span = new ForegroundColorSpan(Color.parseColor("#FE6F18"));
        string.setSpan(span, strLDay.length() + day.length(), strLDay.length() + day.length() + strLHr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);  //后面数字为下标
        string.setSpan(new AbsoluteSizeSpan(26, true), strLDay.length() + day.length(), strLDay.length() + day.length() + strLHr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        string.setSpan(new StyleSpan(Typeface.BOLD), strLDay.length() + day.length(), strLDay.length() + day.length() + strLHr.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

        int no = strLDay.length() + day.length() + strLHr.length();

        ForegroundColorSpan span1 = new ForegroundColorSpan(Color.parseColor("#333333"));
        string.setSpan(span1, no, hor.length() + no, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);  //后面数字为下标
        string.setSpan(new AbsoluteSizeSpan(14, true), no, hor.length() + no, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        ForegroundColorSpan spa2n = new ForegroundColorSpan(Color.parseColor("#FE6F18"));
        string.setSpan(spa2n, hor.length() + no, hor.length() + no + strLMin.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);  //后面数字为下标
        string.setSpan(new AbsoluteSizeSpan(26, true), hor.length() + no, hor.length() + no + strLMin.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        string.setSpan(new StyleSpan(Typeface.BOLD), hor.length() + no, hor.length() + no + strLMin.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);


        ForegroundColorSpan span3 = new ForegroundColorSpan(Color.parseColor("#333333"));
        int i = hor.length() + no + strLMin.length();
        int ii = hor.length() + no + strLMin.length() + min.length();
        string.setSpan(span3, i, ii, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);  //后面数字为下标
        string.setSpan(new AbsoluteSizeSpan(14, true), i, ii, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        ForegroundColorSpan span4 = new ForegroundColorSpan(Color.parseColor("#FE6F18"));
        string.setSpan(span4, ii, strLMs.length() + ii, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);  //后面数字为下标
        string.setSpan(new AbsoluteSizeSpan(26, true), ii, strLMs.length()+ii, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        string.setSpan(new StyleSpan(Typeface.BOLD), ii, strLMs.length() + ii, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

        ForegroundColorSpan span5 = new ForegroundColorSpan(Color.parseColor("#333333"));
        int end = ii + strLSec.length();
        int ed = end + sec.length();
        string.setSpan(span5, end, ed, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);  //后面数字为下标
        string.setSpan(new AbsoluteSizeSpan(14, true), end, ed, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        ForegroundColorSpan span6 = new ForegroundColorSpan(Color.parseColor("#FE6F18"));
        string.setSpan(span6, ed, strLMs.length() + ed, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);  //后面数字为下标
        string.setSpan(new AbsoluteSizeSpan(34, true), text.length(), text.length() + strLMs.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        string.setSpan(new StyleSpan(Typeface.BOLD), text.length(), text.length() + strLMs.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);


        tvDisplay.setText(string);
        if (onFinishListener != null) {
            onFinishListener.onFinish();
        }
        // Posting the cancel here also stops a timer whose onFinish came from onTick while further
        // ticks were still scheduled.
        countHandler.sendEmptyMessage(0);
    }

    /**
     * Static and holding only a weak reference, so a queued message does not keep the timer alive.
     * Any message, whatever its what value, cancels the timer if it is still reachable.
     */
    private static class CountHandler extends Handler {
        private WeakReference<SCountDownTimer> reference;
        CountHandler(SCountDownTimer sCountDownTimer) {
            reference = new WeakReference<>(sCountDownTimer);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (reference.get() != null) {
                reference.get().cancel();
            }
        }
    }

    public interface OnFinishListener {
        void onFinish();
    }
}
