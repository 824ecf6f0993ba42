/*
 * Static helpers that convert between date strings, Date objects and epoch values, using the
 * default time zone wherever formatting or parsing happens.
 */
package ink.woda.laotie.utils;

import android.util.Log;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class DateUtils {
    /*
    10位时间戳
     */
    public static int getUnixStamp() {
        // Milliseconds divided by 1000 give the 10-digit seconds count, which the int cast keeps
        // while it stays below 2147483647.
        return (int) (System.currentTimeMillis() / 1000);
    }

    /*
    * 格式化到年月日
    * */
    public static long get(String DateStr) {
        // Returns local midnight of the parsed day in milliseconds; text that fails to parse gives
        // 0.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Date date;
        long result = 0;
        try {
            date = sdf.parse(DateStr);
            result = date.getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return result;
    }

    /*
     * 格式化到时分秒
     * */
    public static long getRemain(String DateStr) {
        // Same as get but also reads the time of day; failure also gives 0.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date;
        long result = 0;
        try {
            date = sdf.parse(DateStr);
            result = date.getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 比较两个日期型的大小，如果dt1比dt2大，返回一个>0的数，否则返回一个<=0的数
     */
    public static int compare_date(Date dt1, Date dt2) {
        // Yields exactly 1, -1 or 0. Equal times give 0, and a null argument throws inside the try
        // and is caught, so the result is also 0.
        int dif = 0;
        try {
            if (dt1.getTime() > dt2.getTime()) {
                Log.i("DateUtils", "Tyranny.compare_date:>>> " + dt1.getTime());
                Log.i("DateUtils", "Tyranny.compare_date:>>> " + dt2.getTime());
                dif = 1;
            } else if (dt1.getTime() < dt2.getTime()) {
                Log.i("DateUtils", "Tyranny.compare_date:<<< " + dt1.getTime());
                Log.i("DateUtils", "Tyranny.compare_date:<<< " + dt2.getTime());

                dif = -1;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return dif;

    }
    /**
     * yyyy年MM月dd日转为yyyy-MM-dd
     */
    public static String strDateToFomatstrDate(String strDate)
    {
        // Swaps 年 and 月 for '-' and drops 日; any other text passes through unchanged.
        return strDate.replace('年', '-').replace('月', '-')
                .replace("日", "");
    }

    // 获取当前日期
            public static String getCurrentDate() {
                // Today's local date in the same yyyy-MM-dd pattern that get parses.
                SimpleDateFormat sDateFormat = new SimpleDateFormat("yyyy-MM-dd");
                return sDateFormat.format(new Date());
            }
}
