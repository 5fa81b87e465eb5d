/*
 * Schedules the timed phases of a call through one private TimeTaskManager. The phases are an
 * outgoing dial sequence, an incoming auto-stop, a connected tick and a controller-hide delay.
 * Each task carries a group key, a name, a delay value and a tip string. The cancel methods stop a
 * whole group by its key, and cancelAllTask stops every group. Time-up observers are registered on
 * the same manager that runs the tasks.
 */
package com.galvenia.lib_avchat_ui.avchat.p2pavchat

import android.content.Context
import com.galvenia.lib_avchat_ui.R
import com.galvenia.lib_avchat_ui.avchat.comm.TimeTaskManager

/**
 * 网络电话状态计时器
 */
class P2PAvchatStateTimer {

    companion object{
        /**
         * 接拨状态检测用计时器
         */
        const val KEY_DIAL_TIME = 1
        /**
         * The four dial stages are 0, 5000, 30000 and 60000. All of them share KEY_DIAL_TIME, so
         * one cancelDialTimer call cancels every stage still pending.
         */
        const val DIAL_TIME_DELAY_DIALING = 0
        const val DIAL_TIME_DELAY_WAITING = 5000
        const val DIAL_TIME_DELAY_SUSPECT = 30000
        const val DIAL_TIME_DELAY_STOP = 60000
        const val NAME_DIAL_TIME_DELAY_DIALING = "dialTimeDelayDialing"
        const val NAME_DIAL_TIME_DELAY_WAITING = "dialTimeDelayWaiting"
        const val NAME_DIAL_TIME_DELAY_SUSPECT = "dialTimeDelaySuspect"
        const val NAME_DIAL_TIME_DELAY_STOP = "dialTimeDelayStop"


        /**
         * 接受状态检测用计时器
         */
        const val KEY_RECEIVE_TIME = 2
        /**
         * This is 5000 more than the last dial stage (65000 against 60000), so the receiving
         * side's auto-stop is set later than the caller's stop stage.
         */
        const val RECEIVE_AUTO_STOP = 65000
        const val NAME_RECEIVE_AUTO_STOP = "receiveAutoStop"

        /**
         * 接通后计时用计时器
         */
        const val KEY_CONNECTED_TIME = 3

        /**
         * 对方加入时接拨状态检测用计时器
         */
        const val KEY_OTHER_JOIN_TIME = 4
        /**
         * startConnectedTimer pairs this value with KEY_CONNECTED_TIME and the name
         * NAME_CONNECTED.
         */
        const val CONNECTED = 1000
        const val NAME_CONNECTED = "connected"

        /**
         * 视频聊天控件展示计时器
         */
        const val KEY_HIDE_CONTROLLER_TIME = 5
        const val HIDE_CONTROLLER_LAYOUT_DELAY = 10000
        /**
         * startHideControllerTimer uses this value together with KEY_HIDE_CONTROLLER_TIME.
         */
        const val HIDE_CONTROLLER = 10000
        const val NAME_HIDE_CONTROLLER = "hideController"
        const val NAME_VIDEO_CONTROL_ABLE = "videoControlAble"
    }

    private val timeTaskManager: TimeTaskManager

    init {
        timeTaskManager = TimeTaskManager()
    }

    fun registerTimeUpObserver(timeUpObserver: TimeTaskManager.TimeUpObserver) {
        this.timeTaskManager.registerObserver(timeUpObserver)
    }

    /**
     * Accepts null and passes it to the manager unchanged.
     */
    fun unregisterTimeUpObserver(timeUpObserver: TimeTaskManager.TimeUpObserver?) {
        this.timeTaskManager.unregisterObserver(timeUpObserver)
    }

    fun startReceiveTimer() {
        // The incoming timer carries an empty tip, unlike the dial stages.
        timeTaskManager.start(TimeTaskManager.TimeTask(KEY_RECEIVE_TIME, NAME_RECEIVE_AUTO_STOP, RECEIVE_AUTO_STOP,""))
    }

    fun startDialTimer(context: Context) {
        val timeTaskList: MutableList<TimeTaskManager.TimeTask> = ArrayList()
        // The 0 and 5000 stages both carry the wait-accept text, the 30000 stage carries the
        // phone-not-work text and the 60000 stage carries the missed-call text. All four go to the
        // manager in one start call.
        val tip = context.getString(R.string.chat_call_wait_accept)
        timeTaskList.add(TimeTaskManager.TimeTask(KEY_DIAL_TIME, NAME_DIAL_TIME_DELAY_DIALING, DIAL_TIME_DELAY_DIALING,tip))
        timeTaskList.add(TimeTaskManager.TimeTask(KEY_DIAL_TIME, NAME_DIAL_TIME_DELAY_WAITING, DIAL_TIME_DELAY_WAITING, context.getString(
                R.string.chat_call_wait_accept)))
        timeTaskList.add(TimeTaskManager.TimeTask(KEY_DIAL_TIME, NAME_DIAL_TIME_DELAY_SUSPECT, DIAL_TIME_DELAY_SUSPECT, context.getString(
                R.string.chat_call_phone_not_work)))
        timeTaskList.add(TimeTaskManager.TimeTask(KEY_DIAL_TIME, NAME_DIAL_TIME_DELAY_STOP, DIAL_TIME_DELAY_STOP, context.getString(
                R.string.chat_call_miss_msg)))
        timeTaskManager.start(timeTaskList)
    }

    fun startConnectedTimer() {
        // Carries an empty tip, and only cancelAllTask cancels this key here.
        timeTaskManager.start(TimeTaskManager.TimeTask(KEY_CONNECTED_TIME, NAME_CONNECTED, CONNECTED, ""))
    }

    fun startHideControllerTimer() {
        timeTaskManager.start(TimeTaskManager.TimeTask(KEY_HIDE_CONTROLLER_TIME, NAME_HIDE_CONTROLLER, HIDE_CONTROLLER,""))
    }

    fun cancelHideControllerTimer(){
        // Cancels only the controller-hide group and leaves dial, receive and connected tasks
        // running.
        timeTaskManager.cancelByKey(KEY_HIDE_CONTROLLER_TIME)
    }

    fun cancelDialTimer(){
        timeTaskManager.cancelByKey(KEY_DIAL_TIME)
    }

    fun cancelReceiveTimer() {
        timeTaskManager.cancelByKey(KEY_RECEIVE_TIME)
    }

    fun cancelAllTask() {
        // Also stops the connected timer, which has no cancel method of its own.
        timeTaskManager.cancelAll()
    }

}
