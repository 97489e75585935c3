/*
 * Tracks activities through the application's lifecycle callbacks. When an activity is created or
 * resumed, it becomes the current activity and is stored in recentActivities under its toString
 * key. When it is destroyed, its entry is removed, and it is cleared as current if it still holds
 * that place. Each change runs under ActivityHelper.LOCK. Only weak references are stored, so
 * tracking does not keep an activity from being collected.
 */
package xyz.elvilor.androidutils.utils

import android.app.Activity
import android.app.Application
import android.os.Bundle
import app.toolkit.ActivityHelper
import app.toolkit.InstallApkAction
import app.toolkit.PredicateAdapter
import java.lang.ref.WeakReference

/**
 * Keeps ActivityHelper.currentActivity and ActivityHelper.recentActivities up to date.
 */
object ActivityUtils {
    @JvmField
    val lifecycleCallbacks: Application.ActivityLifecycleCallbacks = ActivityTracker()

    class ActivityTracker : Application.ActivityLifecycleCallbacks {
        private fun track(activity: Activity) {
            synchronized(ActivityHelper.LOCK) {
                ActivityHelper.currentActivity = WeakReference(activity)
                ActivityHelper.recentActivities[activity.toString()] = WeakReference(activity)
            }
        }

        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) = track(activity)

        override fun onActivityStarted(activity: Activity) {}

        override fun onActivityResumed(activity: Activity) = track(activity)

        override fun onActivityPaused(activity: Activity) {}

        override fun onActivityStopped(activity: Activity) {}

        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

        override fun onActivityDestroyed(activity: Activity) {
            synchronized(ActivityHelper.LOCK) {
                // drops this activity and every cleared reference
                ActivityHelper.recentActivities.entries.removeIf(PredicateAdapter(InstallApkAction(activity, 0)))
                // This is an identity check: if another activity resumed before this one was
                // destroyed, that other activity stays current.
                if (ActivityHelper.currentActivity?.get() === activity) {
                    ActivityHelper.currentActivity = null
                }
            }
        }
    }
}
