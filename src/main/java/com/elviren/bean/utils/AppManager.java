/*
 * Holds one shared stack of activities behind a single eagerly created instance; callers push with
 * addActivity and take out with removeActivity.
 */
package com.elviren.bean.utils;

import android.app.Activity;

import java.util.Stack;

/** The stack of open activities. */
public class AppManager {
    private static final AppManager instance = new AppManager();
    private final Stack<Activity> activities = new Stack<>();

    public static AppManager getInstance() {
        return instance;
    }

    public void addActivity(Activity activity) {
        activities.add(activity);
    }

    public void removeActivity(Activity activity) {
        // Stack.remove(Object) takes out the first equal entry; an activity never added leaves the
        // stack unchanged.
        activities.remove(activity);
    }
}
