/*
 * Tracks the app's activities through lifecycle callbacks in one stack owned by a single static
 * instance: creation pushes an activity, destruction removes it, and the other five callbacks do
 * nothing.
 */
package ink.woda.laotie.utils;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.Stack;

/**
 * Keeps the app's live activities in the order they were created; MyApplication registers it for
 * the activity life cycle. currentActivity() is the newest one.
 */
public class AppManager implements Application.ActivityLifecycleCallbacks {
    private static final AppManager appManager = new AppManager();
    /**
     * Removal goes through Stack.remove(Object), which matches by equals, so an activity destroyed
     * out of order leaves the others in creation order.
     */
    private final Stack<Activity> activityStack = new Stack<>();

    public static AppManager getAppManager() {
        return appManager;
    }

    public Activity currentActivity() {
        // Returns null before the first onActivityCreated or after every activity is destroyed, so
        // callers must check.
        return activityStack.isEmpty() ? null : activityStack.lastElement();
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        activityStack.add(activity);
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        activityStack.remove(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }
}
