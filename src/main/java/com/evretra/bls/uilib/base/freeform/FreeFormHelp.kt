/*
 * Records every activity created after init, in creation order, through lifecycle callbacks, and
 * uses that list to coordinate the activities whose isShowFreeFormState is true. When a free-form
 * activity is created or destroyed, the list decides which earlier free-form activity gets
 * hideWindow or showWindowAndSync. The other lookups find a given activity in the list, then act
 * on the free-form activity just before it, or send touches and focus changes to the nearest
 * activity below it that is not free-form. One shared FreeFormSize holds the window's scale and
 * offset, and a calendar counter posts CalendarNewsCountEvent on each change. init must run first,
 * since only its callbacks fill the list.
 */
package com.evretra.bls.uilib.base.freeform

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.view.MotionEvent
import com.evretra.bls.uilib.base.BaseActivity
import com.evretra.commonlib.utils.EventBusUtil
import com.evretra.commonlib.utils.ScreenUtil

object FreeFormHelp {
    /**
     * Ordered oldest to newest: the last element is the most recently created activity that has
     * not yet been destroyed.
     */
    val activities: MutableList<Activity> = ArrayList()
    /**
     * This same instance is returned by getFreeFormSize and mutated in place, so callers holding
     * it see later updates; translateY stays 0 until init calls defaultWindowPosition.
     */
    private var freeFormSize : FreeFormSize = FreeFormSize(0f, 0f, DEFAULT_SCALE, true)

    //是否开启自由窗口模式
    @JvmStatic
    var openFreeForm = false

    var calendarNewsCount = 0

    private const val MIN_SCALE = 0.2f // 最小缩放比例
     const val HEIGHT_SCALE = 0.75f // 高度比例
    private const val MAX_SCALE = 0.95f // 最大缩放比例

    private const val DEFAULT_SCALE = 0.95f // 默认缩放比例
    //初始化
    @JvmStatic
    fun init(ctx: Application) {
        calendarNewsCount = 0
        activities.clear()
        defaultWindowPosition()
        ctx.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityCreated(
                activity: Activity,
                savedInstanceState: Bundle?
            ) {
                // The activity is added before the check, so hidePrePreWindow already sees it as
                // the last entry.
                activities.add(activity)
                if (activity is BaseActivity) {
                    val isFreeForm = activity.isShowFreeFormState()
                    if (isFreeForm) {
                        hidePrePreWindow()
                    }
                }
            }

            override fun onActivityStarted(activity: Activity) {

            }

            override fun onActivityResumed(activity: Activity) {

            }

            override fun onActivityPaused(activity: Activity) {

            }

            override fun onActivityStopped(activity: Activity) {

            }

            override fun onActivitySaveInstanceState(
                activity: Activity,
                outState: Bundle
            ) {

            }

            //当前关闭的activity的前一个是自由窗口。则打开自由窗口，显示下一个
            override fun onActivityDestroyed(activity: Activity) {
                // The activity is removed first, so showPreWindow works on the remaining list.
                // Example: [A, F1, F2, F3], F3 destroyed, leaves [A, F1, F2]; F2 and F1 are
                // free-form, so F1 is shown again, undoing what hidePrePreWindow did when F3 was
                // created.
                activities.remove(activity)
                if (activity is BaseActivity) {
                    val isFreeForm = activity.isShowFreeFormState()
                    if (isFreeForm) {
                        if (openFreeForm) {
                            showPreWindow()
                        }
                    }
                }
            }
        })
    }

    /**当前自由窗口的尺寸和位置 */
    @JvmStatic
    fun getFreeFormSize(): FreeFormSize {
        return freeFormSize
    }

    //自由窗口操作
    @JvmStatic
    fun updateOperate() {
        // Toggles between two states: a small window goes to scale 1 with no offset, and any other
        // window returns to the default small position.
        if (freeFormSize.isSmallWindow) {
            freeFormSize.scale = 1f
            freeFormSize.translateX = 0f
            freeFormSize.translateY = 0f
            freeFormSize.isSmallWindow = false
        } else {
            defaultWindowPosition()
        }
    }
    @JvmStatic
    fun updateFreeFormSize(
        translateX: Float,
        translateY: Float
    ) {
        // Moves the window and keeps the current scale.
        freeFormSize.translateX = translateX
        freeFormSize.translateY = translateY
    }
    @JvmStatic
    fun updateFreeFormSize(
        scale: Float,
        translateX: Float,
        translateY: Float
    ) {
        freeFormSize.scale = scale
        freeFormSize.translateX = translateX
        freeFormSize.translateY = translateY
    }


    /**
     * Example: [A, F1, F2] plus a new F3 gives [A, F1, F2, F3]; F2 is free-form, so F1, third from
     * the top, is hidden if it is free-form too. The check needs at least three entries.
     */
    private fun hidePrePreWindow() {
        if (activities.size > 2) { //至少3个
            val previousActivity = activities[activities.size - 2]
            if (previousActivity is BaseActivity) {
                if (previousActivity.isShowFreeFormState()) {
                    val prePreviousActivity = activities[activities.size - 3]
                    if (prePreviousActivity is BaseActivity) {
                        if (prePreviousActivity.isShowFreeFormState()) {
                            prePreviousActivity.hideWindow()
                        }
                    }
                }

            }
        }
    }

    private fun showPreWindow() {
        if (activities.size > 1) {
            val currentActivity: Activity = activities[activities.size - 1]
            if (currentActivity is BaseActivity) {
                if (currentActivity.isShowFreeFormState()) {
                    val previousActivity: Activity = activities[activities.size - 2]
                    if (previousActivity is BaseActivity) {
                        if (previousActivity.isShowFreeFormState()) {
                            previousActivity.showWindowAndSync()
                        }
                    }
                }

            }
        }
    }

    @JvmStatic
    fun syncAndShowPreWindow(activity: BaseActivity) {
        // Searches from the newest entry and stays at -1 if the activity is absent; index 0 has no
        // predecessor, so only preIndex > 0 acts.
        var preIndex = -1;
        var index = activities.size - 1
        while (index >= 0) {
            if (activity == activities[index]) {
                preIndex = index
                break
            }
            index--
        }
        if (preIndex > 0) {
            if (activities[preIndex - 1] is BaseActivity) {
                val previousActivity = activities[preIndex - 1] as BaseActivity
                if (previousActivity.isShowFreeFormState()) {
                    previousActivity.showWindowAndSync()
                }
            }
        }
    }

    @JvmStatic
    fun hidePreWindow(activity: BaseActivity) {
        // Same lookup as syncAndShowPreWindow, but hides the free-form predecessor.
        var preIndex = -1;
        var index = activities.size - 1
        while (index >= 0) {
            if (activity == activities[index]) {
                preIndex = index
                break
            }
            index--
        }
        if (preIndex > 0) {
            if (activities[preIndex - 1] is BaseActivity) {
                val previousActivity = activities[preIndex - 1] as BaseActivity
                if (previousActivity.isShowFreeFormState()) {
                    previousActivity.hideWindow()
                }
            }
        }
    }

    @JvmStatic
    fun closeFreeForm() {
        // Cleared first so that onActivityDestroyed, which checks this flag, skips showPreWindow
        // for the activities finished below.
        openFreeForm = false
        defaultWindowPosition()
        val tempActivities: List<Activity> = activities
        if (activities.isNotEmpty()) {
            var index = tempActivities.size - 1
            while (index >= 0) {
                if (activities[index] is BaseActivity) {
                    val previousActivity = activities[index] as BaseActivity
                    if (previousActivity.isShowFreeFormState()) {
                        // Skips activities already finishing, so finish is not requested twice.
                        if (!previousActivity.isFinishing) {
                            previousActivity.finish()
                        }
                    }
                }
                index--
            }

        }
    }

    @JvmStatic
    fun defaultWindowPosition() {
        freeFormSize.translateX = 0f
        // A quarter of the screen height, halved: for a screen height of 2000 this gives 250.
        freeFormSize.translateY = ScreenUtil.getHeight() * 0.25f / 2

        freeFormSize.scale = DEFAULT_SCALE
        freeFormSize.isSmallWindow = true
    }

    @JvmStatic
    fun injectInputEvent(activity:BaseActivity,event: MotionEvent){
        var preIndex = -1;
        var index = activities.size - 1
        while (index >= 0) {
            if (activity == activities[index]) {
                preIndex = index
                break
            }
            index--
        }

        // Walks down past free-form activities to the nearest one that is not free-form, or not a
        // BaseActivity. Example: [A, F1, F2] from F2 skips F1 and reaches A, whose window gets the
        // event and local focus. If no such activity exists, nothing happens.
        if(preIndex>0){
            var previousIndex = preIndex-1
            while (previousIndex > -1) {
                if ((activities[previousIndex] is BaseActivity && !(activities[previousIndex] as BaseActivity).isShowFreeFormState()) ||
                        activities[previousIndex] !is BaseActivity){
                    activities[previousIndex].window?.injectInputEvent(event)
                    activities[previousIndex].window?.setLocalFocus(true,true)
                    break
                }
                previousIndex-- // 继续向前一个 Activity 检查
            }
        }
    }

    @JvmStatic
    fun clearFocus(activity: BaseActivity) {
        var preIndex = -1;
        var index = activities.size - 1
        while (index >= 0) {
            if (activity == activities[index]) {
                preIndex = index
                break
            }
            index--
        }

        // Uses the same downward search as injectInputEvent, but only clears the focused view in
        // that window.
        if(preIndex>0){
            var previousIndex = preIndex-1
            while (previousIndex > -1) {
                if ((activities[previousIndex] is BaseActivity && !(activities[previousIndex] as BaseActivity).isShowFreeFormState()) ||
                    activities[previousIndex] !is BaseActivity){
                    activities[previousIndex].window?.currentFocus?.clearFocus()
                    break
                }
                previousIndex-- // 继续向前一个 Activity 检查
            }
        }
    }

    @JvmStatic
    fun addCalendarNewsCount(){
        // The count is not raised while any listed activity is in free-form state.
        if(hasFreeForm()){
            return
        }
        calendarNewsCount++
        EventBusUtil.post(CalendarNewsCountEvent())
    }

    private fun hasFreeForm(): Boolean {
        val tempActivities: List<Activity> = activities
        if (activities.isNotEmpty()) {
            // Returns on the first free-form activity found; an empty list gives false.
            for (activity in tempActivities){
                if(activity is BaseActivity &&activity.isShowFreeFormState()){
                    return true
                }
            }
        }
        return false
    }

    @JvmStatic
    fun clearCalendarNewsCount(){
        calendarNewsCount=0
        // Posts the same event as addCalendarNewsCount, so listeners re-read calendarNewsCount
        // after both a rise and a reset.
        EventBusUtil.post(CalendarNewsCountEvent())
    }

    /**
     * All fields are mutable because the single shared instance is updated in place, never
     * replaced.
     */
    data class FreeFormSize (var translateX: Float,var translateY: Float,var scale: Float,var isSmallWindow: Boolean)

    // 判断缩放比例是否有效（在最小和最大范围内）
    @JvmStatic
    fun isScaleValid(scale: Float): Boolean {
        /**
         * Both bounds are inclusive: 0.2 and 0.95 pass, while 0.19 and 0.96 fail. DEFAULT_SCALE
         * passes, but the scale 1 set by updateOperate does not.
         */
        return !(scale < MIN_SCALE || scale > MAX_SCALE)
    }

}
