/*
 * Keeps a SUB socket connected to a host and passes each complete multipart message to the
 * subclass through receiveData. run() makes one connect, which blocks in its receive loop until it
 * is stopped or fails. It then loops through reConnectJudge, which spaces attempts at least 5000
 * ms apart and asks the subclass for a fresh host before each one. The subscription methods act on
 * the live socket from other threads and mirror changes into the config's subscribe set, which
 * connect replays on every new socket.
 */
package com.galvenia.lib_zmq;

import android.os.Build;

import com.galvenia.lib_zmq.bean.ZeroMQConfig;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.zeromq.SocketType;
import org.zeromq.ZContext;
import org.zeromq.ZMQ;

/**
 * 描述 zeroMQ 通讯
 *
 * 注意  reConnectEnable 为true时 断开后会自动重连
 */
public abstract class ZeroMQTask extends Thread {

    /**
     * Minimum gap in milliseconds between the starts of two connection attempts.
     */
    public static final int INTERVAL_OF_RECONNECT = 5000;
    private final ZeroMQConfig zmqConfig;
    private ZContext context;
    private ZMQ.Socket subscriber;
    /**
     * 停止接受数据
     */
    private volatile boolean isStopReceiveData;
    /* 结果集合 */
    private final List<String> receiveDataList = new ArrayList<>();
    /**
     * Cleared only by disconnect(false) or an interrupted sleep; while it is true, run() keeps
     * reconnecting.
     */
    private volatile boolean reConnectEnable = true;
    /**
     * Time of the last attempt; starting at 0 lets the first check reconnect immediately.
     */
    private long lastReconnectTime = 0L;

    /**
     * Null before the first connect and after each disconnect, so a connection after a disconnect
     * gets a new monitor thread.
     */
    private MonitorTask monitorTask;

    public ZeroMQTask(ZeroMQConfig zmqConfig) {
        super("stl_zmq_" + zmqConfig.getHost());
        this.zmqConfig = zmqConfig;
    }

    @Override
    public void run() {
        super.run();
        connect();
        // 自动重连: each attempt starts here once the previous connect has returned, so reconnects
        // don't nest on the stack.
        while (reConnectEnable) {
            reConnectJudge();
        }
    }

    /**
     * 连接
     */
    private void connect() {
        try {
            // Reset so that a connection following a disconnect receives again.
            isStopReceiveData = false;
            context = new ZContext();
            ZMQLog.logStatus(zmqConfig.getZmqTag(),"socket 连接服务器");
            subscriber = context.createSocket(SocketType.SUB);
            subscriber.setTCPKeepAlive(1);
            // 设置接收超时
            subscriber.setReceiveTimeOut(zmqConfig.getReceiveTimeOut());
            // 监听
            if (monitorTask == null) {
                // The monitor creates its PAIR socket from this context, so destroying the context
                // in finally also closes that socket.
                monitorTask = new MonitorTask(context, subscriber, zmqConfig);
                monitorTask.start();
            }
            // 连接
            boolean result = subscriber.connect(zmqConfig.getHost());
            ZMQLog.logStatus(zmqConfig.getZmqTag(),"socket 连接服务器 result : " + result);
            // Even on failure the finally block releases the socket and context, and run() may
            // reconnect.
            if (!result) {
                return;
            }
            // Replays the topics recorded from earlier subscriptions onto the new socket.
            final Set<String> subscribeSet = zmqConfig.getSubscribeSet();
            // 订阅心跳
            subscriber.subscribe(zmqConfig.getHeartBeat());
            if (subscribeSet != null && !subscribeSet.isEmpty()) {
                for (String topic : subscribeSet) {
                    addSubscribe(topic);
                }
            }
            // 接收数据
            while (!isStopReceiveData) {
                // Each pass collects one multipart message; the inner loop keeps reading frames
                // while more parts follow.
                receiveDataList.clear();
                String data;
                do {
                    // A null return means the receive timeout passed with nothing arriving, not
                    // even a heartbeat. disconnect() then ends the outer loop and lets run()
                    // reconnect.
                    data = subscriber.recvStr(0);
                    if (data != null) {
                        receiveDataList.add(data);
                    }else {
                        ZMQLog.logStatus(zmqConfig.getZmqTag(),"zmq error:接收数据超时，无心跳数据");
                        disconnect();
                    }
                } while (subscriber != null && subscriber.hasReceiveMore());
                // 数据已读取完毕
                if (receiveDataList.size() > 0) {
                    ZMQLog.logReceive(zmqConfig.getZmqTag(),"onReceive: " + receiveDataList);
                    // This same list is cleared at the start of the next pass, so the subclass has
                    // to copy whatever it keeps.
                    receiveData(receiveDataList);
                }
            }
        } catch (Exception e) {
            ZMQLog.logStatus(zmqConfig.getZmqTag(),"zmq error:" + e.getMessage());
            e.printStackTrace();
        } finally {
            // Nulling the fields turns canSubscribe and the subscription methods into no-ops until
            // the next connect.
            if (subscriber != null) {
                // 关闭
                subscriber.close();
                subscriber = null;
            }
            if (context != null) {
                context.destroy();
                context = null;
            }
            ZMQLog.logStatus(zmqConfig.getZmqTag(),"ZmqTask 断开连接");
        }
    }


    /**
     * 处理接收到的数据
     */
    protected abstract void receiveData(List<String> dataList);


    /**
     * 添加订阅主题
     */
    public void addSubscribe(String topic) {
        // Without a live socket the topic is not recorded, so it won't be replayed on reconnect.
        if (topic == null || subscriber == null) {
            return;
        }
        // 订阅主题
        if (subscriber.subscribe(topic.getBytes(ZMQ.CHARSET))) {
            zmqConfig.getSubscribeSet().add(topic);
        }

        ZMQLog.logOperation(zmqConfig.getZmqTag(),"subscriber===:" + zmqConfig.getSubscribeSet().toString());
    }


    /**
     * 取消订阅主题
     */
    public void unSubscribe(String topic) {
        if (topic == null || subscriber == null) {
            return;
        }
        if (subscriber.unsubscribe(topic.getBytes(ZMQ.CHARSET))) {
            zmqConfig.getSubscribeSet().remove(topic);
        }

        ZMQLog.logOperation(zmqConfig.getZmqTag(),"unsubscriber:" + zmqConfig.getSubscribeSet().toString());
    }


    /**
     * 订阅主题
     */
    public void subBatch(List<String> topic) {
        // Replaces every subscription. All recorded topics are unsubscribed, each given topic is
        // subscribed, and the set becomes exactly that list. Example: with set {a,b} and topic
        // [b,c], it unsubscribes a and b, subscribes b and c, and the set becomes {b,c}.
        if (subscriber == null || topic == null) {
            return;
        }
        try {

            // 取消所有订阅
            if (zmqConfig.getSubscribeSet() != null && zmqConfig.getSubscribeSet().size() > 0) {
                for (final String s : zmqConfig.getSubscribeSet()) {
                    subscriber.unsubscribe(s.getBytes());
                }
                ZMQLog.logOperation(zmqConfig.getZmqTag(),"unsubscriber:" + zmqConfig.getSubscribeSet().toString());
            }


            // 重新订阅主题
            for (final String s : topic) {
                subscriber.subscribe(s.getBytes());
            }
            // Unlike addSubscribe, this rewrites the set whatever each socket call returned.
            if (zmqConfig.getSubscribeSet() != null) {
                zmqConfig.getSubscribeSet().clear();
                zmqConfig.getSubscribeSet().addAll(topic);
                ZMQLog.logOperation(zmqConfig.getZmqTag(),"subscriber===:" + zmqConfig.getSubscribeSet().toString());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 取消订阅主题
     */
    public void unSubBatch(List<String> topic) {
        // A null list unsubscribes and forgets every recorded topic; otherwise only the given
        // topics are removed.
        if (subscriber == null) {
            return;
        }
        try {
            // 取消订阅主题
            if (topic == null) {
                if (zmqConfig.getSubscribeSet() != null) {
                    for (String top : zmqConfig.getSubscribeSet()) {
                        subscriber.unsubscribe(top.getBytes());
                    }
                    ZMQLog.logOperation(zmqConfig.getZmqTag(),"unsubscriber:" + zmqConfig.getSubscribeSet().toString());
                    zmqConfig.getSubscribeSet().clear();
                }
            } else {
                for (String top : topic) {
                    subscriber.unsubscribe(top.getBytes());
                }
                // Both branches remove each given topic from the set; Iterable.forEach is only
                // available from API level 24.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    topic.forEach(zmqConfig.getSubscribeSet()::remove);
                } else {
                    zmqConfig.getSubscribeSet().removeAll(topic);
                }
                ZMQLog.logOperation(zmqConfig.getZmqTag(),"unsubscriber:" + topic.toString());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    // 断开连接 public =========================================================================================

    public void disconnect() {
        disconnect(true);
    }

    /**
     * Only flags the receive loop, which stops after its current receive returns. The listener
     * gets a DISCONNECTED event, still subject to the 3000 ms throttle. The argument decides
     * whether the thread reconnects.
     */
    public void disconnect(boolean isReconnectEnable) {
        this.reConnectEnable = isReconnectEnable;
        isStopReceiveData = true;

        if (monitorTask != null) {
            monitorTask.monitorEventCallback(ZMQ.EVENT_DISCONNECTED);
            monitorTask.stopMonitor();
            // Dropping the reference lets the next connect start a new monitor for its new socket.
            monitorTask = null;
        }
    }

    // 自动重连 ===========================================================================================
    private void reConnectJudge() {
        long now = System.currentTimeMillis();
        // A last-attempt time in the future, as after the wall clock moves back, is reset so the
        // gap check can pass.
        if (lastReconnectTime > now) {
            lastReconnectTime = 0;
        }
        // Example: with the last attempt at 10000 and now at 12000, the gap of 2000 is at most
        // 5000, so the thread sleeps 3000 ms and then reconnects. At 15001 the gap of 5001
        // reconnects at once.
        if (now - lastReconnectTime > INTERVAL_OF_RECONNECT) {
            lastReconnectTime = now;
            reConnect();
        } else {
            try {
                Thread.sleep(INTERVAL_OF_RECONNECT - (now - lastReconnectTime));
                lastReconnectTime = System.currentTimeMillis();
                // A disconnect(false) during the sleep stops reconnecting, which a reconnect would undo
                // (connect() clears the stop flag that disconnect set).
                if (reConnectEnable) {
                    reConnect();
                }
            } catch (InterruptedException e) {
                // An interrupt ends reconnection, and run() leaves its loop after this returns.
                reConnectEnable = false;
                e.printStackTrace();
            }
        }
    }

    /**
     * 重连
     */
    public void reConnect() {
        ZMQLog.logStatus(zmqConfig.getZmqTag(),"ZmqTask 重新连接");
        // 更新host
        zmqConfig.setHost(getHost());
        // 重新连接
        connect();
    }


    /**
     * Called before every reconnect; its result replaces the host in the config.
     */
    protected abstract String getHost();


    public boolean canSubscribe() {
        // True only while a connection's socket is open; connect sets the field to null when it
        // ends.
        return subscriber != null;
    }

    public ZeroMQConfig getZmqConfig() {
        return zmqConfig;
    }


}
