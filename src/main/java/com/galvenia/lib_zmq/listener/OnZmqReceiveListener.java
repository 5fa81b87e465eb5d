/*
 * Callback handed a received topic together with its list of string parts.
 */
package com.galvenia.lib_zmq.listener;

import java.util.List;

/**
 * 消息接收回调
 */
public interface OnZmqReceiveListener {
    void onReceive(String topic, List<String> results);
}
