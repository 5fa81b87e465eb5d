/*
 * Keeps one government-bond push-connection task alive while the app is in the foreground and
 * turns its payloads into beans posted on the event bus. init starts the first task and registers
 * this object on the bus. Visibility strings stop or restart the task, and subscribe events go to
 * whichever task is live. The task reports back through startConn, notifyConn, notifyDisConnect
 * and receiveNationalData, so the task field is the state both sides share.
 */
package com.evretra.bls.vip.zmq.national;

import com.evretra.bls.uilib.event.NationalZmqSubEvent;
import com.evretra.bls.uilib.push.event.ZmqEvent;
import com.evretra.commonlib.utils.EventBusUtil;
import com.evretra.commonlib.utils.LogUtil;
import com.galvenia.common.json.BLJsonUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NationalZmqManager {
    private boolean hasInit;
    private static NationalZmqManager uniqueInstance;
    private NationalZmqTask mqNationalTask;
    /**
     * False while the app is in the background, which makes startConn build nothing.
     */
    private boolean needConn;

    public static NationalZmqManager getInstance(){
        if(uniqueInstance == null){
            synchronized (NationalZmqManager.class){
                uniqueInstance = new NationalZmqManager();
            }
        }
        return uniqueInstance;
    }

    public void init(){
        // Runs once; repeated calls return without registering or connecting again.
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
        // Needs is cleared before the stop, so any startConn call made during or after it finds
        // needConn false. Other strings on the bus are ignored.
        if(event.equals("APP_FOROUND_TO_BACKGROUND")){
            needConn = false;
            if(mqNationalTask != null){
                mqNationalTask.stopConn();
                mqNationalTask = null;
            }
        }else if(event.equals("APP_BACKGROUND_TO_FOROUND")){
            needConn = true;
            startConn();
        }
    }

    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onZeroSubEvent(NationalZmqSubEvent subEvent) {
        // Requests with no live task are dropped rather than kept for the next task.
        if(mqNationalTask == null){
            return;
        }
        if (subEvent.getSubStrs() == null){
            return;
        }
        if (subEvent.isSubscribe()) {
            mqNationalTask.subMarket(subEvent.getSubStrs());
        } else {
            mqNationalTask.unSubMarket(subEvent.getSubStrs());
        }
    }

    /**
     * Synchronized so that a reconnect from the task and a foreground event on another thread
     * cannot both see a null task and start two.
     */
    synchronized void startConn(){
        try {
            if(mqNationalTask == null && needConn) {
                mqNationalTask = new NationalZmqTask();
                mqNationalTask.start();
            }
        }catch (Exception | Error e){
            e.printStackTrace();
        }
    }

    void notifyDisConnect(NationalZmqTask task){
        // Compares by identity, so a disconnect reported late by an already replaced task leaves
        // the current one in place.
        if(mqNationalTask == task) {
            mqNationalTask = null;
        }
    }

    void notifyConn(){
        // The TYPE_DET tag lets listeners tell this link apart from the price and VIP links.
        EventBus.getDefault().post(new ZmqEvent("TYPE_DET","CONNECTION_SUCCESS"));
    }

    public void receiveNationalData(String jsonStr){
        try{
            NationalZmqBean bean = BLJsonUtils.fromJson(jsonStr,NationalZmqBean.class);
            EventBusUtil.post(bean);
        }catch ( Exception e){
            LogUtil.d("10yt","国债数据错误：\n" + jsonStr);
        }
    }
}
