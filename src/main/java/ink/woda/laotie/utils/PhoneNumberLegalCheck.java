/*
 * Checks a string against the same 11-digit pattern as validatePhoneNumber; null or empty input
 * returns false.
 */
package ink.woda.laotie.utils;

import android.text.TextUtils;

public class PhoneNumberLegalCheck {

    public static boolean isMobile(String number) {
        String num = "[1][3456789]\\d{9}";//"[1]"代表第1位为数字1，"[3456789]"代表第二位可以为3456789中的一个数字，其余9位为0-9中的数字
        if (TextUtils.isEmpty(number)) {
            return false;
        } else {
            return number.matches(num);
        }
    }



}
