/*
 * Holds ZeroMQ connection settings gathered through a fluent Builder: host, tag, heartbeat string,
 * subscription topics, receive timeout, monitor string, and the receive and monitor listeners.
 * build() rejects a null or empty host or monitor, then wraps the builder itself. So every getter
 * reads the builder's fields live, and setHost or any later builder setter changes a config that
 * was already built.
 */
package com.galvenia.lib_zmq.bean;

import android.text.TextUtils;

import com.galvenia.lib_zmq.listener.OnZmqMonitorListener;
import com.galvenia.lib_zmq.listener.OnZmqReceiveListener;

import java.util.HashSet;
import java.util.Set;

/**
 * ZeroMQ配置类
 */

public class ZeroMQConfig {
    private Builder builder;

    /**
     * Keeps the builder by reference rather than copying its fields; build() is the path that
     * checks host and monitor first.
     */
    public ZeroMQConfig(Builder builder) {
        this.builder = builder;
    }

    public String getHost() {
        return builder.host;
    }

    public void setHost(String mHost) {
        builder.host = mHost;
    }

    public String getZmqTag() {
        return builder.zmqTag;
    }

    public String getHeartBeat() {
        return builder.SUB_HEART_BEAT;
    }

    /**
     * Creates and stores an empty set when none was supplied, so repeated calls return the same
     * mutable set and additions made through it persist in the builder.
     */
    public Set<String> getSubscribeSet() {
        if (null == builder.subscribeSet) {
            builder.subscribeSet = new HashSet<>();
        }

        return builder.subscribeSet;
    }

    public int getReceiveTimeOut() {
        return builder.receiveTimeOut;
    }

    public OnZmqReceiveListener getOnZmqReceiveListener() {
        return builder.onZmqReceiveListener;
    }

    public String getMonitor() {
        return builder.monitor;
    }

    public OnZmqMonitorListener getOnZmqMonitorListener() {
        return builder.onZmqMonitorListener;
    }

    public static class Builder {
        /**
         * Default receive timeout of 10000, used when setReceiveTimeOut is never called; no unit
         * is fixed in this code.
         */
        private static final int RECEIVE_TIME_OUT = 10000;
        private String host;
        private String zmqTag;
        /**
         * Defaults to "H" unless setHeartBeat replaces it; getHeartBeat returns this value.
         */
        private String SUB_HEART_BEAT = "H";
        private Set<String> subscribeSet;
        private OnZmqReceiveListener onZmqReceiveListener;
        private String monitor;
        private OnZmqMonitorListener onZmqMonitorListener;
        private int receiveTimeOut = RECEIVE_TIME_OUT;

        public ZeroMQConfig.Builder setHeartBeat(String mSUB_HEART_BEAT) {
            this.SUB_HEART_BEAT = mSUB_HEART_BEAT;
            return this;
        }

        public ZeroMQConfig.Builder setZmqTag(String mZmqTag) {
            this.zmqTag = mZmqTag;
            return this;
        }

        public ZeroMQConfig.Builder setHost(String mHost) {
            this.host = mHost;
            return this;
        }

        public ZeroMQConfig.Builder setSubscribeSet(Set<String> mSubscribeSet) {
            this.subscribeSet = mSubscribeSet;
            return this;
        }

        public ZeroMQConfig.Builder setOnZmqReceiveListener(OnZmqReceiveListener mOnZmqReceiveListener) {
            this.onZmqReceiveListener = mOnZmqReceiveListener;
            return this;
        }

        public ZeroMQConfig.Builder setMonitor(String monitor) {
            this.monitor = monitor;
            return this;
        }

        public ZeroMQConfig.Builder setOnZmqMonitorListener(OnZmqMonitorListener mOnZmqMonitorListener) {
            this.onZmqMonitorListener = mOnZmqMonitorListener;
            return this;
        }

        public ZeroMQConfig.Builder setReceiveTimeOut(int mReceiveTimeOut) {
            this.receiveTimeOut = mReceiveTimeOut;
            return this;
        }

        /**
         * TextUtils.isEmpty treats null and "" alike, so either value for host or monitor throws
         * IllegalArgumentException; other fields, including listeners and the subscribe set, may
         * stay null.
         */
        public ZeroMQConfig build() {
            if (TextUtils.isEmpty(host)) {
                throw new IllegalArgumentException("host 不能为null或空字符串，请在调用build()前先调用setHost()");
            }

            if (TextUtils.isEmpty(monitor)) {
                throw new IllegalArgumentException("monitor 不能为null或空字符串，请在调用build()前先调用setMonitor()");
            }

            return new ZeroMQConfig(this);
        }
    }
}
