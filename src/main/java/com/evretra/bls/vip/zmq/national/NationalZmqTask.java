/*
 * Connects to the shared push host for bond yields by filling in the host, monitor address and
 * callbacks that the shared base task requires. Lifecycle hooks delegate to the national manager
 * singleton. Received frames are filtered so that only a payload differing from the one before is
 * handed on for parsing.
 */
package com.evretra.bls.vip.zmq.national;

import android.text.TextUtils;

import com.evretra.bls.uilib.module.vip.api.VipApi;
import com.evretra.bls.uilib.push.AbstractZeroBaseTask;
import com.evretra.commonlib.utils.LogUtil;
import com.galvenia.common.utils.BLEncryptUtils;

import java.util.List;

public class NationalZmqTask extends AbstractZeroBaseTask {

    private String oldJson;
    private String monitorStr;

    NationalZmqTask() {
        setTag("10yt");
    }

    @Override
    protected String getHost() {
        return  VipApi.getZmqHost();
    }

    @Override
    protected String[] getOtherSub() {
        return new String[0];
    }

    @Override
    protected String getMonitorStr() {
        // Computed once from the host field and kept for the life of this task. The bond-specific
        // prefix keeps its monitor address apart from the other tasks'. The host is logged only on
        // that first call.
        if (monitorStr == null){
            LogUtil.e("ZMQ","国债接入地址：" + host);
            monitorStr = "inproc://reqmoniter_10yt_" + BLEncryptUtils.getMD5(host);
        }
        return monitorStr;
    }

    @Override
    protected void saveConnectMsg(String key, String value) {
    }

    @Override
    protected void startConn() {
        NationalZmqManager.getInstance().startConn();
    }

    @Override
    protected void conn() {
        NationalZmqManager.getInstance().notifyConn();
    }

    @Override
    protected void disConn() {
        // Passes itself so the manager clears its field only while this task is still the current
        // one.
        NationalZmqManager.getInstance().notifyDisConnect(this);
    }

    @Override
    protected void receiveData(List<String> data) {
        LogUtil.d("10yt-receive-ZMQ","data: " + data.toString());
        // Only the first frame counts. With payloads A, A, B, A, the second A is dropped and the
        // other three go through. oldJson starts null, so the first non-null payload always
        // passes.
        if (TextUtils.equals(oldJson,data.get(0))) {
            LogUtil.d("10yt","相同数据");
            return;
        }
        oldJson = data.get(0);
        NationalZmqManager.getInstance().receiveNationalData(oldJson);
    }
}
