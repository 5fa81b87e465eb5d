/*
 * Handles market push frames on the AbstractZeroBaseTask path, with the same forwarding rules as
 * MarketZMQTask, and passes its connection steps to MarketZeroManager. Each received frame is
 * logged with its arrival time before the duplicate check.
 */
package com.evretra.bls.market.utils;

import android.text.TextUtils;

import com.evretra.bls.uilib.module.market.api.MarketApi;
import com.evretra.bls.uilib.module.mine.util.LoginUtil;
import com.evretra.bls.uilib.push.AbstractZeroBaseTask;
import com.evretra.commonlib.utils.LogUtil;
import com.galvenia.common.utils.BLEncryptUtils;

import java.util.List;

public class ZeroMQMarketTask extends AbstractZeroBaseTask {

    private String monitorStr;
    private String oldStr;

    public ZeroMQMarketTask() {
        setTag("market");
    }

    @Override
    protected void saveConnectMsg(String host, String subscribe) {

    }

    @Override
    protected void receiveData(List<String> data) {
        if (data.size() == 0)
            return;
        // These log lines run for every frame, including "H" frames and duplicates.
        LogUtil.i("=====", "M,,,,,,,isVip:" + LoginUtil.isVip() + "---host:" + getHost());
        LogUtil.i("行情推送==接收数据","====接收时间："+System.currentTimeMillis()+",数据:"+data.get(0));
        // A frame equal to the last one forwarded is logged and dropped. "H" frames never update
        // oldStr, so a repeat that arrives after an "H" is still dropped.
        if (TextUtils.equals(oldStr, data.get(0))) {
            log("相同数据 ");
            return;
        }
        if (!TextUtils.equals(data.get(0), "H")) {
            oldStr = data.get(0);
            if (data.get(0).contains("MARKET")) {
                MarketHelper.getInstance().receiveMarketStatusData(oldStr);
            } else {
                MarketHelper.getInstance().receiveData(oldStr);
            }
        }
    }

    @Override
    protected String getHost() {
        // Uses LoginUtil.isVip, while MarketZMQTask and MarketZeroManager use isRealVip to choose
        // between the same two hosts.
        return LoginUtil.isVip() ? MarketApi.getZmqVipHost() : MarketApi.getZmqCommonHost();
    }

    @Override
    protected String getMonitorStr() {
        // Built once from the inherited host and then cached, so if host changes later this
        // address stays the same.
        if (monitorStr == null) {
            monitorStr = "inproc://reqmoniter_market_" + BLEncryptUtils.getMD5(host);
        }
        return monitorStr;
    }

    @Override
    protected void startConn() {
        // The manager builds its own MarketZMQTask, and only if it holds none, so this call does
        // not restart this task.
        MarketZeroManager.getInstance().startConn();
    }

    @Override
    protected void disConn() {
        LogUtil.debug("market","notifyDisConnect0");
        MarketZeroManager.getInstance().notifyDisConnect(this);
    }

    @Override
    protected void conn() {
        // Lets the manager post the connection-success event for the market type.
        MarketZeroManager.getInstance().notifyConn();
    }

    @Override
    protected String[] getOtherSub() {
        // An empty array, so no subscriptions are added beyond those the base task already
        // handles.
        return new String[0];
    }
}
