/*
 * Owns the order push connection as one OrderZmqTask kept in mqNewsTask. It starts that task in
 * init, and it stops, restarts or re-subscribes the task when EventBus events arrive: app
 * foreground and background switches, VIP status changes, language changes and subscribe requests.
 * needConn gates startConn, so a task is created only while a connection is wanted. The task calls
 * back into startConn, notifyDisConnect and notifyConn. The task hands over T and S payloads,
 * which are parsed from JSON into OrderTZmqBean and OrderSZmqBean and reposted on the bus. Parse
 * failures are only logged. init must run first, because it registers the @Subscribe handlers.
 */
package com.evretra.bls.uilib.push.task;

import com.evretra.bls.uilib.module.mine.event.LanguageChangeEvent;
import com.evretra.bls.uilib.module.vip.event.VipStatusChange;
import com.evretra.bls.uilib.push.event.ZmqEvent;
import com.evretra.bls.uilib.push.task.bean.OrderSZmqBean;
import com.evretra.bls.uilib.push.task.bean.OrderTZmqBean;
import com.evretra.bls.uilib.push.task.bean.OrderZmqSubEvent;
import com.evretra.commonlib.utils.EventBusUtil;
import com.evretra.commonlib.utils.LogUtil;
import com.galvenia.common.json.BLJsonUtils;

import java.util.Arrays;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OrderZeroManager {
    private OrderZmqTask mqNewsTask;
    private static OrderZeroManager uniqueInstance;

    /**
     * True while the app wants a live connection. While it is false, startConn does nothing, even
     * when the running task itself asks for a reconnect.
     */
    private boolean needConn;
    /**
     * Makes init run its body only on the first call. Later calls do nothing.
     */
    private boolean hasInit;
    private String host;

    /**
     * Creates the shared instance lazily on first use. OrderZmqTask reaches the manager only
     * through this method.
     */
    public static OrderZeroManager getInstance() {
        if (uniqueInstance == null) {
            synchronized (OrderZeroManager.class) {
                uniqueInstance = new OrderZeroManager();
            }
        }
        return uniqueInstance;
    }

    //===================================初始化=================================================================

    public void init() {
        if (!hasInit) {
            hasInit = true;
            needConn = true;
            startConn();
            // Guarded because EventBus rejects registering the same subscriber twice.
            if (!EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().register(this);
            }
        }
    }

    //======================================添加删除订阅====================================================================

    /**
     * 添加Order推送
     */
    public void addSubscriber(String subStr) {
        // With no task, for example while the app is in the background, the topic is dropped
        // rather than queued.
        if (mqNewsTask != null) {
            mqNewsTask.addSubscriber(subStr);
        }
    }

    /**
     * 移除Order推送
     */
    public void removeSubscriber(String unSubStr) {
        if (mqNewsTask != null) {
            mqNewsTask.removeSubscriber(unSubStr);
        }
    }

    /**
     * 添加或取消交易推送
     */
    public void subscribeSignalTick() {
        // Subscribes to the SIGNAL_TICK topic. OrderZmqTask turns its payloads into
        // NiuStrategyPushEvent.
        addSubscriber(OrderZmqTask.SUB_DATA_SIGNAL_TICK);
    }

    public void unsubscribeSignalTick() {
        removeSubscriber(OrderZmqTask.SUB_DATA_SIGNAL_TICK);
    }

    //======================================= app前后台切换===============================================================

    /**
     * app前后台切换，切到后台时停止推送，回到前台时重启推送
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onZeroEvent(String zeroEvent) {
        // This handler receives every String posted on the bus. Only these two exact values act,
        // and any other string is ignored.
        if (zeroEvent.equals("APP_FOROUND_TO_BACKGROUND")) {
            // Cleared before stopConn so that a reconnect request from the stopping task finds
            // needConn false and creates nothing.
            needConn = false;
            if (mqNewsTask != null) {
                mqNewsTask.stopConn();
                // Clearing the reference lets the next startConn build a fresh task.
                mqNewsTask = null;
            }
        } else if (zeroEvent.equals("APP_BACKGROUND_TO_FOROUND")) {
            needConn = true;
            startConn();
        }
    }

    //================================= vip升级降级重启推送=========================================================================

    /**
     * vip升级或降级时，销毁服务，重启服务
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onVipStatusChange(VipStatusChange vipStatusChange) {
        // Stops and clears the current task, then sets needConn back to true so startConn builds a
        // new one. The handler ends with needConn true whatever its earlier value.
        needConn = false;
        if (mqNewsTask != null) {
            mqNewsTask.stopConn();
            mqNewsTask = null;
        }
        needConn = true;
        startConn();
    }

    //==================================== 切换语言时重新添加订阅===============================================================

    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onLanguageChange(LanguageChangeEvent event) {
        if (mqNewsTask == null)
            return;
        // For OrderZmqTask, getOtherSub returns an empty array, so this call re-subscribes with an
        // empty list.
        mqNewsTask.subMarket(Arrays.asList(mqNewsTask.getOtherSub()));
    }

    //==================================== 添加订阅和取消订阅===============================================================

    /**
     * 添加或取消交易推送
     *
     * @param event 订阅或取消订阅的事件
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onZeroSubEvent(OrderZmqSubEvent event) {
        if (mqNewsTask == null)
            return;
        // getSubStrs is passed through unchanged. It is null when the event was built with the
        // one-argument constructor.
        if (event.isSubscribe()) {
            LogUtil.e("是否订阅 = ", String.valueOf(event.isSubscribe()));
            mqNewsTask.subMarket(event.getSubStrs());
        } else {
            mqNewsTask.unSubMarket(event.getSubStrs());
        }
    }

    //====================================== 重启推送====================================================================

    /**
     * 启动推送
     */
    synchronized void startConn() {
        try {
            if (mqNewsTask == null&&needConn) {
                mqNewsTask = new OrderZmqTask();
                mqNewsTask.start();
            }
        } catch (Exception | Error e) {
            e.printStackTrace();
        }
    }

    //==========================断开处理==========================================

    /**
     * 断开回掉给管理类
     */
    void notifyDisConnect(OrderZmqTask task) {
        // Compared by identity so that a late disconnect from a task that was already replaced
        // can't clear the newer task.
        if (mqNewsTask == task) {
            mqNewsTask = null;
        }
    }

    //========================重连成功处理=================================================
    void notifyConn() {
        EventBus.getDefault().post(new ZmqEvent(ZmqEvent.TYPE_ORDER, ZmqEvent.CONNECTION_SUCCESS));
    }

    //============================数据处理================================================
    public void receiveOrderTData(String data) {
        try {
            // Malformed JSON is logged with the raw payload and then dropped. Nothing is posted in
            // that case.
            EventBusUtil.post(BLJsonUtils.fromJson(data, OrderTZmqBean.class));
        } catch (Exception exception) {
            LogUtil.d("order","订单T数据错误：\n"+data);
        }
    }

    public void receiveOrderSData(String data) {
        try {
            // The parsed bean is posted as it is. Fields missing from the payload are null.
            OrderSZmqBean bean = BLJsonUtils.fromJson(data, OrderSZmqBean.class);
            EventBusUtil.post(bean);
            LogUtil.json("SSSSS = ", bean);
        } catch (Exception exception) {
            LogUtil.d("order","订单S数据错误：\n"+data);
        }
    }
}
