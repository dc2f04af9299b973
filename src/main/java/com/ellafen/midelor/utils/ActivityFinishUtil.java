package com.ellafen.midelor.utils;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * The screens opened since login, so that a logout or an expired session can close them all.
 */
public class ActivityFinishUtil {

    private static final List<Activity> activities = new ArrayList<>();

    public static void addActivity(Activity activity) {
        activities.add(activity);
    }

    public static void finishAllActivity() {
        for (Activity activity : activities) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        activities.clear();
    }
}
