/*
 * Manages a single ZeroMQNewsTask news push connection: it opens it in init, closes it when the
 * app goes to the background, and reopens it on return to the foreground or on a VIP status
 * change. needConn records whether a connection is wanted, and startConn creates a task only when
 * none exists and needConn is true. Language and subscription events are forwarded to the current
 * task and ignored when there is none.
 */
package com.evretra.bls.news.utils;

import com.evretra.bls.news.event.NewsSubEvent;
import com.evretra.bls.uilib.module.mine.event.LanguageChangeEvent;
import com.evretra.bls.uilib.module.vip.event.VipStatusChange;
import com.evretra.bls.uilib.push.event.ZmqEvent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NewsZeroManager {

    private static NewsZeroManager uniqueInstance;

    private boolean hasInit;

    public static NewsZeroManager getInstance() {
        if (uniqueInstance == null) {
            synchronized (NewsZeroManager.class) {
                uniqueInstance = new NewsZeroManager();
            }
        }
        return uniqueInstance;
    }

    /**
     * hasInit makes repeated calls from NewsHelper.init do nothing after the first.
     */
    void init() {
        if (hasInit)
            return;
        hasInit = true;
        needConn = true;
        startConn();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * 应用前后台切换
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onZeroEvent(String result) {
        // Every String event arrives here; strings other than the two switch values are ignored.
        if (result.equals("APP_FOROUND_TO_BACKGROUND")) {
            needConn = false;
            if (mqNewsTask != null) {
                mqNewsTask.stopConn();
                mqNewsTask = null;
            }
        } else if (result.equals("APP_BACKGROUND_TO_FOROUND")) {
            needConn = true;
            startConn();
        }
    }

    /**
     * VIP 状态切换
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onVipStatusChange(VipStatusChange change) {
        // Closes the current connection and builds a new task, rather than reusing the old one.
        needConn = false;
        if (mqNewsTask != null) {
            mqNewsTask.stopConn();
            mqNewsTask = null;
        }
        needConn = true;
        startConn();
    }

    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onLanguageChange(LanguageChangeEvent e) {
        if (mqNewsTask == null)
            return;
        ZeroMQNewsTask bean = mqNewsTask;
        // Re-subscribes the existing connection to its other topics; nothing happens when no
        // connection exists.
        bean.subMarket(Arrays.asList(bean.getOtherSub()));

    }

    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onZeroSubEvent(NewsSubEvent event) {

        // Subscription changes made while disconnected are dropped, not queued.
        if (mqNewsTask == null)
            return;
        List<String> list = new ArrayList<>();
        list.add(event.getSubStr());
        if (event.isSub()) {
            mqNewsTask.subMarket(list);
        } else {
            mqNewsTask.unSubMarket(list);
        }
    }

    private boolean needConn;

    private String host;

    private ZeroMQNewsTask mqNewsTask;

    /**
     * Synchronized so concurrent calls cannot both see null and start two tasks. Exceptions and
     * Errors are caught so a failed start does not propagate to the EventBus thread.
     */
    synchronized void startConn() {
        try {
            if (mqNewsTask == null && needConn) {
                mqNewsTask = new ZeroMQNewsTask();
                mqNewsTask.start();
            }
        } catch (Exception | Error e) {
            e.printStackTrace();
        }
    }

    void notifyDisConnect(ZeroMQNewsTask task) {
        // Clears the reference only when it is the task reporting, so a late report from an older
        // task cannot drop a newer connection.
        if (mqNewsTask == task) {
            mqNewsTask = null;
        }
    }

    void notifyConn() {
        // Announces a successful news connection as a ZmqEvent to any subscribers.
        EventBus.getDefault().post(new ZmqEvent("TYPE_NEWS", "CONNECTION_SUCCESS"));
    }
}
