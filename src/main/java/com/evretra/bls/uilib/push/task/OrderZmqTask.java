/*
 * The order channel of the push client, built on AbstractZeroBaseTask. It receives each message as
 * a list of strings, with the topic in the first element and the payload in the second.
 * receiveData sends SIGNAL_TICK payloads to NiuStrategyPushEvent and skips exact repeats. It hands
 * S and T payloads to OrderZeroManager for parsing, ignores H, and reposts everything else whole
 * as OrderZmqReceiveDataEvent. The lifecycle hooks startConn, disConn and conn all forward to the
 * OrderZeroManager singleton. Connect messages are stored through NewsRecordDao.
 */
package com.evretra.bls.uilib.push.task;

import com.evretra.bls.uilib.module.macrodata.api.MacroDataApi;
import com.evretra.bls.uilib.module.news.db.NewsReceiveBean;
import com.evretra.bls.uilib.module.news.db.NewsRecordDao;
import com.evretra.bls.uilib.push.AbstractZeroBaseTask;
import com.evretra.bls.uilib.push.task.bean.NiuStrategyBean;
import com.evretra.bls.uilib.push.task.bean.NiuStrategyPushEvent;
import com.evretra.bls.uilib.push.task.bean.OrderZmqReceiveDataEvent;
import com.evretra.commonlib.utils.EventBusUtil;
import com.evretra.commonlib.utils.LogUtil;
import com.galvenia.common.json.BLJsonUtils;
import com.galvenia.common.utils.BLEncryptUtils;

import java.util.List;
import java.util.Objects;

public class OrderZmqTask extends AbstractZeroBaseTask {

    /**
     * Topic of T payloads, which OrderZeroManager parses into OrderTZmqBean.
     */
    static final String SUB_DATA_PROFIT_LOSS_BEAT = "T";
    /**
     * Topic of S payloads, which OrderZeroManager parses into OrderSZmqBean.
     */
    static final String SUB_DATA_SIGNAL_BEAT = "S";
    public static final String SUB_DATA_SIGNAL_TICK = "SIGNAL_TICK";
    /**
     * The last SIGNAL_TICK payload seen. It is updated before parsing, so for the payloads A, A, B
     * only A and B are parsed and posted, and a bad payload that repeats is not parsed again.
     */
    private String lastSignalData;
    private String oldStr;
    private String monitorStr;

    OrderZmqTask() {
        super();
        setTag("order");
    }

    @Override
    protected void receiveData(List<String> data) {
        LogUtil.json("order",data);
        // Lists with fewer than two elements are dropped, which guarantees that data.get(1) exists
        // below.
        if (data.size() < 2) return;
        if (OrderZmqTask.SUB_DATA_SIGNAL_TICK.equals(data.get(0))) {
            if (!Objects.equals(data.get(1), lastSignalData)) {
                lastSignalData = data.get(1);
                try {
                    NiuStrategyBean sb = BLJsonUtils.fromJson(lastSignalData, NiuStrategyBean.class);
                    // A null parse result is skipped rather than posted.
                    if (sb != null) {
                        EventBusUtil.post(new NiuStrategyPushEvent(sb));
                    }
                } catch (Exception e) {
                    LogUtil.printException(e);
                }
            }
        }
        else if(data.get(0).equals(OrderZmqTask.SUB_DATA_SIGNAL_BEAT)){
            oldStr = data.get(1);
            LogUtil.json("order数据S = ",oldStr);
            OrderZeroManager.getInstance().receiveOrderSData(oldStr);
        }else if(data.get(0).equals(OrderZmqTask.SUB_DATA_PROFIT_LOSS_BEAT)){
            oldStr = data.get(1);
            LogUtil.json("order数据T",oldStr);
            OrderZeroManager.getInstance().receiveOrderTData(oldStr);
        }else if(data.get(0).equals("H")){
            // 心跳包不做处理
        }
        else {
            // Unknown topics are posted with the whole list, including the topic.
            EventBusUtil.post(new OrderZmqReceiveDataEvent(data));
        }
    }

    @Override
    protected void saveConnectMsg(String orderZMQEnvent, String url) {
        // Stored with the event text as content and the URL as tag.
        save(orderZMQEnvent, url);
    }

    private void save(String content, String tag) {
        NewsReceiveBean bean = new NewsReceiveBean();
        bean.setTimestamp(System.currentTimeMillis());
        bean.setContent(content);
        bean.setTag(tag);
        NewsRecordDao.save(bean);
    }

    @Override
    protected String getHost() {
        LogUtil.d("获取host",MacroDataApi.getOrderZmqHost());
        return MacroDataApi.getOrderZmqHost();
    }

    @Override
    protected String getMonitorStr() {
        // Built on the first call and then reused, so the inproc monitor address always reflects
        // the host value at that first call.
        if (monitorStr == null) {
            monitorStr = "inproc://reqmoniter_order_" + BLEncryptUtils.getMD5(host);
        }
        return monitorStr;
    }

    @Override
    protected void startConn() {
        // Delegated so that the manager's needConn and null checks decide whether a new task is
        // created.
        OrderZeroManager.getInstance().startConn();
    }

    @Override
    protected void disConn() {
        // Passes this task so the manager clears its reference only if this task is still the
        // current one.
        OrderZeroManager.getInstance().notifyDisConnect(this);
    }

    @Override
    protected void conn() {
        OrderZeroManager.getInstance().notifyConn();
    }

    @Override
    protected String[] getOtherSub() {
        // No extra topics. This is why OrderZeroManager.onLanguageChange re-subscribes an empty
        // list.
        return new String[0];
    }

    @Override
    protected void onConnectedSuccessEvent() {

    }
}
