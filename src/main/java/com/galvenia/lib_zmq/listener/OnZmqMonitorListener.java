/*
 * Callback that receives ZeroMQ monitor events as integer event codes.
 */
package com.galvenia.lib_zmq.listener;

/**
 * zmq监听事件回调
 */
public interface OnZmqMonitorListener {
    void onMonitorEvent(int event);
}
