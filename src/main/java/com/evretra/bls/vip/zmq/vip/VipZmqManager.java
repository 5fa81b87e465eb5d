/*
 * Keeps the VIP push-connection task running while the app is visible and forwards subscribe
 * requests to it. Unlike the price and bond managers it has no data handler, because the task
 * hands payloads to a shared helper instead. init starts the first task and registers on the bus,
 * and the task reports back through startConn, notifyConn and notifyDisConnect.
 */
package com.evretra.bls.vip.zmq.vip;

import com.evretra.bls.uilib.entity.VipZmqSubEvent;
import com.evretra.bls.uilib.push.event.ZmqEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class VipZmqManager {
    private boolean hasInit;
    private static VipZmqManager uniqueInstance;
    private VipZmqTask mqVipTask;
    private boolean needConn;

    public static VipZmqManager getInstance(){
        if(uniqueInstance == null){
            synchronized (VipZmqManager.class){
                uniqueInstance = new VipZmqManager();
            }
        }
        return uniqueInstance;
    }

    public void init(){
        // Guard so the bus registration and first connect happen only once.
        if(hasInit){
            return;
        }
        hasInit = true;
        needConn = true;
        /**设置成需要重连*/
        startConn();
        if(!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onChangeAppVisibleEvent(String event){
        // needConn is cleared before the stop, so a startConn call during or after it does
        // nothing. Other bus strings are ignored.
        if(event.equals("APP_FOROUND_TO_BACKGROUND")){
            needConn = false;
            if(mqVipTask != null){
                mqVipTask.stopConn();
                mqVipTask = null;
            }
        }else if(event.equals("APP_BACKGROUND_TO_FOROUND")){
            needConn = true;
            startConn();
        }
    }

    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onZeroSubEvent(VipZmqSubEvent subEvent) {
        // Subscribe requests that arrive with no live task are dropped, not saved.
        if(mqVipTask == null){
            return;
        }
        if (subEvent.getSubStrs() == null){
            return;
        }
        if (subEvent.isSubscribe()) {
            mqVipTask.subMarket(subEvent.getSubStrs());
        } else {
            mqVipTask.unSubMarket(subEvent.getSubStrs());
        }
    }

    /**
     * Synchronized so that the task's reconnect and a foreground event cannot both create a task.
     */
    synchronized void startConn(){
        try {
            if(mqVipTask == null && needConn) {
                mqVipTask = new VipZmqTask();
                mqVipTask.start();
            }
        }catch (Exception | Error e){
            e.printStackTrace();
        }
    }

    void notifyDisConnect(VipZmqTask task){
        // An identity check, so a stale task's late disconnect does not clear a newer task.
        if(mqVipTask == task) {
            mqVipTask = null;
        }
    }

    void notifyConn(){
        EventBus.getDefault().post(new ZmqEvent("TYPE_VIP","CONNECTION_SUCCESS"));
    }
}
