/*
 * Each call looks up the default preferences through the application instance, so
 * MyApplication.getInstance() must already be set. Setters commit synchronously, and clear()
 * removes every key.
 */
package ink.woda.laotie.utils;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import ink.woda.laotie.MyApplication;

/**
 * The app's settings (token, uid, time delta, search history, ...) in the default shared
 * preferences of the application. Writes are committed at once.
 */
public class PreferenceUtils {

    private static SharedPreferences prefs() {
        return PreferenceManager.getDefaultSharedPreferences(MyApplication.getInstance());
    }

    /**
     * Lets a caller tell a stored value from a default, because each getter returns its default
     * for an absent key.
     */
    public static boolean contains(String key) {
        return prefs().contains(key);
    }

    public static void clear() {
        prefs().edit().clear().commit();
    }

    public static String getString(String key, String defValue) {
        return prefs().getString(key, defValue);
    }

    public static void setString(String key, String value) {
        // commit() writes to disk on the calling thread before returning, so a call from the main
        // thread waits for the write.
        prefs().edit().putString(key, value).commit();
    }

    /**
     * A key stored under another type makes the typed getter throw ClassCastException.
     */
    public static int getInt(String key, int defValue) {
        return prefs().getInt(key, defValue);
    }

    public static void setInt(String key, int value) {
        prefs().edit().putInt(key, value).commit();
    }

    public static long getLong(String key, long defValue) {
        return prefs().getLong(key, defValue);
    }

    public static void setLong(String key, long value) {
        prefs().edit().putLong(key, value).commit();
    }

    public static boolean getBool(String key, boolean defValue) {
        return prefs().getBoolean(key, defValue);
    }
}
