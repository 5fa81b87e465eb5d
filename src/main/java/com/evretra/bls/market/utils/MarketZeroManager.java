/*
 * Owns the single market ZeroMQ task and steers it from EventBus events. init starts the
 * connection once and registers for events. A subscribe event either adds topics to the running
 * task or, when the task cannot subscribe, replaces it with a new one seeded with those topics. A
 * VIP status change disconnects the task. startConn creates a task only while the field is null,
 * so the old task has to be set to null before a replacement can be built.
 */
package com.evretra.bls.market.utils;

import com.evretra.bls.uilib.module.market.api.MarketApi;
import com.evretra.bls.uilib.module.market.event.MarketZeroSubEvent;
import com.evretra.bls.uilib.module.mine.util.LoginUtil;
import com.evretra.bls.uilib.module.vip.event.VipStatusChange;
import com.evretra.bls.uilib.push.event.ZmqEvent;
import com.galvenia.common.utils.BLEncryptUtils;
import com.galvenia.lib_zmq.ZMQLog;
import com.galvenia.lib_zmq.bean.ZeroMQConfig;

import java.util.HashSet;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MarketZeroManager {
    private static MarketZeroManager uniqueInstance = null;

    /**
     * 零号队列
     */
    private MarketZMQTask zeroMQMarketTask;
    private boolean hasInit;

    /**
     * Double-checked locking: the lock is taken only while no instance exists yet.
     */
    public static MarketZeroManager getInstance() {
        if (uniqueInstance == null) {
            synchronized (MarketZeroManager.class) {
                if (uniqueInstance == null) {
                    uniqueInstance = new MarketZeroManager();
                }
            }
        }
        return uniqueInstance;
    }

    public void init() {
        // Because of hasInit, later calls do nothing, so the connection is started and EventBus
        // registered at most once per instance.
        if (!hasInit) {//单例，已初始化就不用再次初始化
            hasInit = true;
            startConn();
            if (!EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().register(this);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onVipStatusChange(VipStatusChange event) {
        // Runs on an EventBus background thread. It only disconnects: the field keeps the old
        // task, so startConn will not build a new one on its own.
        disconnect();
    }

    /**
     * 断开连接
     */
    public synchronized void disconnect() {
        if (zeroMQMarketTask != null) {
            zeroMQMarketTask.disconnect();
        }
    }

    /**
     * 订阅事件
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onZeroSubEvent(MarketZeroSubEvent event) {
        // Events that arrive before a task exists are dropped, not queued.
        if (zeroMQMarketTask == null) {
            return;
        }
        if (event.isSubscribe()) {
            if (event.getSubStrs() == null) {
                return;
            }
            if (!zeroMQMarketTask.canSubscribe()) {
                ZMQLog.logStatus(MarketZMQTask.ZMQ_TASK_TAG, "订阅不可用,即将启动新的任务线程");
                // The topics are copied into a set before the old task is discarded, so duplicates
                // collapse and the new task starts already subscribed to them.
                Set<String> set = new HashSet<>(event.getSubStrs());
                zeroMQMarketTask.disconnect(false);
                zeroMQMarketTask = null;
                startConn(set);
            } else {
                zeroMQMarketTask.subBatch(event.getSubStrs());
            }
        } else {
            // Unsubscribe events pass getSubStrs on without the null check used for subscribe.
            zeroMQMarketTask.unSubBatch(event.getSubStrs());
        }
    }


    public void startConn() {
        startConn(new HashSet<>());
    }

    public synchronized void startConn(Set<String> subStrs) {
        try {
            // Sets a library-wide flag, so it applies to every ZMQLog user, not only this task.
            ZMQLog.LOG_ENABLE_RECEIVE = false;
            if (zeroMQMarketTask == null) {
                // The monitor address adds the MD5 of the host, giving the VIP and common hosts
                // different inproc endpoints.
                String host = LoginUtil.isRealVip() ? MarketApi.getZmqVipHost() : MarketApi.getZmqCommonHost();
                ZeroMQConfig config = new ZeroMQConfig.Builder().setZmqTag(MarketZMQTask.ZMQ_TASK_TAG)
                        .setHost(host)
                        .setMonitor("inproc://reqmoniter_" + MarketZMQTask.ZMQ_TASK_TAG + "_" + BLEncryptUtils.getMD5(host))
                        .setSubscribeSet(subStrs)
                        .setOnZmqReceiveListener((tag, data) -> {

                        }).setOnZmqMonitorListener(monitorEvent -> {
                        }).build();
                zeroMQMarketTask = new MarketZMQTask(config);
                zeroMQMarketTask.start();
            }
        } catch (Exception | Error e) {
            e.printStackTrace();
        }
    }

    public void notifyDisConnect(ZeroMQMarketTask zeroMQMarketTask) {
    }

    /**
     * 通知连接成功
     */
    public void notifyConn() {
        // Posts a connection-success ZmqEvent that subscribers can match on "TYPE_MARKET".
        EventBus.getDefault().post(new ZmqEvent("TYPE_MARKET", "CONNECTION_SUCCESS"));
    }

    /**
     * 停止连接
     */
    public void stopZMQ() {
        if (zeroMQMarketTask != null) {
            // Unlike the subscribe path, this leaves the field set, so a later startConn will not
            // create a new task.
            zeroMQMarketTask.disconnect(false);
        }
    }


}
