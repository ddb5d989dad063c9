/*
 * Keeps a list of the app's started activities through lifecycle callbacks, so the shared
 * isInForeground flag shows whether any of them is visible. Registration happens once, in
 * onCreate.
 */
package com.selrirel.ukrainkeyboard.ui.base

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.os.SystemClock

class MyApp : Application(),
    Application.ActivityLifecycleCallbacks {
    /**
     * Holds each activity from onActivityStarted until onActivityStopped.
     */
    private val activities: MutableList<Activity> = ArrayList()
    override fun onCreate() {
        super.onCreate()
        SystemClock.sleep(500)

        registerActivityLifecycleCallbacks(this)
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

    override fun onActivityStarted(activity: Activity) {
        activities.add(activity)
        updateForegroundStatus()
    }

    override fun onActivityResumed(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    /**
     * Stop and destroy both remove the activity. Removing an activity that is already gone leaves
     * the list unchanged, so the second call only recomputes the same flag.
     */
    override fun onActivityStopped(activity: Activity) {
        activities.remove(activity)
        updateForegroundStatus()
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {
        activities.remove(activity)
        updateForegroundStatus()
    }

    private fun updateForegroundStatus() {
        // True while any activity is started (visible); a stopped one no longer counts.
        isInForeground = activities.isNotEmpty()
    }

    companion object {
        /**
         * Starts false and is rewritten on every start, stop and destroy callback.
         */
        var isInForeground = false
    }
}
