/*
 * Connects to the shared push host for fixed prices by filling in the host, monitor address and
 * callbacks that the shared base task asks for. Its connect, disconnect and reconnect hooks all
 * delegate to the manager singleton. Received frames are filtered so that only a payload differing
 * from the previous one is passed on for parsing.
 */
package com.evretra.bls.vip.zmq.fixprice;

import android.text.TextUtils;

import com.evretra.bls.uilib.module.vip.api.VipApi;
import com.evretra.bls.uilib.push.AbstractZeroBaseTask;
import com.evretra.commonlib.utils.LogUtil;
import com.galvenia.common.utils.BLEncryptUtils;

import java.util.List;

public class FixPriceZmqTask extends AbstractZeroBaseTask {
    private String monitorStr;
    private String oldJson;

    FixPriceZmqTask() {
        setTag("fix_price");
    }

    @Override
    protected String getHost() {
        return VipApi.getZmqHost();
    }

    @Override
    protected String[] getOtherSub() {
        return new String[0];
    }

    @Override
    protected String getMonitorStr() {
        // Built from the host field on first use and then kept, so the address stays fixed for
        // this task. The feature-specific prefix keeps this monitor apart from the other tasks'
        // monitors on the same host.
        if (monitorStr == null){
            monitorStr = "inproc://reqmoniter_fix_price_" + BLEncryptUtils.getMD5(host);
        }
        return monitorStr;
    }

    @Override
    protected void saveConnectMsg(String key, String value) {
    }

    @Override
    protected void startConn() {
        FixPriceZmqManager.getInstance().startConn();
    }

    @Override
    protected void conn() {
        FixPriceZmqManager.getInstance().notifyConn();
    }

    @Override
    protected void disConn() {
        // Passes itself so the manager can check that this task is still the current one before
        // clearing it.
        FixPriceZmqManager.getInstance().notifyDisConnect(this);
    }

    @Override
    protected void receiveData(List<String> data) {
        LogUtil.d("fix_price",data.toString());
        // Only the first frame is compared. For example, if the same JSON arrives twice in a row,
        // the second copy is dropped, but A, B, A passes all three. oldJson starts null, so the
        // first frame passes unless it is itself null.
        if (TextUtils.equals(oldJson,data.get(0))) {
            LogUtil.d("fix_price","相同数据");
            return;
        }
        oldJson = data.get(0);
        FixPriceZmqManager.getInstance().receiveFixPriceData(oldJson);
    }
}
