/*
 * Keeps one fixed-price push-connection task alive while the app is in the foreground and relays
 * what it receives onto the event bus. init opens the first connection and registers for bus
 * events. Visibility strings stop or restart the task, and subscribe events are forwarded to
 * whichever task is live. The task calls back into startConn, notifyConn, notifyDisConnect and
 * receiveFixPriceData, so the task field is the state both sides share.
 */
package com.evretra.bls.vip.zmq.fixprice;

import com.evretra.bls.uilib.event.FixPriceZmqSubEvent;
import com.evretra.bls.uilib.push.event.ZmqEvent;
import com.evretra.commonlib.utils.EventBusUtil;
import com.evretra.commonlib.utils.LogUtil;
import com.galvenia.common.json.BLJsonUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FixPriceZmqManager {
    private boolean hasInit;
    private static FixPriceZmqManager uniqueInstance;
    private FixPriceZmqTask fixPriceZmqTask;
    /**
     * False while the app is in the background; startConn then builds nothing, whoever calls it.
     */
    private boolean needConn;

    public static FixPriceZmqManager getInstance(){
        if(uniqueInstance == null){
            synchronized (FixPriceZmqManager.class){
                uniqueInstance = new FixPriceZmqManager();
            }
        }
        return uniqueInstance;
    }

    public void init(){
        // Later calls return at once, so the bus registration and the first connect are not
        // repeated.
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
    public void onChangeAppVisibleEvent2(String event){
        // Bus strings other than the two visibility values are ignored. Going to background clears
        // needConn before stopping the task, so any startConn call during or after the stop builds
        // nothing.
        if(event.equals("APP_FOROUND_TO_BACKGROUND")){
            needConn = false;
            if(fixPriceZmqTask != null){
                fixPriceZmqTask.stopConn();
                fixPriceZmqTask = null;
            }
        }else if(event.equals("APP_BACKGROUND_TO_FOROUND")){
            needConn = true;
            startConn();
        }
    }

    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onZeroSubEvent2(FixPriceZmqSubEvent subEvent) {
        // Requests that arrive while no task exists are dropped, not queued.
        if(fixPriceZmqTask == null){
            return;
        }
        if (subEvent.getSubStrs() == null){
            return;
        }
        if (subEvent.isSubscribe()) {
            fixPriceZmqTask.subMarket(subEvent.getSubStrs());
        } else {
            fixPriceZmqTask.unSubMarket(subEvent.getSubStrs());
        }
    }

    /**
     * Synchronized so that callers on different threads, such as the task asking to reconnect and
     * the foreground event, cannot both see a null task and start two.
     */
    synchronized void startConn(){
        try {
            if(fixPriceZmqTask == null && needConn) {
                fixPriceZmqTask = new FixPriceZmqTask();
                fixPriceZmqTask.start();
            }
        }catch (Exception | Error e){
            e.printStackTrace();
        }
    }

    /**
     * Clears the field only if the reporting task is still the current one, so a late report from
     * a task already replaced cannot drop its successor.
     */
    void notifyDisConnect(FixPriceZmqTask task){
        if(fixPriceZmqTask == task) {
            fixPriceZmqTask = null;
        }
    }

    void notifyConn(){
        EventBus.getDefault().post(new ZmqEvent("TYPE_PRICE","CONNECTION_SUCCESS"));
    }

    /**
     * Called by the task with a payload already known to differ from the one before it.
     */
    public void receiveFixPriceData(String jsonStr){
        LogUtil.d("ZMQFixPriceZmqBean","推送数据....");
        FixPriceZmqBean bean = BLJsonUtils.fromJson(jsonStr,FixPriceZmqBean.class);
        EventBusUtil.post(bean);
    }
}
