/*
 * Schedules delayed tasks as messages on one Handler and tells every registered observer when a
 * task's delay ends. Each task is sent with its taskKey as the message code and itself as the
 * payload, so the cancel methods can drop pending tasks by key. The handler holds the manager
 * weakly and drops messages that arrive after the manager is gone.
 */
package com.galvenia.lib_avchat_ui.avchat.comm

import android.os.Handler
import android.os.Message
import java.io.Serializable
import java.lang.ref.WeakReference

/**
 * Description: 延时任务管理
 * 具体使用见 [TimeTask] 说明
 */
class TimeTaskManager {
    /**
     * Built with the no-argument Handler constructor, so callbacks run on the Looper of the thread
     * that creates this manager.
     */
    var delayHandler: DelayHandler = DelayHandler(this)
    /**
     * Because this is a set, an observer added twice is still told only once per task, and
     * observers are called in no fixed order.
     */
    var timeUpObservers: MutableSet<TimeUpObserver?> = HashSet()

    fun start(timeTasks: List<TimeTask>) {
        for (timeTask in timeTasks) {
            start(timeTask)
        }
    }

    fun start(timeTask: TimeTask) {
        // delayTime is in milliseconds; for example, a task with key 3 and delayTime 5000 reaches
        // the observers 5 s later unless cancelByKey(3) runs first.
        delayHandler.sendMessageDelayed(
            delayHandler.obtainMessage(timeTask.taskKey, timeTask),
            timeTask.delayTime.toLong()
        )
    }

    fun cancelByKeys(cancelKeyList: List<Int?>) {
        for (taskKey: Int? in cancelKeyList) {
            cancelByKey(taskKey!!)
        }
    }

    fun cancelByKey(taskKey: Int) {
        // Removes every pending task that shares this key, not only the latest one.
        delayHandler.removeMessages(taskKey)
    }

    fun cancelByKeyName(taskKey: Int, name: String) {
        delayHandler.removeMessages(taskKey, name)
    }

    fun cancelByTasks(cancelTasks: List<TimeTask>) {
        for (task: TimeTask? in cancelTasks) {
            delayHandler.removeMessages(task!!.taskKey)
        }
    }

    fun cancelAll() {
        delayHandler.removeCallbacksAndMessages(null)
    }

    fun registerObserver(timeUpObserver: TimeUpObserver) {
        timeUpObservers.add(timeUpObserver)
    }

    fun unregisterObserver(timeUpObserver: TimeUpObserver?) {
        timeUpObservers.remove(timeUpObserver)
    }

    private fun notifyTimeUp(timeTask: TimeTask) {
        for (timeUpObserver: TimeUpObserver? in timeUpObservers) {
            timeUpObserver!!.onTimeUp(timeTask)
        }
    }

    interface TimeUpObserver {
        fun onTimeUp(timeTask: TimeTask)
    }

    /**
     * 定时任务
     *
     * @param taskKey   指定key，可以使用[cancelByKey]
     * 取消某一个类型或者使用[cancelAll]
     * 取消所有任务
     * @param stateName 任务名字
     * @param delayTime 配置延迟时间
     * @param desc      任务描述，自己定
     */
    class TimeTask(var taskKey: Int, var stateName: String?, var delayTime: Int, var desc: String) :
        Serializable

    class DelayHandler(timeTaskHelper: TimeTaskManager) : Handler() {
        var timeTickHelperWeakReference: WeakReference<TimeTaskManager?>

        init {
            this.timeTickHelperWeakReference = WeakReference<TimeTaskManager?>(timeTaskHelper)
        }

        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            val manager = timeTickHelperWeakReference.get()
            if (manager != null) {
                manager.notifyTimeUp(msg.obj as TimeTask)
            }
        }
    }
}
