package com.galvenia.lib_zmq.bean;

/**
 * 监听类型
 */

public class ZmqEventType {
}
