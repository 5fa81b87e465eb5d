/*
 * Connects to the shared push host for VIP data by supplying the host, monitor address and
 * callbacks that the base task needs. Its lifecycle hooks delegate to the VIP manager singleton.
 * Received frames skip heartbeats and repeats before the payload is handed to a shared helper
 * rather than to this package's manager.
 */
package com.evretra.bls.vip.zmq.vip;

import android.text.TextUtils;

import com.evretra.bls.uilib.module.vip.api.VipApi;
import com.evretra.bls.uilib.push.AbstractZeroBaseTask;
import com.evretra.bls.uilib.utils.ZmqHelper;
import com.evretra.commonlib.utils.LogUtil;
import com.galvenia.common.utils.BLEncryptUtils;

import java.util.List;

public class VipZmqTask extends AbstractZeroBaseTask {
    private String oldStr;
    private String monitorStr;

    VipZmqTask() {
        setTag("vip");
    }

    @Override
    protected String[] getOtherSub() {
        return new String[0];
    }

    @Override
    protected String getHost() {
        return VipApi.getZmqHost();
    }

    @Override
    protected String getMonitorStr() {
        if (monitorStr == null){
            // Built from the host on first use and then kept. The VIP prefix keeps its monitor
            // address apart from the price and bond monitors.
            monitorStr = "inproc://reqmoniter_vip_" + BLEncryptUtils.getMD5(host);
        }
        return monitorStr;
    }

    @Override
    protected void saveConnectMsg(String key, String value) {

    }

    @Override
    protected void startConn() {
        VipZmqManager.getInstance().startConn();
    }

    @Override
    protected void conn() {
        VipZmqManager.getInstance().notifyConn();
    }

    @Override
    protected void disConn() {
        VipZmqManager.getInstance().notifyDisConnect(this);
    }

    @Override
    protected void receiveData(List<String> data) {
        LogUtil.json("vip",data);
        // A first frame of "H" counts as a heartbeat and is skipped before the repeat check, so it
        // never replaces oldStr. With X, H, X only the first X is passed on, because the second
        // matches oldStr.
        if (data.get(0).equals("H")) {
            LogUtil.json("vip","心跳包");
            return;
        }
        // Only the first frame is compared against the last payload passed on.
        if (TextUtils.equals(oldStr,data.get(0))) {
            LogUtil.json("vip","相同数据");
            return;
        }
        oldStr = data.get(0);
        ZmqHelper.getInstance().receiveVipData(oldStr);
    }
}
