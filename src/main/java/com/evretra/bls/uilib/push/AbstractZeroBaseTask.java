/*
 * Runs a ZeroMQ SUB client on its own thread and hands each received multipart message to the
 * subclass through receiveData(List). run() reads the host, starts a HandlerThread, builds the
 * context and socket, starts a monitor loop on an executor, connects, subscribes to the fixed
 * prefixes plus getOtherSub(), then loops on receive. The public methods only post numbered
 * messages to the handler thread, which changes subscriptions, restarts or shuts down. Every
 * receive attempt re-arms a delayed heartbeat message that restarts the connection if it fires
 * first. The flag hasEnd and claimContextTerm() coordinate shutdown across the worker, handler and
 * monitor threads.
 */
package com.evretra.bls.uilib.push;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.text.TextUtils;

import com.evretra.commonlib.utils.LogUtil;
import com.galvenia.common.json.BLJsonUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;

import org.zeromq.ZMQ;

public abstract class AbstractZeroBaseTask extends Thread {
    protected static final boolean TEST_MODE = false;
    /**
     * 30 * 1000 + 5000 = 35000 ms: if no receive attempt finishes within this window, heartbeat
     * message 1 fires and the handler restarts the connection.
     */
    private static final int TIME_HEAT = 30 * 1000 + 5000;

    private static final int TIME_CONN = 5 * 1000;
    /**
     * Subscribed in initSubStr; a ZeroMQ SUB filter matches by byte prefix, so "H" accepts any
     * message whose first frame starts with H.
     */
    protected static final String SUB_DATA_HEART_BEAT = "H";
    protected static final String SUB_DATA_PROFIT_LOSS_BEAT = "T";
    protected static final String SUB_DATA_SIGNAL_BEAT = "S";

    /**
     * Subclasses return extra prefixes, subscribed right after the three fixed ones; the default
     * empty array adds none.
     */
    protected String[] getOtherSub() {
        return new String[]{};
    }

    public String tag = "-zero";
    protected String host = "";
    private ZMQ.Context context;
    private ZMQ.Socket subscriber;
    private Handler threadHandler;

    /**
     * Prepends to the current value: setTag("quote") gives "quote-zero", and a second call
     * prepends again. The tag also names the HandlerThread, so it takes effect there only if set
     * before run().
     */
    public void setTag(String name) {
        tag = name + tag;
    }

    @Override
    public void run() {
        try {

            // The host is read once here; when it is empty, no handler thread or socket is created
            // and control goes straight to the common tail below.
            host = getHost();
            LogUtil.i("======ZMQ", this.getName() + "--初始host：" + host);
            if (TextUtils.isEmpty(host)) {
                log("conn false---nohost");
            } else {
                // The handler must exist before listenConnEvent() and the receive loop, since both
                // call threadHandler.
                initThredHandler();

                context = ZMQ.context(1);
                subscriber = context.socket(ZMQ.SUB);
                subscriber.setTCPKeepAlive(1);
                subscriber.setTCPKeepAliveInterval(60);
                subscriber.setTCPKeepAliveIdle(2);
                subscriber.setReceiveBufferSize(1024);
                // The monitor is attached before connect so that events produced by this connect
                // are reported to the monitor loop.
                listenConnEvent();
                // ZeroMQ connects in the background, so true does not mean the peer was reached;
                // the real connection is reported as EVENT_CONNECTED, which calls conn().
                if (subscriber.connect(host)) {
                    onConnectedSuccessEvent();
                    log("conn true---" + host);
                    initSubStr();
                    // Leaves when hasEnd is set by stopConn() or disconnInThread(), or when
                    // receiveData() reports an "Errno" error.
                    while (!hasEnd) {
                        if (receiveData()) break;
                    }
                    hasEnd = true;
                    subscriber.close();
                    // The context is terminated only if disconnInThread() or the catch block has
                    // not already claimed it.
                    if (claimContextTerm()) {
                        context.term();
                    }
                    log("close1---" + host);
                } else {
                    log("conn false---" + host);
                }
            }
        } catch (Exception | OutOfMemoryError e) {
            LogUtil.debug("zero subscriber", "err---" + host);
            e.printStackTrace();
            hasEnd = true;
            try {
                if (subscriber != null) {
                    subscriber.close();
                }
                if (context != null && claimContextTerm()) {
                    context.term();
                }
            } catch (Exception ignored) {
            }
        }
        // The tail runs after the success, failure and no-host paths: it calls the disConn() hook,
        // nulls the socket so handler methods return early, and stops the handler thread.
        hasEnd = true;
        disConn();
        log("close2---" + host);
        subscriber = null;
        stopThreadHandler();
    }

    protected void onConnectedSuccessEvent() {

    }

    /**
     * Reused for every receive and cleared at the start of each one, so a receiveData(List)
     * implementation that keeps the list must copy it.
     */
    private List<String> receiveDataList = new ArrayList<>();

    /**
     * Reads every frame of one multipart message, e.g. a topic frame and a payload frame give a
     * two-element list, and returns true only when the loop in run() must stop.
     */
    private boolean receiveData() {
        receiveDataList.clear();
        try {
            do {
                receiveDataList.add(subscriber.recvStr());
            } while (subscriber.hasReceiveMore());

            receiveData(receiveDataList);
        } catch (Exception e) {
            // The block comment on disconnInThread says terminating the context ends a blocking
            // receive; exceptions whose message contains "Errno" end the loop, while any other is
            // printed and the loop continues.
            if (e.getMessage() != null && e.getMessage().contains("Errno")) {
                log("错误日志，" + e.toString());
                return true;
            }
            e.printStackTrace();
        } finally {
            // Runs even when the catch returns true, so each attempt, failed or not, pushes the
            // heartbeat deadline forward.
            checkHeartBeatAndConn();
        }
        return false;
    }

    protected abstract void receiveData(List<String> data);

    private void initSubStr() {
        subscriber.subscribe(SUB_DATA_HEART_BEAT.getBytes());
        subscriber.subscribe(SUB_DATA_PROFIT_LOSS_BEAT.getBytes());
        subscriber.subscribe(SUB_DATA_SIGNAL_BEAT.getBytes());
        String[] subs = getOtherSub();
        for (int i = 0; i < subs.length; i++) {
            subscriber.subscribe(subs[i].getBytes());
        }

    }

    /**
     * Quitting the looper drops any pending heartbeat or command messages, so nothing restarts the
     * connection after run() ends.
     */
    private void stopThreadHandler() {
        if (handlerThread != null) {
            if (threadHandler != null && threadHandler.getLooper() != null) {
                threadHandler.getLooper().quit();
            }
            threadHandler = null;
            handlerThread.quit();
            handlerThread.interrupt();
            handlerThread = null;
        }
    }

    private HandlerThread handlerThread;

    /**
     * Message codes: 0 (host changed) and 1 (heartbeat lost) both call stopConn() then
     * startConn(); 2 and 3 replace or remove a topic list; 4 shuts down; 5 and 6 add or remove one
     * topic. Running these on one thread keeps subscription changes in the order they were posted.
     */
    private void initThredHandler() {
        handlerThread = new HandlerThread(tag);
        handlerThread.start();
        threadHandler = new Handler(handlerThread.getLooper()) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                if (msg.what == 0) {// host改变
                    stopConn();
                    startConn();
                } else if (msg.what == 1) {
                    log("心跳断了~~~~~~~~~");
                    stopConn();
                    startConn();
                } else if (msg.what == 2) {
                    // msg.obj is the list passed to subMarket(); the cast is unchecked.
                    List<String> subs = (List<String>) msg.obj;
                    subInThread(subs);
                } else if (msg.what == 3) {
                    List<String> subs = (List<String>) msg.obj;
                    unsubInThread(subs);
                } else if (msg.what == 4) {
                    disconnInThread();
                } else if (msg.what == 5) {
                    String title = msg.obj.toString();
                    addSubscriberInner(title);
                } else if (msg.what == 6) {
                    String title = msg.obj.toString();
                    removeSubscriberInner(title);
                }
            }
        };
    }

    /**
     * Setting hasEnd lets both the receive loop and the monitor loop leave. Terminating the
     * context ends the blocking receive; the worker thread then closes the socket.
     */
    private void disconnInThread() {
        if (subscriber == null) {
            return;
        }
        try {
            hasEnd = true;
            if (claimContextTerm()) {
                context.term();
            }
            log("close3---" + host);
        } catch (Exception e) {
            e.printStackTrace();
        }
        log("close4---" + host);
    }

    private List<String> subStrs;

    /**
     * A null list unsubscribes whatever subMarket() stored last and forgets it; a non-null list is
     * unsubscribed without touching subStrs.
     */
    private void unsubInThread(List<String> subs) {
        if (subscriber == null) return;
        try {
            if (subs == null) {
                if (subStrs != null) {
                    for (String string : subStrs) {
                        subscriber.unsubscribe(string.getBytes());
                    }
                    log("unsubscriber:" + BLJsonUtils.toJson(subStrs) + "," + host);
                    subStrs = null;
                }
            } else {
                for (String string : subs) {
                    subscriber.unsubscribe(string.getBytes());
                }
                LogUtil.i(tag, "unsubscriber:" + BLJsonUtils.toJson(subs) + "," + host);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Replaces the stored list: with subStrs = [A, B] and subs = [B, C], A and B are unsubscribed,
     * then B and C are subscribed, so B is briefly off.
     */
    private void subInThread(List<String> subs) {
        if (subscriber == null || (subStrs == null && subs == null)) return;
        try {
            if (subStrs != null) {
                log("unsubscriber:" + BLJsonUtils.toJson(subStrs) + "," + host);
                for (String string : subStrs) {
                    subscriber.unsubscribe(string.getBytes());
                }
                subStrs = null;
            }

            for (String string : subs) {
                subscriber.subscribe(string.getBytes());
            }
            // Keeps the caller's list itself, which a later subMarket() or unSubMarket(null)
            // unsubscribes.
            subStrs = subs;
            LogUtil.i("行情推送==当前订阅", "subscriber===:" + BLJsonUtils.toJson(subs));
            LogUtil.i(tag, "==当前订阅  subscriber===:" + BLJsonUtils.toJson(subs));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Single topics are not recorded in subStrs, so replacing or clearing the list never removes
     * them.
     */
    private void addSubscriberInner(String title) {
        if (subscriber != null && title != null) {
            subscriber.subscribe(title.getBytes());
        }
    }

    private void removeSubscriberInner(String title) {
        if (subscriber != null && title != null) {
            subscriber.unsubscribe(title.getBytes());
        }
    }

    private void checkHeartBeatAndConn() {
        // Removing before resending keeps a single pending timeout, 35 s after the latest receive
        // attempt.
        threadHandler.removeMessages(1);
        threadHandler.sendEmptyMessageDelayed(1, TIME_HEAT);
    }

    /**
     * Read at every use: the monitor, the PAIR socket connect and the log lines each call it, so
     * it has to return the same endpoint each time.
     */
    protected abstract String getMonitorStr();

    protected abstract String getHost();

    protected abstract void conn();

    protected abstract void disConn();

    protected abstract void saveConnectMsg(String key, String msg);

    /**
     * Callable from any thread: the hook and the flag take effect at once, while context
     * termination is posted as message 4, replacing any 4 still pending. Before the handler
     * exists, only the hook runs and the flag is set.
     */
    public void stopConn() {
        log("cancel。。。。---" + host);
        disConn();
        hasEnd = true;
        if (threadHandler == null) return;
        threadHandler.removeMessages(4);
        threadHandler.sendEmptyMessage(4);
    }

    /**
     * Shared by the worker, handler and monitor threads; once true, it is never reset.
     */
    private boolean hasEnd = false;
    private boolean contextTermed = false;

    /**
     * Synchronized test-and-set: the first caller gets true and every later one false, so across
     * the three sites context.term() runs at most once.
     */
    private synchronized boolean claimContextTerm() {
        if (contextTermed) return false;
        contextTermed = true;
        return true;
    }

    public void unSubMarket(List<String> subs) {
        if (threadHandler == null) return;
        LogUtil.debug("unSubMarket", "unSubMarket" + subs);
        // A pending unsubscribe that has not run yet is dropped, so calling with [A] then [B]
        // quickly may unsubscribe only B.
        threadHandler.removeMessages(3);
        Message m = Message.obtain();
        m.what = 3;
        m.obj = subs;
        threadHandler.sendMessage(m);
    }

    public void subMarket(List<String> subs) {
        if (threadHandler == null) return;
        // Rapid calls collapse to the latest list still queued; an earlier one that has not run is
        // never subscribed.
        threadHandler.removeMessages(2);
        Message m = Message.obtain();
        m.what = 2;
        m.obj = subs;
        threadHandler.sendMessage(m);
    }

    public void addSubscriber(String title) {
        if (threadHandler == null) return;

        // Unlike the list methods, nothing is removed first, so every title is queued and applied
        // in order.
        Message m = Message.obtain();
        m.what = 5;
        m.obj = title;
        threadHandler.sendMessage(m);
    }

    public void removeSubscriber(String title) {
        if (threadHandler == null) return;
        Message m = Message.obtain();
        m.what = 6;
        m.obj = title;
        threadHandler.sendMessage(m);
    }

    protected abstract void startConn();

    /**
     * The PAIR socket lives in the same context and receives the events that monitor() publishes
     * to the monitor endpoint. The loop runs on its own single-thread executor and checks hasEnd
     * only after each read returns.
     */
    private void listenConnEvent() {
        subscriber.monitor(getMonitorStr(), ZMQ.EVENT_ALL);

        ZMQ.Socket socket = context.socket(ZMQ.PAIR);
        socket.connect(getMonitorStr());

        Executors.newSingleThreadExecutor().execute(() -> {
            try {
                while (true) {
                    if (hasEnd) break;
                    zmq.ZMQ.Event event = zmq.ZMQ.Event.read(socket.base());
                    if (event == null) continue;
                    // Any connection event cancels the pending heartbeat timeout; the next receive
                    // attempt schedules it again.
                    threadHandler.removeMessages(1);
                    String status = "";
                    switch (event.event) {
                        case ZMQ.EVENT_CONNECTED:
                            // conn() runs on the monitor thread, not the worker or handler thread.
                            conn(); /**正确执行连接*/
                            status = "链接已建立";
                            LogUtil.i("行情推送==连接状态", "status====ZMQ_EVENT_CONNECTED:" + host);
                            break;
                        case ZMQ.EVENT_CONNECT_DELAYED:
                            LogUtil.i("行情推送==连接状态", "status====ZMQ_EVENT_CONNECT_DELAYED:" + host);
                            status = "同步连接失败，仍在进行重试";
                            break;
                        case ZMQ.EVENT_CONNECT_RETRIED:
                            LogUtil.i("行情推送==连接状态", "status====ZMQ_EVENT_CONNECT_RETRIED:" + host);
                            // On each retry the host is read again; if it differs, the field is
                            // updated and message 0 makes the handler stop and restart the
                            // connection.
                            if (!host.equals(getHost())) {
                                host = getHost();
                                threadHandler.sendEmptyMessage(0);
                            }
                            status = "尝试异步连接/重连";
                            break;

                        case ZMQ.EVENT_LISTENING:
                            LogUtil.i("行情推送==连接状态", "status====ZMQ_EVENT_LISTENING:" + host);
                            status = "已经绑定了某个地址，准备好接受连接请求";
                            break;
                        case ZMQ.EVENT_BIND_FAILED:
                            LogUtil.i("行情推送==连接状态", "status====ZMQ_EVENT_BIND_FAILED:" + host);
                            status = "无法绑定在这个地址上";
                            break;
                        case ZMQ.EVENT_ACCEPTED:
                            LogUtil.i("行情推送==连接状态", "status====ZMQ_EVENT_ACCEPTED:" + host);
                            status = "连接请求被接受";
                            break;
                        case ZMQ.EVENT_ACCEPT_FAILED:
                            LogUtil.i("行情推送==连接状态", "status====ZMQ_EVENT_ACCEPT_FAILED:" + host);
                            status = "无法接受客户端的连接请求";
                            break;
                        case ZMQ.EVENT_CLOSED:
                            LogUtil.i("行情推送==连接状态", "status====ZMQ_EVENT_CLOSED:" + host);
                            status = "连接关闭";
                            break;
                        case ZMQ.EVENT_CLOSE_FAILED:
                            LogUtil.i("行情推送==连接状态", "status====ZMQ_EVENT_CLOSE_FAILED:" + host);
                            status = "连接无法被关闭";
                            break;
                        case ZMQ.EVENT_DISCONNECTED:
                            LogUtil.i("行情推送==连接状态", "status====ZMQ_EVENT_DISCONNECTED:" + host);
                            status = "会话被破坏";
                            break;
                        case ZMQ.EVENT_MONITOR_STOPPED:
                            LogUtil.i("行情推送==连接状态", "status====ZMQ_EVENT_MONITOR_STOPPED:" + host);
                            status = "监视结束";
                            break;
                        case ZMQ.EVENT_HANDSHAKE_PROTOCOL:
                            LogUtil.i("行情推送==连接状态", "status====ZMQ_EVENT_HANDSHAKE_PROTOCOL:" + host);
                            status = "握手协议";
                            break;
                        case ZMQ.EVENT_ALL:
                            status = "ZMQ_EVENT_ALL";
                            break;
                        default:
                            status = "undefine";
                            break;
                    }
                    log(getMonitorStr() + " event:" + status + "--------" + event.addr);
                    getMonitorStr().contains("inproc://reqmoniter_news_");
                }
                socket.disconnect(getMonitorStr());
            } catch (Throwable e) {
                e.printStackTrace();
            }
            // Reached after a normal exit and after any Throwable, so the PAIR socket is closed
            // either way.
            socket.close();
            log(getMonitorStr() + " event:结束监听");
        });
    }

    /**
     * Logs only when LogUtil.isDebug is set, and appends the calling thread, which tells the
     * worker, handler and monitor threads apart.
     */
    protected void log(String text) {
        if (!LogUtil.isDebug) {
            return;
        }
        text = text + "," + Thread.currentThread().toString();
        LogUtil.debug(tag, text);
    }
}
