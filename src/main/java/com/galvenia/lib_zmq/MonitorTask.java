/*
 * Runs on its own thread. It attaches a socket monitor to the owning task's subscriber and reads
 * event codes from a PAIR socket connected to the configured monitor address. Each code goes
 * through monitorEventCallback, which drops repeats of the same code within 3000 ms, then notifies
 * the config's listener and logs the event. The owning task also calls monitorEventCallback
 * directly and ends the loop through stopMonitor. Both methods touch the timestamp map under the
 * instance lock.
 */
package com.galvenia.lib_zmq;

import android.util.SparseArray;

import com.galvenia.lib_zmq.bean.ZeroMQConfig;

import org.zeromq.SocketType;
import org.zeromq.ZContext;
import org.zeromq.ZMQ;

/**
 * 描述 zmq通讯监听连接情况
 */
public class MonitorTask extends Thread {
    /**
     * 同一Event回调间隔
     */
    private static final int CALLBACK_INTERVAL = 3000;
    /**
     * 用于连接服务器
     */
    private ZMQ.Socket subscriber;
    private final ZeroMQConfig zmqConfig;

    /**
     * Maps each event code to the time in milliseconds it last passed the throttle. A code with no
     * entry reads as 0, so its first occurrence always gets through.
     */
    private SparseArray<Long> eventCallbackInterval;
    private final ZContext context;
    private ZMQ.Socket mMonitor;
    /**
     * 停止接受数据
     */
    private volatile boolean isStopReceiveData;

    /**
     * The context and subscriber are the owning task's; the thread name keeps the host as it was
     * at construction.
     */
    public MonitorTask(ZContext context, ZMQ.Socket subscriber, ZeroMQConfig zmqConfig) {
        super("stl_zmq_monitor_" + zmqConfig.getHost());
        this.context = context;
        this.subscriber = subscriber;
        this.zmqConfig = zmqConfig;
        eventCallbackInterval = new SparseArray<>();
    }

    @Override
    public void run() {
        super.run();
        monitor();
    }

    // 通讯监听 =============================================================================================

    private void monitor() {
        try {
            // 监听全部事件
            subscriber.monitor(zmqConfig.getMonitor(), 65535);
            // subscriber.monitor binds the monitor endpoint, so it has to run before this PAIR
            // socket connects to it.
            mMonitor = context.createSocket(SocketType.PAIR);
            mMonitor.connect(zmqConfig.getMonitor());
            ZMQLog.logMonitor(zmqConfig.getZmqTag(),"host: " + zmqConfig.getHost() + "  monitor: " + zmqConfig.getMonitor() + " 开始监听");
            // The flag is only checked between reads, so stopMonitor takes effect once the current
            // read returns.
            while (!isStopReceiveData) {
                final zmq.ZMQ.Event event = zmq.ZMQ.Event.read(mMonitor.base());
                if (event == null) {
                    continue;
                }
                monitorEventCallback(event.event);
            }
            mMonitor.disconnect(zmqConfig.getMonitor());
        } catch (Exception e) {
            e.printStackTrace();
        }
        ZMQLog.logMonitor(zmqConfig.getZmqTag(),"host: " + zmqConfig.getHost() + "  monitor: " + zmqConfig.getMonitor() + " 结束监听");
    }

    /**
     * Example: code 1 at 10000 ms passes and stores 10000. The same code at 12500 differs by 2500,
     * which is at most 3000, so it is dropped. At 13001 it differs by 3001 and passes. Each code
     * is throttled on its own, and the listener and log run outside the lock.
     */
    protected void monitorEventCallback(int event) {
        long now = System.currentTimeMillis();
        synchronized (this) {
            final long lastEventTime = eventCallbackInterval.get(event, 0L);
            if (now - lastEventTime <= CALLBACK_INTERVAL) {
                return;
            }
            eventCallbackInterval.put(event, now);
        }
        if (zmqConfig.getOnZmqMonitorListener() != null) {
            zmqConfig.getOnZmqMonitorListener().onMonitorEvent(event);
        }
        logEvent(event);
    }

    /**
     * Codes outside the listed cases get no name, but the numeric code is still appended.
     */
    private void logEvent(int event) {
        final StringBuilder log = new StringBuilder();
        log.append("host: ").append(zmqConfig.getHost()).append("  monitor: ").append(zmqConfig.getMonitor()).append(" event: ");
        switch (event) {
            case ZMQ.EVENT_CONNECTED:
                log.append("EVENT_CONNECTED");
                break;
            case ZMQ.EVENT_CLOSED:
                log.append("EVENT_CLOSED");
                break;
            case ZMQ.EVENT_CONNECT_DELAYED:
                log.append("ZMQ_EVENT_CONNECT_DELAYED");
                break;
            case ZMQ.EVENT_CONNECT_RETRIED:
                log.append("EVENT_CONNECT_RETRIED");
                break;
            case ZMQ.EVENT_DISCONNECTED:
                log.append("EVENT_DISCONNECTED");
                log.append("EVENT_CLOSED");
                break;
            case ZMQ.EVENT_HANDSHAKE_PROTOCOL:
                log.append("EVENT_HANDSHAKE_PROTOCOL");
                break;
        }
        log.append(" ").append(event);
        ZMQLog.logMonitor(zmqConfig.getZmqTag(), log.toString());
    }


    // 停止监听

    protected void stopMonitor() {
        // Emptying the map lets the next event of any code pass the throttle at once.
        isStopReceiveData = true;
        synchronized (this) {
            eventCallbackInterval.clear();
        }
    }

}
